/*
 * Validates the sign-up form, sends the account and password through JiamiUtil.jiami to sign_up,
 * and on success stores the returned user and opens the main screen. Validation checks the
 * account, then the password, then the confirmation. It stops at the first failure with a warning
 * and a one-second shake of that field, and no request is sent unless all three pass.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a new account (sign_up {username, password}) and logs it in as LoginActivity does:
 * the returned LoginBean is stored and MainActivity opens.
 */
public class SignupActivity extends ToolBarActivity<BasePresenter> {
    EditText etAccount;
    EditText etPassword;
    /**
     * Confirmation field. Its text is only compared, never sent.
     */
    EditText etPasswordAgain;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_signup;
    }

    @Override
    protected String provideTitle() {
        return "注册账号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * No presenter: the single request goes through HttpUtils directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        findViewById(R.id.tv_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signup();
            }
        });
    }

    /**
     * Example: account "a", password "x" and confirmation "y" pass the first two checks and stop
     * at the third, shaking the confirmation field.
     */
    private void signup() {
        String account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        if (StringUtil.isEmpty(account)) {
            ToolsUtils.showWarning("请输入用户账号");
            YoYo.with(Techniques.Shake).duration(1000).playOn(etAccount);
        } else if (StringUtil.isEmpty(password)) {
            ToolsUtils.showWarning("请输入密码");
            YoYo.with(Techniques.Shake).duration(1000).playOn(etPassword);
        } else if (!password.equals(etPasswordAgain.getText().toString())) {
            ToolsUtils.showWarning("两次输入的密码不一致");
            YoYo.with(Techniques.Shake).duration(1000).playOn(etPasswordAgain);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("username", account);
            map.put("password", password);
            HttpUtils.sign_up(new SubscriberRes<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    // Both the user info and the id are saved before MainActivity starts, so they
                    // are in place when it opens.
                    BaseApp.getmUtil().setUserInfo(loginBean);
                    BaseApp.getmUtil().setUserId(loginBean.id);
                    // CLEAR_TOP also closes the LoginActivity this screen was opened from.
                    startActivity(new Intent(getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // finish() closes this screen as well, so Back from the main screen does not
                    // return to the form.
                    finish();
                }
            }, JiamiUtil.jiami(map));
        }
    }
}
