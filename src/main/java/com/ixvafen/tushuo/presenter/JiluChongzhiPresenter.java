/*
 * Loads one page of the stored user's records from HttpUtils.Recharge_list. getList sends uid,
 * page and size through JiamiUtil.jiami, shows progress first, and appends each returned page of
 * JiluBean to the ArrayView together with its length.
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

public class JiluChongzhiPresenter extends MyListPresenter<ArrayView<JiluBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.Recharge_list(new SubscriberRes<ArrayList<JiluBean>>() {
            @Override
            public void onSuccess(ArrayList<JiluBean> jiluBeanArrayList) {
                // hideProgress runs here and again in onCompleted whenever that also fires, so the
                // view must accept being hidden twice.
                view.hideProgress();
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
