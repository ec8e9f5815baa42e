/*
 * Loads one page of the stored user's records from HttpUtils.xiao_list. getList sends uid, page
 * and size through JiamiUtil.jiami, shows progress first, and appends each returned JiluBean page
 * to the ArrayView with its length.
 */
package com.ixvafen.tushuo.presenter;

import android.view.View;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.JiluBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JiluGoumaiPresenter extends MyListPresenter<ArrayView<JiluBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.xiao_list(new SubscriberRes<ArrayList<JiluBean>>() {
            @Override
            public void onSuccess(ArrayList<JiluBean> jiluBeanArrayList) {
                view.hideProgress();
                // The list size is read from the reply itself, so a short final page passes a
                // count below size, for example 3 when size is 10.
                view.addNews(jiluBeanArrayList, jiluBeanArrayList.size());
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
