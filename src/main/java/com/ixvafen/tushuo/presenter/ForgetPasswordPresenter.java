/*
 * Fetches a QQBean with no request parameters: getData sends an empty map through JiamiUtil.jiami
 * to HttpUtils.get_qq and forwards the result to view.model.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.QQBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BasePresenter<EntityView<QQBean>> {

    public void getData() {
        // The map stays empty, but it still goes through JiamiUtil.jiami because get_qq takes that
        // result as its second argument.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.get_qq(new SubscriberRes<QQBean>() {
            @Override
            public void onSuccess(QQBean qqBean) {
                view.model(qqBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
