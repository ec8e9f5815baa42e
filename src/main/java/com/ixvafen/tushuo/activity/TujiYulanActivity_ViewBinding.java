/*
 * Connects the annotated fields of TujiYulanActivity to views in its layout and routes clicks on
 * the back, previous and next views to onViewClicked; unbind undoes both.
 */
package com.ixvafen.tushuo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.youth.banner.Banner;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.widget.ControlViewpger;

public class TujiYulanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private TujiYulanActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View ivMyBackView;

  private View tvPreView;

  private View tvNextView;

  public TujiYulanActivity_ViewBinding(TujiYulanActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TujiYulanActivity_ViewBinding(final TujiYulanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, naming the field in the
    // message, so the failure shows up at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_my_back, "field 'ivMyBack' and method 'onViewClicked'");
    target.ivMyBack = Utils.castView(view, R.id.iv_my_back, "field 'ivMyBack'", ImageView.class);
    ivMyBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlViewpger.class);
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onViewClicked'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", XUIAlphaTextView.class);
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", XUIAlphaTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TujiYulanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail fast instead of
    // touching a released activity.
    this.target = null;

    target.banner = null;
    target.ivMyBack = null;
    target.tvNum = null;
    target.flBanner = null;
    target.viewPager = null;
    target.tvPre = null;
    target.tvNext = null;

    // Detaching the listeners drops the references they hold to the activity.
    ivMyBackView.setOnClickListener(null);
    ivMyBackView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
