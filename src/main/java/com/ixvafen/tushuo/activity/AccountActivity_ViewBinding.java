/*
 * Binds AccountActivity's annotated fields to views found under a source view and installs click
 * listeners that forward to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that source. Each clickable view is also kept in its own field so that unbind can
 * detach its listener. unbind then nulls the activity's fields and can run only once.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;
    private View view7f0a03ef;
    private View view7f0a030e;
    private View view7f0a030f;
    private View view7f0a0313;

    public AccountActivity_ViewBinding(AccountActivity target) {
        // Searching from the decor view covers the whole window, so the activity's layout must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing or the view has the wrong type; the
        // quoted description names the field in that error.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and kept so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_chongzhi_now, "field 'tvChongzhiNow' and method 'onViewClicked'");
        target.tvChongzhiNow = Utils.castView(view, R.id.tv_chongzhi_now, "field 'tvChongzhiNow'", XUIAlphaTextView.class);
        view7f0a03ef = view;
        // DebouncingOnClickListener filters out taps that come too close together, so a quick
        // double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
        target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        view7f0a030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chongzhi, "field 'rlChongzhi' and method 'onViewClicked'");
        target.rlChongzhi = Utils.castView(view, R.id.rl_chongzhi, "field 'rlChongzhi'", RelativeLayout.class);
        view7f0a030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_huiyuan, "field 'rlHuiyuan' and method 'onViewClicked'");
        target.rlHuiyuan = Utils.castView(view, R.id.rl_huiyuan, "field 'rlHuiyuan'", RelativeLayout.class);
        view7f0a0313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout has no click handler, so it gets no stored view field and nothing to
        // detach in unbind.
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // target serves as the bound flag: after the first unbind it is null, so a second call
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvChongzhiNow = null;
        target.rlBuy = null;
        target.rlChongzhi = null;
        target.rlHuiyuan = null;
        target.swipeRefreshWidget = null;

        // The listeners capture the activity, so removing them stops these views from keeping it
        // reachable after unbind.
        view7f0a03ef.setOnClickListener(null);
        view7f0a03ef = null;
        view7f0a030e.setOnClickListener(null);
        view7f0a030e = null;
        view7f0a030f.setOnClickListener(null);
        view7f0a030f = null;
        view7f0a0313.setOnClickListener(null);
        view7f0a0313 = null;
    }
}
