/*
 * Fetches the current user's account record and hands it to the attached view. getData puts the
 * stored user id into a map under "id", passes the map through JiamiUtil.jiami, and calls
 * HttpUtils.user_info with a subscriber whose onSuccess forwards the returned LoginBean to
 * view.model.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AccountPresenter extends BasePresenter<EntityView<LoginBean>> {

    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", BaseApp.getmUtil().getUserId());
        HttpUtils.user_info(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                view.model(loginBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

}
