/*
 * Shows a Lottie animation view with two text buttons that each start the same animation. No
 * presenter is created, and ButterKnife.bind in onCreate links the three @BindView fields and the
 * click handler.
 */
package com.ixvafen.tushuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarActivity;

public class ActivityLottie extends ToolBarActivity {
    @BindView(R.id.tv_hongxin)
    TextView tvHongxin;
    @BindView(R.id.tv_zhuan)
    TextView tvZhuan;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @Override
    protected String provideTitle() {
        return "动画播放";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lottie_animation;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null leaves this screen without a presenter, so code here must not call one.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_hongxin, R.id.tv_zhuan})
    public void onViewClicked(View view) {
        // Both ids call playAnimation, so the two buttons behave the same; a click from any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.tv_hongxin:
                animationView.playAnimation();
                break;
            case R.id.tv_zhuan:
                animationView.playAnimation();
                break;
        }
    }
}
