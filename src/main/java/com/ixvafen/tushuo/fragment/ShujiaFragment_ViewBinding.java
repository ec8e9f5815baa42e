/*
 * Attaches ShujiaFragment's four @BindView fields to views in the given source view and routes
 * clicks on ll_jubao to onViewClicked. The ll_jubao view is also kept in llJubaoView so its
 * listener can be removed later. unbind nulls the fields and detaches that listener, and it may
 * run only once.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tushuo.R;

public class ShujiaFragment_ViewBinding implements Unbinder {

    private ShujiaFragment target;
    /**
     * Held only so unbind can remove the click listener it set, because target.llJubao is nulled
     * there.
     */
    private View llJubaoView;

    public ShujiaFragment_ViewBinding(ShujiaFragment target, View source) {
        this.target = target;

        target.recycleViewJingcai = Utils.findRequiredViewAsType(source, R.id.recycle_view_jingcai, "field 'recycleViewJingcai'", RecyclerView.class);
        // ll_jubao is looked up once as a plain View and then cast, so the same instance backs
        // both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.ll_jubao, "field 'llJubao' and method 'onViewClicked'");
        target.llJubao = Utils.castView(view, R.id.ll_jubao, "field 'llJubao'", LinearLayout.class);
        llJubaoView = view;
        // Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks before calling
        // doClick, so a double tap does not open FankuiActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.recycleViewHot = Utils.findRequiredViewAsType(source, R.id.recycle_view_hot, "field 'recycleViewHot'", RecyclerView.class);
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShujiaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails the null check instead of running
        // twice.
        this.target = null;

        target.recycleViewJingcai = null;
        target.llJubao = null;
        target.recycleViewHot = null;
        target.swipeRefreshWidget = null;

        // Removing the listener stops the view from holding a reference to the fragment after
        // unbind, since the anonymous listener captures target.
        llJubaoView.setOnClickListener(null);
        llJubaoView = null;
    }
}
