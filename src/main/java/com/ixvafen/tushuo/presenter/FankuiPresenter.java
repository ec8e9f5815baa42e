/*
 * Submits a feedback message. submit logs the stored user info and user id as JSON, then puts the
 * user id, title, content and contact text into a map. It passes the map through JiamiUtil.jiami
 * to HttpUtils.fankui and calls view.success when the reply succeeds.
 */
package com.ixvafen.tushuo.presenter;

import com.google.gson.Gson;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class FankuiPresenter extends BasePresenter<StateView> {

    public void submit(String title, String content, String qq) {
        Map<String, Object> map = new HashMap<>();
        ToolsUtils.print("用户信息", new Gson().toJson(BaseApp.getmUtil().getUserinfo()));
        ToolsUtils.print("用户信息", new Gson().toJson(BaseApp.getmUtil().getUserId()));
        map.put("memberId", BaseApp.getmUtil().getUserId());
        map.put("content", content);
        map.put("title", title);
        // The qq argument is sent under the key tel, so whatever contact string the caller passes
        // ends up in that field.
        map.put("tel", qq);
        HttpUtils.fankui(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
