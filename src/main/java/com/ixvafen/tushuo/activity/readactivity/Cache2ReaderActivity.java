/*
 * Full-screen Android reader that loads one book's chapter list through LocalServer, hands it to a
 * ReaderView adapter, and opens either the chapter and character offset saved in the read-history
 * table or chapter 0. onCreate must run setContentView, ButterKnife binding, initReader, initData
 * and initViews in that order: initReader writes to bound views and creates mAdapter, and initData
 * fills that adapter. Touch turns, volume keys, the seek bar, the chapter popup and the menu
 * buttons all drive the same ReaderManager. onChapterChanged and onPageChanged keep the current
 * chapter key, title and page in fields, and onDestroy writes them back to history. Font size,
 * page-turn effect, background and night mode live in one ReadSetingBean, which each change saves
 * back through BaseApp.
 */
package com.ixvafen.tushuo.activity.readactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.reader.TurnStatus;
import com.dramebex.reader.config.ColorsConfig;
import com.dramebex.reader.util.Request;
import com.dramebex.reader.widget.EffectOfCover;
import com.dramebex.reader.widget.EffectOfRealBothWay;
import com.dramebex.reader.widget.EffectOfSlide;
import com.dramebex.reader.widget.OnReaderWatcherListener;
import com.dramebex.reader.widget.PageChangedCallback;
import com.dramebex.reader.widget.ReaderView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.beans.ChapterContentBean;
import com.ixvafen.tushuo.beans.ReadSetingBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.database.tb.TbReadHistory;
import com.ixvafen.tushuo.localtest.LocalServer;
import com.ixvafen.tushuo.utils.LoadingUtils;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.SystemBarUtils;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.widget.BuyBookPopup;
import com.ixvafen.tushuo.widget.LeftMenuPopup;

import java.util.List;

/**
 * Activity for reading a cached book. Its panels are the top bar, the bottom menu, the settings
 * panel llShezhi and the dot panel llDian, and the two toggleMenu methods hide or show them
 * together with the status bar.
 */
public class Cache2ReaderActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_small)
    XUIAlphaTextView tvSmall;
    @BindView(R.id.tv_big)
    XUIAlphaTextView tvBig;
    @BindView(R.id.tv_type_01)
    XUIAlphaTextView tvType01;
    @BindView(R.id.tv_type_02)
    XUIAlphaTextView tvType02;
    @BindView(R.id.tv_type_03)
    XUIAlphaTextView tvType03;
    @BindView(R.id.tv_bg_01)
    XUIAlphaTextView tvBg01;
    @BindView(R.id.tv_bg_02)
    XUIAlphaTextView tvBg02;
    @BindView(R.id.tv_bg_03)
    XUIAlphaTextView tvBg03;
    @BindView(R.id.tv_bg_04)
    XUIAlphaTextView tvBg04;
    @BindView(R.id.tv_jiazaizhong)
    TextView tvJiazaizhong;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Set to this activity in onCreate before initReader, which passes it to the ReaderManager
     * constructor.
     */
    protected Context mContext;
    @BindView(R.id.normal_reader_view)
    ReaderView normalReaderView;
    @BindView(R.id.read_tv_category)
    TextView readTvCategory;
    @BindView(R.id.read_tv_night_mode)
    TextView readTvNightMode;
    @BindView(R.id.read_tv_pre_chapter)
    TextView readTvPreChapter;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar readSbChapterProgress;
    @BindView(R.id.read_tv_next_chapter)
    TextView readTvNextChapter;
    @BindView(R.id.read_tv_setting)
    TextView readTvSetting;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout readLlBottomMenu;
    @BindView(R.id.ll_dian)
    LinearLayout llDian;
    @BindView(R.id.ll_huancun)
    LinearLayout llHuancun;
    @BindView(R.id.ll_shezhi)
    LinearLayout llShezhi;


    /**
     * Same view as normalReaderView, looked up again by id in initReader; all reader calls in this
     * class go through this field.
     */
    private ReaderView mReaderView;
    /**
     * Looked up by id in initViews and the same views as the bound readLlBottomMenu and rlTop;
     * both toggleMenu methods read these copies, which stay null until initViews has run.
     */
    private LinearLayout read_ll_bottom_menu;
    private RelativeLayout rl_top;
    /**
     * Created in initReader. initData fills its chapter list, and onChapterChanged and the
     * category popup read chapters back from it by index.
     */
    private ReaderView.Adapter<ChapterBean, ChapterContentBean> mAdapter;
    /**
     * Assigned only by initMenuAnim, which every toggleMenu call reruns, so these stay null until
     * the first toggleMenu.
     */
    Animation mTopInAnim, mTopInAnim2, mBottomInAnim, mTopOutAnim, mBottomOutAnim;
    /**
     * Mirrors readSetingBean.isNight; initReader sets it from the saved setting and
     * toggleNightMode flips it.
     */
    private boolean isNightMode = false;
    /**
     * Intent extra with default 0; it keys both the history lookup and the chapter list request,
     * and onDestroy writes it back as bookId.
     */
    int book_id;
    int chapter_id;
    /**
     * Opening chapter key taken from the intent, replaced by the saved key when history exists;
     * initData searches the chapter list for it.
     */
    String chapter_key;
    String title;
    //设置的字体size
    int textSize = 60;
    LeftMenuPopup leftMenuPopup;
    BuyBookPopup buyBookPopup;
    /**
     * Saved reader settings. initReader replaces a null result with a new bean, so the click
     * handlers can change and save it without a null check.
     */
    ReadSetingBean readSetingBean;
    int lastChapter = 1;
    int page = 1;
    /**
     * False until the first onChapterChanged; while false, touches outside the centre box are
     * refused before they reach the page-turn effect.
     */
    boolean isPass = false;
    //记录是否从目录跳转，进入章节后关闭加载框
    boolean isMenuEnter = false;
    /**
     * Starts as the opening key and follows each chapter that onChapterChanged reports.
     */
    String crrent_chapter_key;

    /**
     * Index of the chapter last reported by onChapterChanged, 0 before the first report.
     */
    int chapterCurrentIndex = 0;
    /**
     * Updated by onPageChanged and stored as pageIndex in onDestroy.
     */
    int currentPageIndex = 0;
    /**
     * Character offset from history, or 0 without it; initData passes it to toSpecifiedChapter
     * only when opening the chapter whose key matches.
     */
    int charIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                init();
        // The status bar is hidden from the start; toggleMenu shows it with the menus and hides it
        // again with them.
        hideSystemBar();
        Intent intent = getIntent();
        book_id = intent.getIntExtra("book_id", 0);
        chapter_id = intent.getIntExtra("chapter_id", 0);
        chapter_key = intent.getStringExtra("chapter_key");

        // Saved history for this book overrides the chapter_key from the intent. Its charIndex
        // becomes the start offset when initData opens that chapter.
        TbReadHistory tbReadHistory = AppDatabase.getInstance().ReadHistoryDao().getEntity(book_id);
        if (tbReadHistory != null) {
            chapter_key = tbReadHistory.chapter_key;
            charIndex = tbReadHistory.charIndex;
        }
        // Both keys start equal; onChapterChanged updates only crrent_chapter_key, and chapter_key
        // keeps the key used to open the book.
        crrent_chapter_key = chapter_key;
        title = intent.getStringExtra("title");
        // Layout and binding come before initReader because it writes to tvSize, the type buttons
        // and the swatches. initData follows initReader because it fills the adapter that
        // initReader creates.
        setContentView(R.layout.activity_normal_reader2);
        ButterKnife.bind(this);
        initReader();
        initData();
        initViews();
    }

    private void initViews() {
        // Tapping the dot slides llDian in with mTopInAnim when it is hidden, and hides it without
        // animation when it is showing.
        ivDot.setOnClickListener(v -> {
            if ("1".equals(BaseApp.getmUtil().getUserinfo().is_vip)) {
                if (llDian.getVisibility() == View.VISIBLE) {
                    llDian.setVisibility(View.GONE);
                } else {
                    llDian.startAnimation(mTopInAnim);
                    llDian.setVisibility(View.VISIBLE);
                }
            } else {
                if (llDian.getVisibility() == View.VISIBLE) {
                    llDian.setVisibility(View.GONE);
                } else {
                    llDian.startAnimation(mTopInAnim);
                    llDian.setVisibility(View.VISIBLE);
                }
            }
        });
        read_ll_bottom_menu = findViewById(R.id.read_ll_bottom_menu);
        rl_top = findViewById(R.id.rl_top);

        // Seek-bar progress is a chapter index, because initData sets the max to the chapter count
        // minus 1; only the position where the thumb is released causes a jump.
        readSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Offset 0 opens the chosen chapter at its first character; both pages are redrawn
                // only on LOAD_SUCCESS, and any other status does nothing here.
                TurnStatus status = mReaderView.getReaderManager().toSpecifiedChapter(progress, 0, true);
                if (status == TurnStatus.LOAD_SUCCESS) {
                    mReaderView.invalidateBothPage();
                }

            }
        });
        readSbChapterProgress.setProgress(0);
    }


    private void initReader() {
        BaseApp.getmUtil().getUserId();
        mReaderView = findViewById(R.id.normal_reader_view);
        // Default background, overridden below first by the saved background and then by black in
        // night mode. Because night mode is applied last it wins: saved background 3 with isNight
        // true gives a black page.
        mReaderView.setBackgroundColor(getResources().getColor(R.color.reader_bg_2));
        ReaderView.ReaderManager readerManager = new ReaderView.ReaderManager(mContext);
        mReaderView.setReaderManager(readerManager);
        // A null setting means the book is read for the first time; the else branch at the end
        // then creates a default bean, and size, effect and colours keep their defaults.
        readSetingBean = BaseApp.getmUtil().getSetting();
        ToolsUtils.print("默认设置", new Gson().toJson(readSetingBean));
        if (readSetingBean != null) {
            textSize = BaseApp.getmUtil().getSetting().getZihao();
            tvSize.setText("" + textSize);
            // The size goes to both the reader config and the view, and the label shows the same
            // number.
            mReaderView.getReaderConfig().setTextSize(textSize);
            mReaderView.setTextSize(textSize);

            // fanye 1, 2 and 3 select EffectOfRealBothWay, EffectOfCover and EffectOfSlide and
            // highlight the matching button; any other value keeps the reader's current effect and
            // highlights no button.
            switch (readSetingBean.getFanye()) {
                case 1:
                    tvType01.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                    tvType02.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                    tvType03.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                    tvType01.setTextColor(getResources().getColor(R.color.theme_color));
                    tvType02.setTextColor(getResources().getColor(R.color.theme_black));
                    tvType03.setTextColor(getResources().getColor(R.color.theme_black));
                    mReaderView.setEffect(new EffectOfRealBothWay(this));
                    break;
                case 2:
                    tvType01.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                    tvType02.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                    tvType03.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                    tvType01.setTextColor(getResources().getColor(R.color.theme_black));
                    tvType02.setTextColor(getResources().getColor(R.color.theme_color));
                    tvType03.setTextColor(getResources().getColor(R.color.theme_black));
                    mReaderView.setEffect(new EffectOfCover(this));
                    break;
                case 3:
                    tvType01.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                    tvType02.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                    tvType03.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                    tvType01.setTextColor(getResources().getColor(R.color.theme_black));
                    tvType02.setTextColor(getResources().getColor(R.color.theme_black));
                    tvType03.setTextColor(getResources().getColor(R.color.theme_color));
                    mReaderView.setEffect(new EffectOfSlide(this));
                    break;
            }
            // beijing 1 to 4 sets the background colour and marks that swatch with its _1
            // drawable; any other value keeps reader_bg_2 and marks no swatch.
            switch (readSetingBean.getBeijing()) {
                case 1:
                    mReaderView.setBackgroundColor(getResources().getColor(R.color.white));
                    tvBg01.setBackground(getResources().getDrawable(R.drawable.circle_bg_01_1));
                    break;
                case 2:
                    mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_2));
                    tvBg02.setBackground(getResources().getDrawable(R.drawable.circle_bg_02_1));
                    break;
                case 3:
                    mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_3));
                    tvBg03.setBackground(getResources().getDrawable(R.drawable.circle_bg_03_1));
                    break;
                case 4:
                    mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_4));
                    tvBg04.setBackground(getResources().getDrawable(R.drawable.circle_bg_04_1));
                    break;
            }

            // Day mode draws text and the battery in black. Night mode paints the background black
            // and draws text and the battery in white, and the night-mode button swaps its label
            // and icon.
            if (!readSetingBean.isNight) {
                isNightMode = false;
                readTvNightMode.setText("月间");
                // 白天模式（字体为黑色）
                ColorsConfig colorsConfig = new ColorsConfig();
                colorsConfig.setTextColor(getResources().getColor(R.color.black));
                colorsConfig.setBatteryColor(getResources().getColor(R.color.black));
                mReaderView.setColorsConfig(colorsConfig);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.shu_nei_pic5);
                readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }else {
                isNightMode = true;
                readTvNightMode.setText("日间");
                //夜间模式
                mReaderView.setBackgroundColor(getResources().getColor(R.color.black));
                // 夜间模式（字体为白色）
                ColorsConfig colorsConfig = new ColorsConfig();
                colorsConfig.setTextColor(getResources().getColor(R.color.white));
                colorsConfig.setBatteryColor(getResources().getColor(R.color.white));
                mReaderView.setColorsConfig(colorsConfig);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.day);
                readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        } else {//首次阅读：默认设置
            // This default bean is not saved here; it is first stored when the user changes a
            // setting.
            readSetingBean = new ReadSetingBean();
        }

        // The reader identifies and caches a chapter by chapter_key, shows its title as the
        // chapter name, and takes the page text from the content field.
        mAdapter = new ReaderView.Adapter<ChapterBean, ChapterContentBean>() {
            @Override
            public String obtainCacheKey(ChapterBean chapterBean) {
                return chapterBean.chapter_key;
            }

            @Override
            public String obtainChapterName(ChapterBean chapterBean) {
                return chapterBean.title;
            }

            @Override
            public String obtainChapterContent(ChapterContentBean contentBean) {
                return contentBean.content;
            }

            @Override
            public Request requestParams(ChapterBean chapterBean) {
                // Builds a POST to the configured server_url plus the details path, sending uid,
                // chapter_id and chapter_key as URL parameters.
                return new Request.Builder()
                        .baseUrl(BaseApp.getContext().getString(R.string.server_url) + "index.php/api/Login/book_info_details")
                        .addUrlParams("uid", BaseApp.getmUtil().getUserId())
                        .addUrlParams("chapter_id", chapterBean.getChapter_id())
                        .addUrlParams("chapter_key", chapterBean.getChapter_key())
                        .post()
                        .build();
            }

            @Override
            public ChapterContentBean downLoad(ChapterBean chapterBean) {
                return null;
            }
        };
        mReaderView.setAdapter(mAdapter);
        // Touch page turns reach the manager through this callback, which shows a toast at the
        // first or last page of the book and still returns the status to the reader.
        mReaderView.setPageChangedCallback(new PageChangedCallback() {
            @Override
            public TurnStatus toPrevPage() {
                readerManager.getReaderResolve().getPageIndex();
                readerManager.getReaderResolve().getChapterIndex();
                TurnStatus prevPage = readerManager.toPrevPage();

                if (prevPage == TurnStatus.NO_PREV_CHAPTER) {
                    ToolsUtils.showInfo("没有上一页啦");
                }
                return prevPage;
            }

            @Override
            public TurnStatus toNextPage() {
                readerManager.getReaderResolve().getPageIndex();
                readerManager.getReaderResolve().getChapterIndex();
                TurnStatus nextPage = readerManager.toNextPage();
                if (nextPage == TurnStatus.NO_NEXT_CHAPTER) {
                    ToolsUtils.showInfo("没有下一页啦");
                }
                return nextPage;
            }
        });
        mReaderView.getReaderManager().setOnReaderWatcherListener(new OnReaderWatcherListener() {
            @Override
            public void onChapterChanged(int chapterCurrentIndex, int pagePosition) {
                ToolsUtils.print("章节", "第" + chapterCurrentIndex + "章结束");
                ChapterBean chapterBean = mAdapter.getChapterList().get(chapterCurrentIndex);
                ToolsUtils.print("章节内容：", new Gson().toJson(chapterBean));
                currentChapterKey = chapterBean.getChapter_key();
                currentChapterTitle = chapterBean.getTitle();

                // View changes are posted with runOnUiThread, which runs them at once when already
                // on the main thread; the first chapter change hides the loading text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (tvJiazaizhong.getVisibility() == View.VISIBLE) {
                                isPass = true;
                                tvJiazaizhong.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                // Only a jump from the category popup opens a loading dialog, so only then is one
                // closed.
                if (isMenuEnter) {
                    isMenuEnter = false;
                    LoadingUtils.closeLoading();
                }

                // chapterCurrentIndex is the index handed to LeftMenuPopup.
                if (mAdapter.getChapterList().size() > 0 && chapterCurrentIndex >= 0) {
                    try {
                        crrent_chapter_key = chapterBean.getChapter_key();
                        Cache2ReaderActivity.this.chapterCurrentIndex = chapterCurrentIndex;
                    } catch (Exception e) {

                    }
                }
                // Touch page turning is enabled after any chapter change, whether or not the
                // loading text was still showing.
                isPass = true;

                // Every chapter change closes the category popup if it exists, then hides all
                // panels and the status bar.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (leftMenuPopup != null) {
                            leftMenuPopup.dismiss();
                        }
                        toggleMenu();
                    }
                });
            }

            @Override
            public void onChapterDownloadStart(int chapterIndex) {
            }

            @Override
            public void onChapterDownloadSuccess(int chapterIndex) {
            }

            @Override
            public void onChapterDownloadError(int chapterIndex) {
            }

            @Override
            public void onPageChanged(int pageIndex) {
                // The page index is kept only for the history row written in onDestroy.
                currentPageIndex = pageIndex;
            }
        });
        // Decides which touches become a menu toggle and which reach the page-turn effect.
        mReaderView.setCenterClickListener(new ReaderView.CenterClickListener() {
            @Override
            public boolean movention(MotionEvent event) {
                DisplayMetrics displaysMetrics = getResources().getDisplayMetrics();
                int width = displaysMetrics.widthPixels;
                int height = displaysMetrics.heightPixels;

                boolean isPassX = false;
                // The centre box extends 200 pixels each way from the screen middle, with
                // exclusive bounds. On a 1080 by 2340 screen, x must lie strictly between 340 and
                // 740, and y strictly between 970 and 1370.
                if (event.getX() < width / 2 + 200) {
                    if (event.getX() > width / 2 - 200) {
                        isPassX = true;
                    }
                }

                boolean isPassY = false;
                if (event.getY() < height / 2 + 200) {
                    if (event.getY() > height / 2 - 200) {
                        isPassY = true;
                    }
                }
                // Inside the box only ACTION_DOWN toggles the menus, and false is returned for
                // every action there, so the effect never sees those touches.
                if (isPassX && isPassY) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //按下屏幕中间区域时切换控制面板
                        toggleMenu(false);
                    }
                    return false;
                }
                // Until the first chapter is shown, touches outside the box are left unhandled.
                if (!isPass) {
                    return false;
                }

                // Outside the box the touch goes to the page-turn effect; when the effect returns
                // true all panels are hidden, and true is returned either way.
                if (mReaderView.getEffect().onTouchEvent(event)) {
                    toggleMenu();
                }

                return true;
            }
        });

    }

    /**
     * Null until the first onChapterChanged; onDestroy writes history only after this is set.
     */
    String currentChapterKey;
    String currentChapterTitle;

    @Override
    protected void onDestroy() {
        // Builds the history row for book_id from the last reported chapter and page; onCreate
        // reads back only chapter_key and charIndex from it.
        TbReadHistory tbReadHistory = new TbReadHistory();
        tbReadHistory.bookId = book_id;
        tbReadHistory.chapter_key = currentChapterKey;
        tbReadHistory.chapter_name = currentChapterTitle;
        tbReadHistory.pageIndex = currentPageIndex;
        // First character of the visible page, which the next onCreate passes to
        // toSpecifiedChapter so reading resumes at that point.
        tbReadHistory.charIndex = mReaderView.getReaderManager().getReaderResolve().getCurrPageFirstCharIndex();

        // Before the first chapter opens there is no position, and the saved one stays.
        if (currentChapterKey != null) AppDatabase.getInstance().ReadHistoryDao().addOrUpdateByPreview(tbReadHistory);
        super.onDestroy();
    }

    private void initData() {

        // The chapter list arrives in onSuccess, and only then does a chapter open; onError
        // ignores the failure, so no chapter opens and the loading text stays visible.
        LocalServer.getChapterList(book_id, new LocalServer.OnResponseCallback() {
            @Override
            public void onSuccess(List<ChapterBean> data) {
                mAdapter.setChapterList(data);
                // With 30 chapters the max becomes 29, so progress values 0 to 29 match chapter
                // indexes.
                readSbChapterProgress.setMax(data.size() - 1);
                mAdapter.notifyDataSetChanged();
                // With a chapter key from the intent or history, the chapter with that key opens
                // at the saved charIndex. Without one, chapter 0 opens at character 0.
                if (!StringUtil.isEmpty(chapter_key)) {
                    for (int i = 0; i < data.size(); i++) {
                        // Keys are compared exactly and the first match wins; if no chapter
                        // matches, none opens and the bar stays where it was.
                        if (!data.get(i).chapter_key.equals(chapter_key)) continue;
                        TurnStatus status = mReaderView.getReaderManager().toSpecifiedChapter(i, charIndex, true);
                        // LOAD_SUCCESS redraws both pages and moves the bar; DOWNLOADING only
                        // moves the bar.
                        if (status == TurnStatus.LOAD_SUCCESS) {
                            mReaderView.invalidateBothPage();
                            readSbChapterProgress.setProgress(i);
                        } else if (status == TurnStatus.DOWNLOADING) {
                            readSbChapterProgress.setProgress(i);
                        }
                        break;
                    }
                } else {
                    TurnStatus status = mReaderView.getReaderManager().toSpecifiedChapter(0, 0, true);
                    if (status == TurnStatus.LOAD_SUCCESS) {
                        mReaderView.invalidateBothPage();
                        readSbChapterProgress.setProgress(0);
                    } else if (status == TurnStatus.DOWNLOADING) {
                        readSbChapterProgress.setProgress(0);
                    }
                }

            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

    /**
     * Reloads all five animations on every call; only the two out animations are forced to 200
     * milliseconds, and the in animations keep the durations from their resources.
     */
    private void initMenuAnim() {
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopInAnim2 = AnimationUtils.loadAnimation(this, R.anim.slide_top_in2);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * The dot panel always closes. Then an open bottom menu closes together with the top bar and
     * status bar; otherwise an open settings panel closes alone; otherwise the bottom menu and top
     * bar slide in and the status bar shows.
     */
    private void toggleMenu(boolean isshezhi) {
        initMenuAnim();
        if (llDian.getVisibility() == View.VISIBLE) {
            llDian.setVisibility(View.GONE);
        }
        if (read_ll_bottom_menu.getVisibility() == View.VISIBLE) {
            read_ll_bottom_menu.setVisibility(View.GONE);
            rl_top.setVisibility(View.GONE);
            hideSystemBar();
        } else if (llShezhi.getVisibility() == View.VISIBLE) {
            llShezhi.setVisibility(View.GONE);
        } else {
            read_ll_bottom_menu.startAnimation(mBottomInAnim);
            read_ll_bottom_menu.setVisibility(View.VISIBLE);
            rl_top.startAnimation(mTopInAnim);
            rl_top.setVisibility(View.VISIBLE);

            showSystemBar();
        }
    }

    /**
     * Closes every panel without animation and hides the status bar; it runs after a touch turn
     * the effect accepts and after each chapter change.
     */
    private void toggleMenu() {
        initMenuAnim();
        if (read_ll_bottom_menu.getVisibility() == View.VISIBLE) {
            read_ll_bottom_menu.setVisibility(View.GONE);
        }
        if (rl_top.getVisibility() == View.VISIBLE) {
            rl_top.setVisibility(View.GONE);
        }
        if (llShezhi.getVisibility() == View.VISIBLE) {
            llShezhi.setVisibility(View.GONE);
        }
        if (llDian.getVisibility() == View.VISIBLE) {
            llDian.setVisibility(View.GONE);
        }

        hideSystemBar();
    }

    /**
     * Shows the status bar while the menus are open.
     */
    private void showSystemBar() {
        SystemBarUtils.showUnStableStatusBar(this);
    }

    /**
     * Hides the status bar again; called from onCreate and whenever the menus close.
     */
    private void hideSystemBar() {
        SystemBarUtils.hideStableStatusBar(this);
    }

    /**
     * Flips between day and night. Leaving night mode sets the reader_bg_2 background and black
     * text; entering it sets a black background and white text. The new state is then saved into
     * the settings.
     */
    private void toggleNightMode() {
        if (isNightMode) {
            isNightMode = false;
            readTvNightMode.setText("月间");
            mReaderView.setBackgroundColor(getResources().getColor(R.color.reader_bg_2));
            // 白天模式（字体为黑色）
            ColorsConfig colorsConfig = new ColorsConfig();
            colorsConfig.setTextColor(getResources().getColor(R.color.black));
            colorsConfig.setBatteryColor(getResources().getColor(R.color.black));
            mReaderView.setColorsConfig(colorsConfig);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.shu_nei_pic5);
            readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            // Saving after each flip keeps the stored isNight equal to isNightMode, so initReader
            // restores the same mode next time.
            readSetingBean.setNight(false);
            BaseApp.getmUtil().setSetting(readSetingBean);

        } else {
            isNightMode = true;
            readTvNightMode.setText("日间");
            //夜间模式
            mReaderView.setBackgroundColor(getResources().getColor(R.color.black));
            // 夜间模式（字体为白色）
            ColorsConfig colorsConfig = new ColorsConfig();
            colorsConfig.setTextColor(getResources().getColor(R.color.white));
            colorsConfig.setBatteryColor(getResources().getColor(R.color.white));
            mReaderView.setColorsConfig(colorsConfig);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.day);
            readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            readSetingBean.setNight(true);
            BaseApp.getmUtil().setSetting(readSetingBean);
        }
    }

    /**
     * Sets every swatch back to its unselected drawable, so that the caller can mark just one
     * swatch as selected.
     */
    public void resetBg() {
        tvBg01.setBackground(getResources().getDrawable(R.drawable.circle_bg_01));
        tvBg02.setBackground(getResources().getDrawable(R.drawable.circle_bg_02));
        tvBg03.setBackground(getResources().getDrawable(R.drawable.circle_bg_03));
        tvBg04.setBackground(getResources().getDrawable(R.drawable.circle_bg_04));
    }

    /**
     * One handler for all bound buttons, switching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_add, R.id.iv_dot, R.id.read_tv_category, R.id.read_tv_night_mode,
            R.id.read_tv_setting, R.id.read_tv_pre_chapter, R.id.read_tv_next_chapter,
            R.id.tv_small, R.id.tv_big, R.id.tv_bg_01, R.id.tv_bg_02, R.id.tv_bg_03, R.id.tv_bg_04,
            R.id.tv_type_01, R.id.tv_type_02, R.id.tv_type_03})
    public void onViewClicked(View view) {
        TurnStatus status;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.read_tv_category:
                // A new popup is built on each tap from the current chapter list, title and
                // chapterCurrentIndex; onChapterChanged dismisses it after a jump.
                leftMenuPopup = new LeftMenuPopup(this, mAdapter.getChapterList(), title, mReaderView, readSbChapterProgress, chapterCurrentIndex, 2);
                leftMenuPopup.setMyOnclickListener(new LeftMenuPopup.MyOnclickListener() {
                    @Override
                    public void click(int progress) {
                        // isMenuEnter links the loading dialog shown here to the close in
                        // onChapterChanged; the chapter opens at character 0.
                        isMenuEnter = true;
                        LoadingUtils.showDialogForLoading(Cache2ReaderActivity.this, "正在加载。。。");
                        TurnStatus status = mReaderView.getReaderManager().toSpecifiedChapter(progress, 0, true);
                        if (status == TurnStatus.LOAD_SUCCESS) {
                            mReaderView.invalidateBothPage();
                            readSbChapterProgress.setProgress(progress);
                        } else if (status == TurnStatus.DOWNLOADING) {
                            readSbChapterProgress.setProgress(progress);
                        }
                    }
                });
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .hasStatusBar(true)
                        .asCustom(leftMenuPopup)
                        .show();
                break;
            case R.id.read_tv_night_mode:
                toggleNightMode();
                break;
            case R.id.read_tv_pre_chapter:
                // On LOAD_SUCCESS or DOWNLOADING the bar moves back by one chapter, and SeekBar
                // keeps the value between 0 and its max; at the first chapter a toast is shown
                // instead.
                status = mReaderView.getReaderManager().toPrevChapter();
                if (status == TurnStatus.LOAD_SUCCESS) {
                    mReaderView.invalidateBothPage();
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() - 1);
                } else if (status == TurnStatus.DOWNLOADING) {
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() - 1);
                } else if (status == TurnStatus.NO_PREV_CHAPTER) {
                    ToolsUtils.showInfo("没有上一章啦");
                }

                break;
            case R.id.read_tv_setting:
                // toggleMenu(false) runs first. It loads mBottomInAnim, which the next line uses,
                // and closes the bottom menu and top bar if they are open before the settings
                // panel slides in.
                toggleMenu(false);
                llShezhi.startAnimation(mBottomInAnim);
                llShezhi.setVisibility(View.VISIBLE);
                break;
            case R.id.read_tv_next_chapter:
                status = mReaderView.getReaderManager().toNextChapter();
                if (status == TurnStatus.LOAD_SUCCESS) {
                    mReaderView.invalidateBothPage();
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() + 1);
                } else if (status == TurnStatus.DOWNLOADING) {
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() + 1);
                } else if (status == TurnStatus.NO_NEXT_CHAPTER) {
                    ToolsUtils.showInfo("没有下一章啦");
                }
                break;
            case R.id.tv_small:
                // Lowers the size only while it is above 20: from 21 it drops to 20, and at 20 it
                // stays, though the value is still applied and saved.
                if (textSize > 20) textSize--;
                tvSize.setText("" + textSize);
                mReaderView.setTextSize(textSize);
                readSetingBean.setZihao(textSize);
                BaseApp.getmUtil().setSetting(readSetingBean);
                break;
            case R.id.tv_big:
                // Raises the size only from 20 to 99: 99 becomes 100, and 100 stays 100.
                if (textSize >= 20 && textSize < 100) textSize++;
                tvSize.setText("" + textSize);
                mReaderView.setTextSize(textSize);
                readSetingBean.setZihao(textSize);
                BaseApp.getmUtil().setSetting(readSetingBean);
                break;
            case R.id.tv_type_01:
                // Each type button saves its fanye code, highlights itself and sets the same
                // effect as the matching case in initReader.
                readSetingBean.setFanye(1);
                BaseApp.getmUtil().setSetting(readSetingBean);
                tvType01.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                tvType02.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType03.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType01.setTextColor(getResources().getColor(R.color.theme_color));
                tvType02.setTextColor(getResources().getColor(R.color.theme_black));
                tvType03.setTextColor(getResources().getColor(R.color.theme_black));
                mReaderView.setEffect(new EffectOfRealBothWay(this));
                break;
            case R.id.tv_type_02:
                readSetingBean.setFanye(2);
                BaseApp.getmUtil().setSetting(readSetingBean);
                tvType01.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType02.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                tvType03.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType01.setTextColor(getResources().getColor(R.color.theme_black));
                tvType02.setTextColor(getResources().getColor(R.color.theme_color));
                tvType03.setTextColor(getResources().getColor(R.color.theme_black));
                mReaderView.setEffect(new EffectOfCover(this));
                break;
            case R.id.tv_type_03:
                readSetingBean.setFanye(3);
                BaseApp.getmUtil().setSetting(readSetingBean);
                tvType01.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType02.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType03.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                tvType01.setTextColor(getResources().getColor(R.color.theme_black));
                tvType02.setTextColor(getResources().getColor(R.color.theme_black));
                tvType03.setTextColor(getResources().getColor(R.color.theme_color));
                mReaderView.setEffect(new EffectOfSlide(this));
                break;
            case R.id.tv_bg_01:
                // Each swatch saves beijing and sets the background, then resetBg clears all
                // swatches before this one is marked; the background changes even while night mode
                // is on.
                readSetingBean.setBeijing(1);
                BaseApp.getmUtil().setSetting(readSetingBean);
                mReaderView.setBackgroundColor(getResources().getColor(R.color.white));
                resetBg();
                tvBg01.setBackground(getResources().getDrawable(R.drawable.circle_bg_01_1));
                break;
            case R.id.tv_bg_02:
                readSetingBean.setBeijing(2);
                BaseApp.getmUtil().setSetting(readSetingBean);
                mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_2));
                resetBg();
                tvBg02.setBackground(getResources().getDrawable(R.drawable.circle_bg_02_1));
                break;
            case R.id.tv_bg_03:
                readSetingBean.setBeijing(3);
                BaseApp.getmUtil().setSetting(readSetingBean);
                mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_3));
                resetBg();
                tvBg03.setBackground(getResources().getDrawable(R.drawable.circle_bg_03_1));
                break;
            case R.id.tv_bg_04:
                readSetingBean.setBeijing(4);
                BaseApp.getmUtil().setSetting(readSetingBean);
                mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_4));
                resetBg();
                tvBg04.setBackground(getResources().getDrawable(R.drawable.circle_bg_04_1));
                break;
        }
    }

    /**
     * 上一页：KEYCODE_VOLUME_UP
     * 下一页KEYCODE_VOLUME_DOWN
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume key presses are consumed on the way down so the system volume does not change;
        // the page turn happens in onKeyUp, once per press.
        if(keyCode== KeyEvent.KEYCODE_VOLUME_UP || keyCode== KeyEvent.KEYCODE_VOLUME_DOWN){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume down turns forward and volume up turns back. These calls go straight to the
        // manager, so the end-of-book toasts in the PageChangedCallback are not shown, and both
        // pages are redrawn whatever status comes back.
        if(keyCode== KeyEvent.KEYCODE_VOLUME_DOWN){//音量减小
            mReaderView.getReaderManager().toNextPage();
            mReaderView.invalidateBothPage();
            return true;
        }
        if(keyCode== KeyEvent.KEYCODE_VOLUME_UP){//音量变大
            mReaderView.getReaderManager().toPrevPage();
            mReaderView.invalidateBothPage();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
