/*
 * Links BookDetailActivity's view fields and its click handler to the views in its layout. The
 * constructor looks up every id under a root view and stores each typed view in the activity's
 * field. ll_add, ll_free and iv_back also get a listener that forwards to onViewClicked, and the
 * binding keeps those views so the listeners can be removed later. unbind() reverses everything:
 * it clears every field and listener, and it accepts only one call.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.smtt.sdk.WebView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.ixvafen.tushuo.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats null as "already unbound".
   */
  private BookDetailActivity target;

  /**
   * Separate references so unbind() can detach listeners after the target's fields have been
   * cleared.
   */
  private View llAddClickable;
  private View llFreeClickable;
  private View ivBackClickable;

  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Falls back to the window's decor view so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvUpdteInfo = Utils.findRequiredViewAsType(source, R.id.tv_updte_info, "field 'tvUpdteInfo'", TextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.tvOneChapterContent = Utils.findRequiredViewAsType(source, R.id.tv_one_chapter_content, "field 'tvOneChapterContent'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // Found and cast in two steps so the untyped view can be kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", XUIAlphaLinearLayout.class);
    llAddClickable = view;
    // Debounces rapid repeated taps before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked tells the buttons apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free, "field 'llFree' and method 'onViewClicked'");
    target.llFree = Utils.castView(view, R.id.ll_free, "field 'llFree'", XUIAlphaLinearLayout.class);
    llFreeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind() fails here instead of running into the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding the layout after unbinding.
    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvDesc = null;
    target.tvDesc1 = null;
    target.tvUpdteInfo = null;
    target.llUpdate = null;
    target.tvOneChapterContent = null;
    target.ivAdd = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.llFree = null;
    target.recycleView = null;
    target.webView = null;
    target.tvBackTitle = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivBack = null;
    target.tvFree = null;

    // Removing the listeners breaks the view-to-activity link created in the constructor.
    llAddClickable.setOnClickListener(null);
    llAddClickable = null;
    llFreeClickable.setOnClickListener(null);
    llFreeClickable = null;
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
  }
}
