/*
 * Binds KefuCenterActivity's two labels by ID and routes clicks on either one to onViewClicked
 * through a debouncing listener. The found views are also kept in tvQqView and tvWxView, so unbind
 * can detach their listeners after the activity's fields are nulled.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

public class KefuCenterActivity_ViewBinding implements Unbinder {
  private KefuCenterActivity target;

  private View tvQqView;

  private View tvWxView;

  public KefuCenterActivity_ViewBinding(KefuCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KefuCenterActivity_ViewBinding(final KefuCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each view is found once and used both for the field cast and for the click listener, so the
    // field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", XUIAlphaTextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", XUIAlphaTextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KefuCenterActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQq = null;
    target.tvWx = null;

    // Listeners are removed so the views stop holding the activity through the anonymous
    // listener's captured target.
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
  }
}
