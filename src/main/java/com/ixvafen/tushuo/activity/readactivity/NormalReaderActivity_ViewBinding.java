/*
 * Looks up the reader screen's views in a source view, stores each in the matching field of
 * NormalReaderActivity, and gives twenty of them a click listener that forwards to onViewClicked.
 * The constructor is the only place these fields are set and unbind the only place they are
 * cleared, so both must list the same views in step. Each clickable view is also kept in a private
 * field here, because unbind detaches its listener after the activity's own field has been nulled.
 * Construction must come before the activity reads any view field, and unbind may run once.
 */
package com.ixvafen.tushuo.activity.readactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.reader.widget.ReaderView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.widget.ScaleImageView;

/**
 * Binds NormalReaderActivity's views (activity_normal_reader) into its fields and routes the taps
 * on the menus, the settings panel and the first-use guide to onViewClicked. A missing id or a
 * view of another type makes the lookups throw.
 */
public class NormalReaderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled; unbind sets this to null, and that null is how a second unbind is
     * caught.
     */
    private NormalReaderActivity target;

    /**
     * This and the following View fields hold only the views that got a click listener, untyped,
     * so unbind can still reach them after nulling the activity's typed fields; views without a
     * listener have no field here.
     */
    private View readTvCategoryView;

    private View readTvNightModeView;

    private View readTvSettingView;

    private View readTvPreChapterView;

    private View readTvNextChapterView;

    private View ivDotView;

    private View ivBackView;

    private View llAddView;

    private View tvBigView;

    private View tvSmallView;

    private View tvBg01View;

    private View tvBg02View;

    private View tvBg03View;

    private View tvBg04View;

    private View tvType01View;

    private View tvType02View;

    private View tvType03View;

    private View centerView;

    private View leftView;

    private View rightView;

    /**
     * The ids are searched in the decor view, so this works only after the activity has set its
     * content view; before that the first lookup throws.
     */
    public NormalReaderActivity_ViewBinding(NormalReaderActivity target) {
        // The window's decor view is the root every id is looked up in.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view that contains all the ids below. Lookups run top to bottom, and the
     * first missing id or wrong type throws. The fields set so far stay in place, and no binding
     * object exists to unbind them.
     */
    public NormalReaderActivity_ViewBinding(final NormalReaderActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup: it is found untyped first, so one reference is
        // both cast into the activity field and kept here for unbind.
        View view;
        // The description string only feeds the exception message when read_tv_category is absent,
        // naming the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.read_tv_category, "field 'readTvCategory' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field name if it is
        // another type; the id is passed only for that message.
        target.readTvCategory = Utils.castView(view, R.id.read_tv_category, "field 'readTvCategory'", TextView.class);
        readTvCategoryView = view;
        // Every clickable view routes to onViewClicked, which tells them apart by id. The debouncing
        // listener drops a second tap that arrives before the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // The library's debounce flag is shared by every DebouncingOnClickListener, so a tap
            // on any bound view briefly blocks taps on all the others, not just on itself.
            @Override
            public void doClick(View clicked) {
                // clicked is the view that was tapped, the same object kept in the matching field
                // above.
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
        view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "field 'readTvPreChapter' and method 'onViewClicked'");
        target.readTvPreChapter = Utils.castView(view, R.id.read_tv_pre_chapter, "field 'readTvPreChapter'", TextView.class);
        readTvPreChapterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv_next_chapter, "field 'readTvNextChapter' and method 'onViewClicked'");
        target.readTvNextChapter = Utils.castView(view, R.id.read_tv_next_chapter, "field 'readTvNextChapter'", TextView.class);
        readTvNextChapterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and type-checked in one call; the activity field
        // is their only reference, and unbind just nulls it.
        target.readSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'readSbChapterProgress'", SeekBar.class);
        target.readLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'readLlBottomMenu'", LinearLayout.class);
        // normal_reader_view must be the library ReaderView; a plain view under that id fails
        // here, at bind time, rather than later in the activity.
        target.normalReaderView = Utils.findRequiredViewAsType(source, R.id.normal_reader_view, "field 'normalReaderView'", ReaderView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_dot, "field 'ivDot' and method 'onViewClicked'");
        target.ivDot = Utils.castView(view, R.id.iv_dot, "field 'ivDot'", ImageView.class);
        ivDotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three are bound without a listener, so none of them reports a tap to
        // onViewClicked.
        target.llHuancun = Utils.findRequiredViewAsType(source, R.id.ll_huancun, "field 'llHuancun'", LinearLayout.class);
        target.llDian = Utils.findRequiredViewAsType(source, R.id.ll_dian, "field 'llDian'", LinearLayout.class);
        target.tvJiazaizhong = Utils.findRequiredViewAsType(source, R.id.tv_jiazaizhong, "field 'tvJiazaizhong'", TextView.class);
        // iv_back is also the id that ToolBarActivity wires to finishActivity; a view holds one
        // click listener, so whichever is set last wins.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ivAdd and tvAdd get no listener of their own; only llAdd below reports taps to
        // onViewClicked.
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
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_big, "field 'tvBig' and method 'onViewClicked'");
        // The size, background and type buttons must be XUIAlphaTextView; a plain TextView at
        // these ids fails the cast even though it would look the same.
        target.tvBig = Utils.castView(view, R.id.tv_big, "field 'tvBig'", XUIAlphaTextView.class);
        tvBigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onViewClicked'");
        target.tvSmall = Utils.castView(view, R.id.tv_small, "field 'tvSmall'", XUIAlphaTextView.class);
        tvSmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Adding another choice button means a new private View field, a lookup and listener here,
        // two matching lines in unbind, and an id case in onViewClicked.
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
        // llShezhi is found without a listener; the setting buttons above each get their own.
        target.llShezhi = Utils.findRequiredViewAsType(source, R.id.ll_shezhi, "field 'llShezhi'", LinearLayout.class);
        // Guidelines are bound like ordinary views, so each must be declared as a ConstraintLayout
        // Guideline in the layout or the cast fails.
        target.guideLineCenterHorizontal = Utils.findRequiredViewAsType(source, R.id.guide_line_center_horizontal, "field 'guideLineCenterHorizontal'", Guideline.class);
        target.guideline0point333 = Utils.findRequiredViewAsType(source, R.id.guideline_0point333, "field 'guideline0point333'", Guideline.class);
        target.guideline0point666 = Utils.findRequiredViewAsType(source, R.id.guideline_0point666, "field 'guideline0point666'", Guideline.class);
        target.readGuideLayout = Utils.findRequiredViewAsType(source, R.id.read_guide_layout, "field 'readGuideLayout'", ConstraintLayout.class);
        // center, left and right are the three tap targets bound after readGuideLayout; finger,
        // bound last, gets no listener.
        view = Utils.findRequiredView(source, R.id.center, "field 'center' and method 'onViewClicked'");
        target.center = Utils.castView(view, R.id.center, "field 'center'", ImageView.class);
        centerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last lookup: if finger is missing, every other field and all twenty
        // listeners are already set when the exception is thrown.
        target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ScaleImageView.class);
    }

    /**
     * Clears in two passes, first the activity's fields and then the listeners on the kept views;
     * activity code that runs after this finds those fields null.
     */
    @Override
    public void unbind() {
        NormalReaderActivity target = this.target;
        // Unbinding is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a later call fails at the check above instead of
        // touching the fields twice.
        this.target = null;

        // Drops the activity's references into the view tree.
        target.readTvCategory = null;
        target.readTvNightMode = null;
        target.readTvSetting = null;
        target.readTvPreChapter = null;
        target.readTvNextChapter = null;
        target.readSbChapterProgress = null;
        target.readLlBottomMenu = null;
        target.normalReaderView = null;
        target.tvSize = null;
        target.ivDot = null;
        target.llHuancun = null;
        target.llDian = null;
        target.tvJiazaizhong = null;
        target.ivBack = null;
        target.ivAdd = null;
        target.tvAdd = null;
        target.llAdd = null;
        target.rlTop = null;
        target.tvBig = null;
        target.tvSmall = null;
        target.tvBg01 = null;
        target.tvBg02 = null;
        target.tvBg03 = null;
        target.tvBg04 = null;
        target.tvType01 = null;
        target.tvType02 = null;
        target.tvType03 = null;
        target.llShezhi = null;
        target.guideLineCenterHorizontal = null;
        target.guideline0point333 = null;
        target.guideline0point666 = null;
        target.readGuideLayout = null;
        target.center = null;
        target.left = null;
        target.right = null;
        target.finger = null;

        // The listeners hold the activity; removing them lets it be released.
        readTvCategoryView.setOnClickListener(null);
        // The private field is nulled too, so this binding object no longer holds the view once
        // unbind returns.
        readTvCategoryView = null;
        readTvNightModeView.setOnClickListener(null);
        readTvNightModeView = null;
        readTvSettingView.setOnClickListener(null);
        readTvSettingView = null;
        readTvPreChapterView.setOnClickListener(null);
        readTvPreChapterView = null;
        readTvNextChapterView.setOnClickListener(null);
        readTvNextChapterView = null;
        ivDotView.setOnClickListener(null);
        ivDotView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llAddView.setOnClickListener(null);
        llAddView = null;
        tvBigView.setOnClickListener(null);
        tvBigView = null;
        tvSmallView.setOnClickListener(null);
        tvSmallView = null;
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
        centerView.setOnClickListener(null);
        centerView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
