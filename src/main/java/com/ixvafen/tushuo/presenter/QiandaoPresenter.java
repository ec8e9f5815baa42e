/*
 * Loads one page of sign-in records for the stored user from HttpUtils.sign_in_list. The single
 * FuliBean reply feeds the view twice: its list field is appended as list rows, then the whole
 * bean goes to model.
 */
package com.ixvafen.tushuo.presenter;

import android.view.View;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.FuliBean;
import com.ixvafen.tushuo.beans.SignJiluBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class QiandaoPresenter extends MyListPresenter<EntityArrayView<SignJiluBean, FuliBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.sign_in_list(new SubscriberRes<FuliBean>() {
            @Override
            public void onSuccess(FuliBean fuliBean) {
                view.hideProgress();
                // The list is appended before the bean is passed to model, and both calls receive
                // the same FuliBean instance; a null list throws NullPointerException on size().
                view.addNews(fuliBean.list, fuliBean.list.size());
                view.model(fuliBean);
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
