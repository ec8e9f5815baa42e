/*
 * Assigns PersonActivity's annotated fields from views found in a source view and routes their
 * clicks to onViewClicked. The constructor looks up each id with Utils.findRequiredView, which
 * throws if the id is absent, and casts the view to the field's type. The five clickable views get
 * a DebouncingOnClickListener and are also kept in fields here, while tvName, tvNickname and
 * tvSign are only assigned. unbind undoes this once: it nulls the target's fields and removes the
 * listeners through the kept references.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaRelativeLayout;
import com.ixvafen.tushuo.R;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  private View ivHeadView;
  private View grTouxiangView;
  private View grNameView;
  private View llNichengView;
  private View llQianmingView;

  public PersonActivity_ViewBinding(PersonActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gr_touxiang, "field 'grTouxiang' and method 'onViewClicked'");
    target.grTouxiang = Utils.castView(view, R.id.gr_touxiang, "field 'grTouxiang'", XUIAlphaRelativeLayout.class);
    grTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no saved reference,
    // because unbind has no listener to clear on them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gr_name, "field 'grName' and method 'onViewClicked'");
    target.grName = Utils.castView(view, R.id.gr_name, "field 'grName'", XUIAlphaLinearLayout.class);
    grNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nicheng, "field 'llNicheng' and method 'onViewClicked'");
    target.llNicheng = Utils.castView(view, R.id.ll_nicheng, "field 'llNicheng'", XUIAlphaLinearLayout.class);
    llNichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qianming, "field 'llQianming' and method 'onViewClicked'");
    target.llQianming = Utils.castView(view, R.id.ll_qianming, "field 'llQianming'", XUIAlphaLinearLayout.class);
    llQianmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    // Clearing target first makes it the guard: after one unbind, a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.grTouxiang = null;
    target.tvName = null;
    target.grName = null;
    target.tvNickname = null;
    target.llNicheng = null;
    target.tvSign = null;
    target.llQianming = null;

    // Listeners are removed through the views saved at bind time, because the target's own fields
    // were set to null just above.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    grTouxiangView.setOnClickListener(null);
    grTouxiangView = null;
    grNameView.setOnClickListener(null);
    grNameView = null;
    llNichengView.setOnClickListener(null);
    llNichengView = null;
    llQianmingView.setOnClickListener(null);
    llQianmingView = null;
  }
}
