/*
 * Fetches a TujiBean with no request parameters: getData passes an empty map through
 * JiamiUtil.jiami to HttpUtils.imgs_index_page and forwards the bean to view.model as one entity.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.TujiBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.HashMap;

public class PicturePresenter extends BasePresenter<EntityView<TujiBean>> {

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.imgs_index_page(new SubscriberRes<TujiBean>() {
            @Override
            public void onSuccess(TujiBean tujiBean) {
                // Only the success path reaches the view; onCompleted adds nothing beyond the
                // superclass.
                view.model(tujiBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
