/*
 * Loads one page of the stored user's MemberBuyBean records from HttpUtils.vip_order_list. getList
 * sends uid, page and size through JiamiUtil.jiami, shows progress, and appends each returned page
 * to the ArrayView with its length.
 */
package com.ixvafen.tushuo.presenter;

import android.view.View;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.MemberBuyBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class JiluVipBuyPresenter extends MyListPresenter<ArrayView<MemberBuyBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.vip_order_list(new SubscriberRes<ArrayList<MemberBuyBean>>() {
            @Override
            public void onSuccess(ArrayList<MemberBuyBean> memberBuyBeanArrayList) {
                // Progress is hidden both here and in onCompleted whenever that also runs, so the
                // view must tolerate a second hideProgress call.
                view.hideProgress();
                view.addNews(memberBuyBeanArrayList, memberBuyBeanArrayList.size());
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
