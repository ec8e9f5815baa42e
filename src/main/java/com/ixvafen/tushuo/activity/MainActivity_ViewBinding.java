/*
 * Looks up the main screen's views by id under one root view and writes them straight into
 * MainActivity's fields, so the layout must contain every id or construction throws on the first
 * one missing. The four tab containers are also kept in this object's own fields, because unbind
 * nulls the activity's fields first and still needs those views to detach their listeners.
 * Construct the binding once the layout is set, and call unbind at most once.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.ixvafen.tushuo.R;

/**
 * Binds MainActivity's tab bar: the icons and labels, the content frame, and the four tabs, whose
 * taps go to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MainActivity target;
    /**
     * These raw tab views exist only so unbind can remove their click listeners. They are the same
     * objects as the activity's llWode, llShouye, llShangcheng and llXiaoxi fields.
     */
    private View llWodeView;
    private View llShouyeView;
    private View llShangchengView;
    private View llXiaoxiView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searching from the decor view covers the whole window, including the content set by
        // setContentView, so this must run after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is absent or the view is not of the
        // given class. The quoted text only names the field in that message.
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
        target.tvNewNumTip = Utils.findRequiredViewAsType(source, R.id.tv_new_num_tip, "field 'tvNewNumTip'", TextView.class);
        target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'ivMerchant'", ImageView.class);
        target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
        target.ivWode = Utils.findRequiredViewAsType(source, R.id.iv_wode, "field 'ivWode'", ImageView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", LinearLayout.class);
        // Tabs take two steps, find then cast, because the uncast view is also kept for the
        // listener and for unbind.
        view = Utils.findRequiredView(source, R.id.ll_wode, "field 'llWode' and method 'onViewClicked'");
        target.llWode = Utils.castView(view, R.id.ll_wode, "field 'llWode'", XUIAlphaLinearLayout.class);
        llWodeView = view;
        // A debouncing listener ignores further taps on any debounced view until the next frame,
        // so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four tabs share onViewClicked. The view passed in is the tab that was
                // tapped, and that is all the method has to tell them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shouye, "field 'llShouye' and method 'onViewClicked'");
        target.llShouye = Utils.castView(view, R.id.ll_shouye, "field 'llShouye'", XUIAlphaLinearLayout.class);
        llShouyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shangcheng, "field 'llShangcheng' and method 'onViewClicked'");
        target.llShangcheng = Utils.castView(view, R.id.ll_shangcheng, "field 'llShangcheng'", XUIAlphaLinearLayout.class);
        llShangchengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
        target.llXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'", XUIAlphaLinearLayout.class);
        llXiaoxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target before touching the fields means a second call hits this check even if
        // the first one threw partway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code that runs after unbind
        // must not read them.
        target.tvHome = null;
        target.ivHome = null;
        target.tvNewNumTip = null;
        target.ivMerchant = null;
        target.tvMerchant = null;
        target.tvNews = null;
        target.ivNews = null;
        target.tvWode = null;
        target.ivWode = null;
        target.flContent = null;
        target.rgTab = null;
        target.llWode = null;
        target.llShouye = null;
        target.llShangcheng = null;
        target.llXiaoxi = null;

        // Each anonymous listener captured target. Removing it stops the tab views from keeping
        // the activity reachable.
        llWodeView.setOnClickListener(null);
        llWodeView = null;
        llShouyeView.setOnClickListener(null);
        llShouyeView = null;
        llShangchengView.setOnClickListener(null);
        llShangchengView = null;
        llXiaoxiView.setOnClickListener(null);
        llXiaoxiView = null;
    }
}
