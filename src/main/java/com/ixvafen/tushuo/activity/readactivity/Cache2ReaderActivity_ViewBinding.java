/*
 * Wires the reader screen's views to Cache2ReaderActivity. The constructor finds each view by id
 * and stores it in the activity's fields. Seventeen of these views also get a debouncing click
 * listener that forwards to the one shared target.onViewClicked, so that method must tell the
 * buttons apart by the view it receives. Eleven more views are bound with no listener. unbind
 * reverses both steps and may run only once per instance; after it, every bound field of the
 * activity is null.
 */
package com.ixvafen.tushuo.activity.readactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.reader.widget.ReaderView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

public class Cache2ReaderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and a null value here is how a
   * second unbind is detected.
   */
  private Cache2ReaderActivity target;

  /**
   * Each of these seventeen fields keeps a clickable view so unbind can still remove its listener
   * after it has already cleared the matching activity field.
   */
  private View ivBackView;

  private View llAddView;

  private View ivDotView;

  private View readTvPreChapterView;

  private View readTvNextChapterView;

  private View readTvCategoryView;

  private View readTvNightModeView;

  private View readTvSettingView;

  private View tvSmallView;

  private View tvBigView;

  private View tvBg01View;

  private View tvBg02View;

  private View tvBg03View;

  private View tvBg04View;

  private View tvType01View;

  private View tvType02View;

  private View tvType03View;

  /**
   * Activity form, used by ButterKnife.bind(activity). The search root is the window's decor view,
   * so any view in the content layout can be found.
   */
  public Cache2ReaderActivity_ViewBinding(Cache2ReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  public Cache2ReaderActivity_ViewBinding(final Cache2ReaderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the activity
    // field, and kept for unbind.
    View view;
    // The description string appears only in the exception thrown when the id is missing from the
    // layout. It names both the field and the method because this view feeds both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type separately, so a layout that uses a different widget class fails at
    // bind time with an error naming the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // In ButterKnife the debounce flag is shared by every DebouncingOnClickListener and is reset
    // by a post to the main thread. Until that post runs, only the first click on any of these
    // views reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // clicked is the view that was tapped; all seventeen listeners call this same method.
        target.onViewClicked(clicked);
      }
    });
    // ivAdd and tvAdd are bound for display only. Of the three add views, only llAdd gets a
    // listener.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dot, "field 'ivDot' and method 'onViewClicked'");
    target.ivDot = Utils.castView(view, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    ivDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The ReaderView comes from the external reader library. It is bound here for the activity's
    // own use, with no click wiring.
    target.normalReaderView = Utils.findRequiredViewAsType(source, R.id.normal_reader_view, "field 'normalReaderView'", ReaderView.class);
    view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "field 'readTvPreChapter' and method 'onViewClicked'");
    target.readTvPreChapter = Utils.castView(view, R.id.read_tv_pre_chapter, "field 'readTvPreChapter'", TextView.class);
    readTvPreChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The seek bar gets no listener here; any progress handling has to be attached by the activity
    // itself.
    target.readSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'readSbChapterProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.read_tv_next_chapter, "field 'readTvNextChapter' and method 'onViewClicked'");
    target.readTvNextChapter = Utils.castView(view, R.id.read_tv_next_chapter, "field 'readTvNextChapter'", TextView.class);
    readTvNextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_category, "field 'readTvCategory' and method 'onViewClicked'");
    target.readTvCategory = Utils.castView(view, R.id.read_tv_category, "field 'readTvCategory'", TextView.class);
    readTvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_night_mode, "field 'readTvNightMode' and method 'onViewClicked'");
    target.readTvNightMode = Utils.castView(view, R.id.read_tv_night_mode, "field 'readTvNightMode'", TextView.class);
    readTvNightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_setting, "field 'readTvSetting' and method 'onViewClicked'");
    target.readTvSetting = Utils.castView(view, R.id.read_tv_setting, "field 'readTvSetting'", TextView.class);
    readTvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.readLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'readLlBottomMenu'", LinearLayout.class);
    // tvSmall and tvBig are clickable XUIAlphaTextView widgets. tvSize, bound between them, is a
    // plain TextView with no listener.
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onViewClicked'");
    target.tvSmall = Utils.castView(view, R.id.tv_small, "field 'tvSmall'", XUIAlphaTextView.class);
    tvSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_big, "field 'tvBig' and method 'onViewClicked'");
    target.tvBig = Utils.castView(view, R.id.tv_big, "field 'tvBig'", XUIAlphaTextView.class);
    tvBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four tvBg views and three tvType views follow the same pattern. Each id must exist and
    // be an XUIAlphaTextView, or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_bg_01, "field 'tvBg01' and method 'onViewClicked'");
    target.tvBg01 = Utils.castView(view, R.id.tv_bg_01, "field 'tvBg01'", XUIAlphaTextView.class);
    tvBg01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bg_02, "field 'tvBg02' and method 'onViewClicked'");
    target.tvBg02 = Utils.castView(view, R.id.tv_bg_02, "field 'tvBg02'", XUIAlphaTextView.class);
    tvBg02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bg_03, "field 'tvBg03' and method 'onViewClicked'");
    target.tvBg03 = Utils.castView(view, R.id.tv_bg_03, "field 'tvBg03'", XUIAlphaTextView.class);
    tvBg03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bg_04, "field 'tvBg04' and method 'onViewClicked'");
    target.tvBg04 = Utils.castView(view, R.id.tv_bg_04, "field 'tvBg04'", XUIAlphaTextView.class);
    tvBg04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_01, "field 'tvType01' and method 'onViewClicked'");
    target.tvType01 = Utils.castView(view, R.id.tv_type_01, "field 'tvType01'", XUIAlphaTextView.class);
    tvType01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_02, "field 'tvType02' and method 'onViewClicked'");
    target.tvType02 = Utils.castView(view, R.id.tv_type_02, "field 'tvType02'", XUIAlphaTextView.class);
    tvType02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_03, "field 'tvType03' and method 'onViewClicked'");
    target.tvType03 = Utils.castView(view, R.id.tv_type_03, "field 'tvType03'", XUIAlphaTextView.class);
    tvType03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last four views are bound without listeners, like the other display-only fields above.
    target.llShezhi = Utils.findRequiredViewAsType(source, R.id.ll_shezhi, "field 'llShezhi'", LinearLayout.class);
    target.llHuancun = Utils.findRequiredViewAsType(source, R.id.ll_huancun, "field 'llHuancun'", LinearLayout.class);
    target.llDian = Utils.findRequiredViewAsType(source, R.id.ll_dian, "field 'llDian'", LinearLayout.class);
    target.tvJiazaizhong = Utils.findRequiredViewAsType(source, R.id.tv_jiazaizhong, "field 'tvJiazaizhong'", TextView.class);
  }

  /**
   * Call at most once; the Unbinder that ButterKnife returns for this activity is this object.
   */
  @Override
  public void unbind() {
    Cache2ReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first, so after unbind the activity must not touch any bound
    // view.
    target.ivBack = null;
    target.ivAdd = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.ivDot = null;
    target.rlTop = null;
    target.normalReaderView = null;
    target.readTvPreChapter = null;
    target.readSbChapterProgress = null;
    target.readTvNextChapter = null;
    target.readTvCategory = null;
    target.readTvNightMode = null;
    target.readTvSetting = null;
    target.readLlBottomMenu = null;
    target.tvSmall = null;
    target.tvSize = null;
    target.tvBig = null;
    target.tvBg01 = null;
    target.tvBg02 = null;
    target.tvBg03 = null;
    target.tvBg04 = null;
    target.tvType01 = null;
    target.tvType02 = null;
    target.tvType03 = null;
    target.llShezhi = null;
    target.llHuancun = null;
    target.llDian = null;
    target.tvJiazaizhong = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // stops a view that outlives the activity from keeping it reachable. Nulling the stored views
    // means this binding keeps no views either.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    ivDotView.setOnClickListener(null);
    ivDotView = null;
    readTvPreChapterView.setOnClickListener(null);
    readTvPreChapterView = null;
    readTvNextChapterView.setOnClickListener(null);
    readTvNextChapterView = null;
    readTvCategoryView.setOnClickListener(null);
    readTvCategoryView = null;
    readTvNightModeView.setOnClickListener(null);
    readTvNightModeView = null;
    readTvSettingView.setOnClickListener(null);
    readTvSettingView = null;
    tvSmallView.setOnClickListener(null);
    tvSmallView = null;
    tvBigView.setOnClickListener(null);
    tvBigView = null;
    tvBg01View.setOnClickListener(null);
    tvBg01View = null;
    tvBg02View.setOnClickListener(null);
    tvBg02View = null;
    tvBg03View.setOnClickListener(null);
    tvBg03View = null;
    tvBg04View.setOnClickListener(null);
    tvBg04View = null;
    tvType01View.setOnClickListener(null);
    tvType01View = null;
    tvType02View.setOnClickListener(null);
    tvType02View = null;
    tvType03View.setOnClickListener(null);
    tvType03View = null;
  }
}
