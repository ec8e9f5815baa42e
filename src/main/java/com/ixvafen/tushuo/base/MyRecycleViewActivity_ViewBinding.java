/*
 * Fills MyRecycleViewActivity.recycleView from the layout's recycle_view and clears it on unbind.
 * A missing id or a view that is not a RecyclerView throws at bind time.
 */
package com.ixvafen.tushuo.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.tushuo.R;

/**
 * Binds the list of MyRecycleViewActivity; the list screens' own bindings extend it.
 */
public class MyRecycleViewActivity_ViewBinding implements Unbinder {
    private MyRecycleViewActivity target;

    @UiThread
    public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    /**
     * Subclass bindings must call this from their own unbind. Because it throws on a second call,
     * each binding can be unbound only once.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyRecycleViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
    }
}
