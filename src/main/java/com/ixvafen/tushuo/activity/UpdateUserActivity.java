/*
 * Single-field edit screen for a nickname, signature or password, chosen by the "type" intent
 * extra (1, 2 or 3, default 1). The type sets the title, the hint and the confirm text, and for
 * type 3 it also masks the input. The typed text returns to the caller as the "result" extra with
 * result code 3 for type 1 and 4 for any other type. The back arrow and the back key return an
 * empty string under the same code.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;

/**
 * 更改用户数据；用户名称，个性签名，密码
 */
public class UpdateUserActivity extends ToolBarActivity {

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Read from the intent in both provideTitle and initAllMembersView, so either one has the
     * value even if it runs first.
     */
    int type;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_modifyname;
    }

    @Override
    protected String provideTitle() {
        type=getIntent().getIntExtra("type",1);
        // Any type other than 1, 2 or 3 gives an empty title.
        return type==1?"昵称":type==2?"个性签名":type==3?"修改密码":"";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        type=getIntent().getIntExtra("type",1);
        if(type==1) {
            tvEdit.setText("保存");
            name.setHint("请输入昵称");
        }else if(type==2) {
            tvEdit.setText("保存");
            name.setHint("请输入个性签名");
        }else if(type==3) {
            tvEdit.setText("确定");
            name.setHint("请输入密码");
            // For type 3 the default typeface and PasswordTransformationMethod show the characters
            // as dots, while the text itself stays unchanged.
            name.setTypeface(Typeface.DEFAULT);
            name.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick({R.id.iv_clear, R.id.iv_back, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                name.setText("");
                break;
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("result", "");
                // An empty result under the same code as a save, so the caller tells a cancel from
                // a save by the empty string.
                setResult(type==1?3:4, intent);
                finish();
                break;
            case R.id.tv_edit://编辑
                String input=name.getText().toString();
                // Empty input shakes the field for 1000 ms and shows a warning for the type, then
                // returns without finishing; for an unknown type only the shake happens.
                if(StringUtil.isEmpty(input)){
                    YoYo.with(Techniques.Shake).duration(1000).playOn(name);
                    if(type==1) {
                        ToolsUtils.showWarning("请输入昵称");
                    }else if(type==2) {
                        ToolsUtils.showWarning("请输入个性签名");
                    }else if(type==3) {
                        ToolsUtils.showWarning("请输入个密码");
                    }
                    return;
                }
                Intent intent1 = new Intent();
                intent1.putExtra("result", input);
                // For example, type 2 with the input "hi" returns code 4 and result "hi".
                setResult(type==1?3:4, intent1);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        Intent intent = new Intent();
        intent.putExtra("result", "");
        setResult(type==1?3:4, intent);
        super.onBackPressed();
        finish();

    }
}
