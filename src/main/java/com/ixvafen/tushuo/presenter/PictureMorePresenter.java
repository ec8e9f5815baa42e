/*
 * Loads one page of pictures for a category list. getList casts the param object to
 * PictureMoreParamBean, builds the page request, shows progress, passes the map through
 * JiamiUtil.jiami to HttpUtils.img_cate_more, and on success appends the PicBean page to the
 * ArrayView.
 */
package com.ixvafen.tushuo.presenter;

import android.view.View;

import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.beans.PictureMoreParamBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PictureMorePresenter extends MyListPresenter<ArrayView<PicBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        // A param of another type throws ClassCastException; a null param throws
        // NullPointerException at getCategroy_id below.
        PictureMoreParamBean paramBean = (PictureMoreParamBean) param;
        Map<String, Object> map = new HashMap<>();
        // Category 0 leaves categroy_id out; for example, id 7 sends categroy_id=7 with page and
        // size, while id 0 sends page and size only.
        if (paramBean.getCategroy_id() != 0)
            map.put("categroy_id", paramBean.getCategroy_id());
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.img_cate_more(new SubscriberRes<ArrayList<PicBean>>() {
            @Override
            public void onSuccess(ArrayList<PicBean> picBeen) {
                view.hideProgress();
                view.addNews(picBeen, picBeen.size());
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
