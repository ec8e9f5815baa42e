/*
 * Looks up LocalCachActivity's recycleView and swipeRefreshWidget by ID under a root view, failing
 * if either is missing or has the wrong type, and nulls both fields on unbind.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tushuo.R;

public class LocalCachActivity_ViewBinding implements Unbinder {
  private LocalCachActivity target;

  public LocalCachActivity_ViewBinding(LocalCachActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LocalCachActivity_ViewBinding(LocalCachActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocalCachActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefreshWidget = null;
  }
}
