/*
 * Binds MyFragment's views for ButterKnife. The constructor finds each view by id in the inflated
 * source, checks its type and stores it in the fragment's package-private field. For the ten
 * clickable views it also installs a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind() nulls every field, detaches those listeners and throws if it is called a second time.
 * The ids, field names and casts must match the @BindView and @OnClick declarations in MyFragment.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tushuo.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private MyFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener. The fragment's own fields
   * are nulled first, so they cannot be used for this.
   */
  private View ivShezhiClickView;

  private View ivTouxiangClickView;

  private View llQiandaoClickView;

  private View rlZhanghuClickView;

  private View rlJiluClickView;

  private View rlHuancunClickView;

  private View rlShareClickView;

  private View rlHelpClickView;

  private View rlShengmingClickView;

  private View rlFankuiClickView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source. The description string names
    // the field and method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_shezhi, "field 'ivShezhi' and method 'onViewClicked'");
    target.ivShezhi = Utils.castView(view, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    ivShezhiClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been processed, so a double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, which picks the action from p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'onViewClicked'");
    target.ivTouxiang = Utils.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    ivTouxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvSign only display data, so they are bound without a click listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao' and method 'onViewClicked'");
    target.llQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
    llQiandaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhanghu, "field 'rlZhanghu' and method 'onViewClicked'");
    target.rlZhanghu = Utils.castView(view, R.id.rl_zhanghu, "field 'rlZhanghu'", RelativeLayout.class);
    rlZhanghuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jilu, "field 'rlJilu' and method 'onViewClicked'");
    target.rlJilu = Utils.castView(view, R.id.rl_jilu, "field 'rlJilu'", RelativeLayout.class);
    rlJiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huancun, "field 'rlHuancun' and method 'onViewClicked'");
    target.rlHuancun = Utils.castView(view, R.id.rl_huancun, "field 'rlHuancun'", RelativeLayout.class);
    rlHuancunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shengming, "field 'rlShengming' and method 'onViewClicked'");
    target.rlShengming = Utils.castView(view, R.id.rl_shengming, "field 'rlShengming'", RelativeLayout.class);
    rlShengmingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fankui, "field 'rlFankui' and method 'onViewClicked'");
    target.rlFankui = Utils.castView(view, R.id.rl_fankui, "field 'rlFankui'", RelativeLayout.class);
    rlFankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read or updated by model(), so none of them gets a listener. Any that
    // is missing from the layout still throws here.
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails fast instead of calling into views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field reset makes it the marker that the check above reads.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the view hierarchy after its views
    // are destroyed.
    target.ivShezhi = null;
    target.ivTouxiang = null;
    target.tvName = null;
    target.tvSign = null;
    target.llQiandao = null;
    target.rlZhanghu = null;
    target.rlJilu = null;
    target.rlHuancun = null;
    target.rlShare = null;
    target.rlHelp = null;
    target.rlShengming = null;
    target.rlFankui = null;
    target.swipeRefreshWidget = null;
    target.ivVip = null;
    target.tvVipTime = null;
    target.rlVip = null;
    target.llVip = null;

    // Each anonymous listener refers to the fragment, so it is detached before the reference to
    // its view is dropped.
    ivShezhiClickView.setOnClickListener(null);
    ivShezhiClickView = null;
    ivTouxiangClickView.setOnClickListener(null);
    ivTouxiangClickView = null;
    llQiandaoClickView.setOnClickListener(null);
    llQiandaoClickView = null;
    rlZhanghuClickView.setOnClickListener(null);
    rlZhanghuClickView = null;
    rlJiluClickView.setOnClickListener(null);
    rlJiluClickView = null;
    rlHuancunClickView.setOnClickListener(null);
    rlHuancunClickView = null;
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    rlHelpClickView.setOnClickListener(null);
    rlHelpClickView = null;
    rlShengmingClickView.setOnClickListener(null);
    rlShengmingClickView = null;
    rlFankuiClickView.setOnClickListener(null);
    rlFankuiClickView = null;
  }
}
