/*
 * Fetches a list of QuestionBean entries with no request parameters. getData passes an empty map
 * through JiamiUtil.jiami to HttpUtils.link_2 and forwards the whole ArrayList to view.model in
 * one call, with no paging.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.QuestionBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class HelpPresenter extends BasePresenter<EntityView<ArrayList<QuestionBean>>> {

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.link_2(new SubscriberRes<ArrayList<QuestionBean>>() {
            @Override
            public void onSuccess(ArrayList<QuestionBean> questionBeanArrayList) {
                view.model(questionBeanArrayList);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
