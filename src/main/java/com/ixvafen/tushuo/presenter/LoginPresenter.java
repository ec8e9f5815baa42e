/*
 * Sends login requests and forwards the resulting LoginBean to the view. login posts a username
 * and password, and weiLogin posts an openid_wx, nickname and head image. Both wrap their map with
 * JiamiUtil.jiami and report through the same view.model, so the view cannot tell which path
 * produced the bean.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<EntityView<LoginBean>> {

    public void login(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        // The phone argument is sent under the key username.
        map.put("username", phone);
        map.put("password", password);
        HttpUtils.user_login(new SubscriberRes<LoginBean>() {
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

    public void weiLogin(String openid_wx, String nickname, String head_image) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid_wx", openid_wx);
        // The map keys differ from the parameter names: nickname goes out as nickName and
        // head_image as image_head.
        map.put("nickName", nickname);
        map.put("image_head", head_image);
        HttpUtils.weiLogin(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
