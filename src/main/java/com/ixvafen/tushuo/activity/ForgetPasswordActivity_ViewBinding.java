/*
 * Connects ForgetPasswordActivity's three contact labels and its close button to the layout, and
 * routes all four clicks to onViewClicked. The three labels are stored on the activity as fields.
 * The close button gets only a listener and is kept solely in view7f0a01f3. unbind reverses this
 * by clearing the three fields and removing all four listeners.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f0a042e;

  private View view7f0a044b;

  private View view7f0a0454;

  private View view7f0a01f3;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw at bind time if a view is missing or has another type.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", XUIAlphaTextView.class);
    view7f0a042e = view;
    // Each debounced listener passes the clicked view along, so onViewClicked can tell the clicks
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tousu, "field 'tvTousu' and method 'onViewClicked'");
    target.tvTousu = Utils.castView(view, R.id.tv_tousu, "field 'tvTousu'", XUIAlphaTextView.class);
    view7f0a044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", XUIAlphaTextView.class);
    view7f0a0454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because iv_login_close has no field, but the view must
    // still exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'onViewClicked'");
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQq = null;
    target.tvTousu = null;
    target.tvWx = null;

    view7f0a042e.setOnClickListener(null);
    view7f0a042e = null;
    view7f0a044b.setOnClickListener(null);
    view7f0a044b = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
  }
}
