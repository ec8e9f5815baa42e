/*
 * Attaches ShuChengFragment's two @BindView fields to views found in the given source view and
 * clears them again on unbind. Butter Knife's required lookups throw if either id is missing or
 * has the wrong type, and unbind may run only once.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tushuo.R;

public class ShuChengFragment_ViewBinding implements Unbinder {

    private ShuChengFragment target;

    public ShuChengFragment_ViewBinding(ShuChengFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShuChengFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a second unbind hits the null check
        // above and throws IllegalStateException.
        this.target = null;

        target.recycleView = null;
        target.swipeRefreshWidget = null;
    }
}
