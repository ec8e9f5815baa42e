/*
 * Finds WebActivity's three bound views by id and stores them in its fields, then clears them
 * again on unbind. One instance owns the binding for one activity.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.widget.X5WebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Activity form: it searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.twebView = Utils.findRequiredViewAsType(source, R.id.twebView, "field 'twebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of quietly repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadProgress = null;
    target.twebView = null;
  }
}
