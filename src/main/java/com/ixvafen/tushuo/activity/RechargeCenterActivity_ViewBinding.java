/*
 * Connects RechargeCenterActivity's four @BindView fields to views in its layout, and clears them
 * again on unbind. findRequiredViewAsType throws if an id is missing or the view has another type.
 * unbind works once; a second call finds target null and throws IllegalStateException.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.tushuo.R;

public class RechargeCenterActivity_ViewBinding implements Unbinder {
    private RechargeCenterActivity target;

    @UiThread
    public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target) {
        // Using the window's decor view as the source lets the lookup search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target, View source) {
        this.target = target;

        target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
        target.recycleViewShubi = Utils.findRequiredViewAsType(source, R.id.recycle_view_shubi, "field 'recycleViewShubi'", RecyclerView.class);
        target.recycleViewVip = Utils.findRequiredViewAsType(source, R.id.recycle_view_vip, "field 'recycleViewVip'", RecyclerView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even a partial failure below leaves this binding
        // marked as used.
        this.target = null;

        target.tvBili = null;
        target.recycleViewShubi = null;
        target.recycleViewVip = null;
        target.tvQq = null;
    }
}
