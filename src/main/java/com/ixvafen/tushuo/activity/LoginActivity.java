/*
 * Login screen that takes an account and password or a WeChat OAuth sign-in, passes them to a
 * LoginPresenter and, when the presenter returns a LoginBean, stores the user and opens
 * MainActivity. The WeChat path runs through three chained callbacks. onComplete gets an
 * authorization code, exchanges it for an access token, fetches the user profile, and packs
 * openid, nickname, avatar URL and sex into a Message with what 1. The Handler unpacks that
 * Message and calls presenter.weiLogin, so the profile crosses back to the Handler's thread before
 * the presenter is used. Clicks on all bound clickable views go through one onViewClicked switch.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.api.WXApi;
import com.tsy.sdk.social.listener.AuthListener;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.presenter.LoginPresenter;
import com.ixvafen.tushuo.utils.LoadingUtils;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.view.EntityView;

import java.util.Map;

/**
 * The presenter reports a successful login through model(), and the AuthListener methods receive
 * the WeChat OAuth result, so the activity is the target of both flows.
 */
public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<LoginBean>, AuthListener {
    @BindView(R.id.iv_login_close)
    ImageView ivLoginClose;
    @BindView(R.id.et_account)
    EditText     etAccount;
    @BindView(R.id.et_password)
    EditText     etPassword;
    @BindView(R.id.tv_login)
    XUIAlphaTextView  tvLogin;
    @BindView(R.id.tv_signup)
    TextView     tvSignup;
    @BindView(R.id.tv_forget)
    TextView     tvForget;
    @BindView(R.id.ll_onekey_login)
    XUIAlphaLinearLayout llOnekeyLogin;
    @BindView(R.id.tv_xieyi)
    TextView     tvXieyi;
    @BindView(R.id.tv_yinsi)
    TextView     tvYinsi;
    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * activity. The profile callback posts here so that weiLogin is called on that thread rather
     * than inside the network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled, and it is the only code that onComplete sends.
            if (msg.what==1){
                Bundle bundle = msg.getData();
                String openId = bundle.getString("openId");
                String nickName = bundle.getString("nickName");
                String img = bundle.getString("img");
                // getInt yields 0 when the key is absent.
                Integer sex = bundle.getInt("sex");
                ToolsUtils.print("openId",openId);
                // Sex values 1, 0 and 2 map to the same number, and any other value leaves gender
                // at 0. weiLogin receives only openId, nickName and img.
                Integer gender = 0;
                if (sex==1) {
                    gender = 1;
                } else if (sex==0) {
                    gender = 0;
                } else if (sex==2) {
                    gender = 2;
                }
                presenter.weiLogin(openId,nickName,img);
            }
        }
    };
    /**
     * Assigned on each WeChat button click, from the application context rather than the activity.
     */
    SocialApi mSocialApi;
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void model(LoginBean loginBean) {
        // Stores the bean and its id in BaseApp's util, then opens MainActivity and finishes, so
        // Back does not return to this screen.
        BaseApp.getmUtil().setUserInfo(loginBean);
        BaseApp.getmUtil().setUserId(loginBean.id);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler. Because binding follows
        // super.onCreate, the views must already be in the window by then.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_login_close, R.id.ll_onekey_login, R.id.tv_login, R.id.tv_forget, R.id.tv_signup,R.id.tv_xieyi,R.id.tv_yinsi})
    public void onViewClicked(View view) {
        YoYo.AnimationComposer animation = null;
        switch (view.getId()) {
            case R.id.iv_login_close:
                // Sends the whole task to the background instead of finishing the activity.
                moveTaskToBack(true);
                break;
            case R.id.ll_onekey_login:
                mSocialApi = SocialApi.get(getApplicationContext());
                // Starts WeChat OAuth with this activity as the listener. The result arrives in
                // onComplete, onError or onCancel.
                mSocialApi.doOauthVerify(this, PlatformType.WEIXIN, this);
                break;
            case R.id.tv_login:
                String etPhone = etAccount.getText().toString();
                String etPass = etPassword.getText().toString();
                // The account is checked before the password, so when both are empty only the
                // account field warns and shakes for 1000 ms.
                if (StringUtil.isEmpty(etPhone)) {
                    ToolsUtils.showWarning("请输入用户账号");
                    animation = YoYo.with(Techniques.Shake).duration(1000);
                    animation.playOn(etAccount);
                } else if (StringUtil.isEmpty(etPass)) {
                    ToolsUtils.showWarning("请输入密码");
                    animation = YoYo.with(Techniques.Shake).duration(1000);
                    animation.playOn(etPassword);
                } else {
                    // Reached only when both fields are non-empty. The presenter's success path
                    // returns through model().
                    presenter.login(etPhone, etPass);

                }
                break;
            case R.id.tv_forget:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_signup:
                startActivity(SignupActivity.class);
                break;
            case R.id.tv_xieyi:
                // The two document links differ only in the index extra given to WebActivity: 2
                // here and 3 below.
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("index",2));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("index",3));
                break;
        }
    }

    @Override
    protected String provideTitle() {
        // Returns null for both the title and the button of the ToolBarActivity base.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    /**
     * Receives the OAuth result. Its code entry is exchanged for an access token, and the returned
     * access_token and openid then fetch the profile.
     */
    public void onComplete(final PlatformType platform_type, final Map<String, String> map) {
        // Logs only the key names of the result map.
        ToolsUtils.print("weixinData",new Gson().toJson(map.keySet()));
        WXApi.getAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", map.get("code"), new WXApi.Callback() {
            @Override
            public void onComplete(Map<String, String> map) {
                ToolsUtils.print("weixinAccessData",new Gson().toJson(map.keySet()));
                WXApi.getUserInfo(map.get("access_token"), map.get("openid"), new WXApi.Callback() {
                    @Override
                    public void onComplete(Map<String, String> map) {
                        ToolsUtils.print("weixinUserData",new Gson().toJson(map));
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        // Requires openid, nickname, headimgurl and sex in the profile map,
                        // because toString on a missing entry throws. sex must also parse as an
                        // integer.
                        bundle.putString("openId",map.get("openid").toString());
                        bundle.putString("nickName",map.get("nickname").toString());
                        bundle.putString("img",map.get("headimgurl").toString());
                        bundle.putInt("sex", Integer.valueOf(map.get("sex").toString()));
                        msg.setData(bundle);
                        msg.what = 1;
                        // Hands the bundle to the handler, which calls presenter.weiLogin.
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(String e) {

                    }
                });

            }

            @Override
            public void onError(String e) {

            }
        });


    }

    public void onError(PlatformType platform_type, String err) {
        // The warning is shown directly, while closing the loading indicator is posted with
        // runOnUiThread.
        ToolsUtils.showWarning("登录失败");
        ToolsUtils.print("weixinLogin",err);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LoadingUtils.closeLoading();
            }
        });

    }

    public void onCancel(PlatformType platform_type) {
        // Handled the same way as onError, with a cancel message and no log.
        ToolsUtils.showWarning("取消登录");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LoadingUtils.closeLoading();
            }
        });

    }
}
