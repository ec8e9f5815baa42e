/*
 * Handles four rows: open PersonActivity, change the password, clear cached data, and log out. The
 * password row starts UpdateUserActivity with type 3 and request code 102. onActivityResult reads
 * the returned result string and, if it is not empty, sends it with the user id in an encrypted
 * save_user request. There is no presenter; the one request goes straight through HttpUtils.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.CleanDataUtils;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class ShezhiActivity extends ToolBarActivity<BasePresenter> {

    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_mima)
    RelativeLayout rlMima;
    @BindView(R.id.rl_huancun)
    RelativeLayout rlHuancun;
    @BindView(R.id.rl_tuichu)
    RelativeLayout rlTuichu;

    @Override
    protected String provideTitle() {
        return "设置中心";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shezhi;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Binds the four rows and routes their clicks to onViewClicked through
        // ShezhiActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.rl_person, R.id.rl_mima, R.id.rl_huancun, R.id.rl_tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_person:
                startActivity(PersonActivity.class);
                break;
            case R.id.rl_mima:
                // Request code 102 is the one onActivityResult checks; type 3 travels to
                // UpdateUserActivity as an extra.
                startActivityForResult(new Intent(getContext(), UpdateUserActivity.class).putExtra("type", 3), 102);
                break;
            case R.id.rl_huancun:
                // Clears cache files, then empties the chapter table and reading history. Any
                // exception from the database calls is caught, and the success toast shows either
                // way.
                CleanDataUtils.clearAllCache(getContext());
                try {
                    AppDatabase.getInstance().ChapterDao().deleteAll();
                    AppDatabase.getInstance().ReadHistoryDao().clear();
                } catch (Exception e) {
                }
                ToolsUtils.showSuccess("清除成功");
                break;
            case R.id.rl_tuichu:
                // finishAffinity closes this activity and those below it in the task. The stored
                // user info is then cleared and the login screen opened as the only screen left.
                finishAffinity();
                BaseApp.cleanInfo();
                startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            try {
                // If data is null, getStringExtra throws, and the catch below ends the handling
                // without a message.
                String result = data.getStringExtra("result");
                if (!StringUtil.isEmpty(result)) {
                    Map<String, Object> params = new HashMap<>();
                    // The new password is sent with the current user id. Only success gets
                    // feedback here, a toast.
                    params.put("id", BaseApp.getmUtil().getUserId());
                    params.put("password", result);
                    HttpUtils.save_user(new SubscriberRes<Object>() {
                        @Override
                        public void onSuccess(Object baseBean) {
                            ToolsUtils.showSuccess("操作成功");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(params));
                }
            } catch (Exception e) {
            }

        }


    }

}
