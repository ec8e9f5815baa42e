/*
 * Connects LoginActivity's fields and click handler to the views of its layout. The constructor
 * looks up each id under a root view, casts it to the field's type and stores it on the activity.
 * For the seven clickable ids it also attaches a listener that forwards to onViewClicked. Each
 * clickable view is kept in a private field so that unbind can later detach its listener and drop
 * every reference. unbind may run only once, and a second call throws.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

/**
 * Holds the activity until unbind. Setting target to null marks the bindings as cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Private copies of the clickable views. They are needed because unbind clears the activity's
   * fields before it detaches the listeners.
   */
  private View ivLoginCloseView;
  private View tvLoginView;
  private View tvSignupView;
  private View tvForgetView;
  private View llOnekeyLoginView;
  private View tvXieyiView;
  private View tvYinsiView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the full window
   * hierarchy.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the field and method named in the
    // message. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'ivLoginClose' and method 'onViewClicked'");
    target.ivLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'ivLoginClose'", ImageView.class);
    ivLoginCloseView = view;
    // DebouncingOnClickListener ignores further clicks on any such view until a runnable posted on
    // the first click has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields get no listener, so they have no stored copy and nothing to detach in
    // unbind.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", XUIAlphaTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onViewClicked'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_onekey_login, "field 'llOnekeyLogin' and method 'onViewClicked'");
    target.llOnekeyLogin = Utils.castView(view, R.id.ll_onekey_login, "field 'llOnekeyLogin'", XUIAlphaLinearLayout.class);
    llOnekeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields first. The listeners are removed below through the private
    // copies, which still hold the views.
    target.ivLoginClose = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvSignup = null;
    target.tvForget = null;
    target.llOnekeyLogin = null;
    target.tvXieyi = null;
    target.tvYinsi = null;

    // Each listener is removed before its copy is nulled, which drops the anonymous listener that
    // holds target.
    ivLoginCloseView.setOnClickListener(null);
    ivLoginCloseView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    llOnekeyLoginView.setOnClickListener(null);
    llOnekeyLoginView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
  }
}
