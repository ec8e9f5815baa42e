/*
 * Feedback form: the user picks one of five problem types, types a message and a phone or QQ
 * contact, then submits. Tapping a type in the grid marks only that one and stores its name in
 * title. Submitting checks title, content and contact in that order and stops at the first empty
 * one. A complete form goes to FankuiPresenter.submit, and success() closes the screen. The QQ
 * text comes from the app-wide util, and tapping it copies the value.
 */
package com.ixvafen.tushuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.QuestionTypeAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.TypeBean;
import com.ixvafen.tushuo.presenter.FankuiPresenter;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class FankuiActivity extends ToolBarActivity<FankuiPresenter> implements StateView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_tijiao)
    XUIAlphaTextView tvTijiao;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_tel)
    EditText etTel;

    QuestionTypeAdapter adapter;
    /**
     * Empty means no type chosen yet, which blocks submission; the item click sets it.
     */
    String title = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fankui;
    }

    @Override
    protected String provideTitle() {
        return "我要反馈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvQq.setText(BaseApp.getmUtil().getQq());
        List<TypeBean> list = new ArrayList<>();
        // All five start unchecked, so title stays empty until the user taps one.
        list.add(new TypeBean("产品建议",false));
        list.add(new TypeBean("充值消费",false));
        list.add(new TypeBean("账号问题",false));
        list.add(new TypeBean("内容有误",false));
        list.add(new TypeBean("其他问题",false));
        adapter = new QuestionTypeAdapter();
        recycleView.setAdapter(adapter);
        // Five types in three columns give two rows, three then two.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: clear all, then mark the tapped type
                List<TypeBean> data = (List<TypeBean>) adapter.getData();
                for (TypeBean t : data) {
                    t.isCheck = false;
                }
                data.get(position).isCheck = true;
                // e.g. tapping position 2 sets title to "账号问题".
                title = data.get(position).name;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public FankuiPresenter createPresenter() {
        return new FankuiPresenter();
    }

    @Override
    public void success() {
        ToolsUtils.showSuccess("反馈成功");
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_tijiao, R.id.tv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tijiao:
                String content = etContent.getText().toString();
                String code = etTel.getText().toString();
                // Only the first missing item is reported, e.g. with no type chosen the content
                // and contact checks never run.
                if (StringUtil.isEmpty(title)) {
                    ToolsUtils.showWarning("请选择问题类型");
                }else if (StringUtil.isEmpty(content)) {
                    ToolsUtils.showWarning("请输入反馈内容");
                    // Shakes the empty field for 1000 ms to point the user at it.
                    YoYo.with(Techniques.Shake).duration(1000).playOn(etContent);
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入手机号/QQ号");
                    YoYo.with(Techniques.Shake).duration(1000).playOn(etTel);
                } else {
                    presenter.submit(title,content, code);
                }
                break;
            case R.id.tv_qq:
                // Copies the same QQ value that initAllMembersView displays.
                StringUtil.copy(this, BaseApp.getmUtil().getQq());
                break;
        }
    }
}
