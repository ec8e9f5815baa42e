/*
 * Fetches a RechargeCenterBean with no request parameters. getData passes an empty map through
 * JiamiUtil.jiami to HttpUtils.chong_list and forwards the result to view.model. The view type is
 * EntityStateView, but only model is called here.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.RechargeCenterBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityStateView;

import java.util.HashMap;

public class RechargeCenterPresenter extends BasePresenter<EntityStateView<RechargeCenterBean>> {

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.chong_list(new SubscriberRes<RechargeCenterBean>() {
            @Override
            public void onSuccess(RechargeCenterBean rechargeCenterBean) {
                view.model(rechargeCenterBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
