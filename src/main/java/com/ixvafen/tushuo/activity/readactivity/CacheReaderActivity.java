/*
 * An Android reading screen that shows a book's locally stored chapter list in a page-turning
 * ReaderView. It adds top and bottom menus, a chapter seek bar, a chapter catalog popup, and
 * settings for night mode, text size, background and page-turn effect. onCreate takes the book and
 * chapter from the intent, prefers the chapter key saved in read history, then runs initReader,
 * initData and initViews in that order. Each chapter change is written back to read history and
 * updates the current index that the catalog popup is opened with. The chapter jumps made here set
 * the seek bar's progress to the target chapter's position in the list.
 */
package com.ixvafen.tushuo.activity.readactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class CacheReaderActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.normal_reader_view)
    ReaderView normalReaderView;
    @BindView(R.id.read_tv_category)
    TextView readTvCategory;
    @BindView(R.id.read_tv_night_mode)
    TextView readTvNightMode;
    @BindView(R.id.read_tv_setting)
    TextView readTvSetting;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar readSbChapterProgress;
    @BindView(R.id.read_tv_pre_chapter)
    TextView readTvPreChapter;
    @BindView(R.id.read_tv_next_chapter)
    TextView readTvNextChapter;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout readLlBottomMenu;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_small)
    XUIAlphaTextView tvSmall;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_big)
    XUIAlphaTextView tvBig;
    @BindView(R.id.tv_bg_01)
    XUIAlphaTextView tvBg01;
    @BindView(R.id.tv_bg_02)
    XUIAlphaTextView tvBg02;
    @BindView(R.id.tv_bg_03)
    XUIAlphaTextView tvBg03;
    @BindView(R.id.tv_bg_04)
    XUIAlphaTextView tvBg04;
    @BindView(R.id.tv_type_01)
    XUIAlphaTextView tvType01;
    @BindView(R.id.tv_type_02)
    XUIAlphaTextView tvType02;
    @BindView(R.id.tv_type_03)
    XUIAlphaTextView tvType03;
    @BindView(R.id.ll_shezhi)
    LinearLayout llShezhi;
    /**
     * Second references to the bottom menu and top bar, filled by findViewById in initViews; both
     * toggleMenu methods read these, so they rely on initViews having run.
     */
    private LinearLayout read_ll_bottom_menu;
    private RelativeLayout rl_top;

    /**
     * False means day colours; toggleNightMode flips it and rebuilds the reader's colours to
     * match.
     */
    private boolean isNightMode = false;

    Animation mTopInAnim;
    Animation mTopOutAnim;
    Animation mBottomInAnim;
    Animation mBottomOutAnim;
    /**
     * Defaults to 0 when the intent carries no "book_id"; it is also the key for the read-history
     * lookup and for every history row written here.
     */
    int book_id;
    int chapter_id;
    /**
     * Key of the chapter to open first: the intent's value, replaced in onCreate by the
     * read-history key when a history row exists.
     */
    String chapter_key;
    /**
     * Key of the chapter currently shown, updated on the UI thread each time onChapterChanged
     * fires.
     */
    String crrent_chapter_key;
    String title;
    private ReaderView mReaderView;
    /**
     * Maps each ChapterBean to the reader's cache key, chapter title, content text and server
     * request; its chapter list is what all chapter indices in this class refer to.
     */
    private ReaderView.Adapter<ChapterBean, ChapterContentBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initReader, which builds the ReaderManager from mContext.
        mContext = this;
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        hideSystemBar();
        Intent intent = getIntent();
        book_id = intent.getIntExtra("book_id", 0);
        chapter_id = intent.getIntExtra("chapter_id", 0);
        chapter_key = intent.getStringExtra("chapter_key");
        // A stored history row for this book overrides the intent's chapter key, so the book
        // reopens where it was last left.
        TbReadHistory historyBean = AppDatabase.getInstance().ReadHistoryDao().getEntity(book_id);
        if (historyBean != null) {
            chapter_key = historyBean.chapter_key;
        }
        crrent_chapter_key = chapter_key;
        title = intent.getStringExtra("title");
        // The layout must be set before ButterKnife.bind, or the @BindView fields would have no
        // views to bind.
        setContentView(R.layout.activity_huancun_reader);
        ButterKnife.bind(this);
        try {
            // onCreate runs on the main thread, where runOnUiThread executes the Runnable at once,
            // so the three init calls finish before onCreate returns; initReader must come first
            // because initData uses mAdapter and mReaderView.
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    initReader();
                    initData();
                    initViews();
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void initViews() {
        read_ll_bottom_menu = findViewById(R.id.read_ll_bottom_menu);
        rl_top = findViewById(R.id.rl_top);
        readSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only the release of the thumb moves the reader, so dragging across many chapters
            // triggers one load instead of one per step.
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Progress is used directly as the chapter index, valid because initData sets the
                // maximum to the list size minus one; the reader opens page 0 of that chapter.
                TurnStatus status = mReaderView.getReaderManager().toSpecifiedChapter(progress, 0, true);
                if (status == TurnStatus.LOAD_SUCCESS) {
                    // Only a finished load redraws both pages here; other statuses are not handled
                    // in this method.
                    mReaderView.invalidateBothPage();
                }
            }
        });
        readSbChapterProgress.setProgress(0);
    }

    private void initReader() {
        BaseApp.getmUtil().getUserId();
        mReaderView = (ReaderView) findViewById(R.id.normal_reader_view);
        // The same reader_bg_2 colour that toggleNightMode restores for day mode, so the first
        // start matches isNightMode being false.
        mReaderView.setBackgroundColor(getResources().getColor(R.color.reader_bg_2));
        final ReaderView.ReaderManager readerManager = new ReaderView.ReaderManager(mContext);
        mReaderView.setReaderManager(readerManager);
        mAdapter = new ReaderView.Adapter<ChapterBean, ChapterContentBean>() {
            @Override
            public String obtainCacheKey(ChapterBean chapterData) {
                // Chapters are cached by chapter_key, so two chapters with the same key would
                // share one cache entry.
                return chapterData.chapter_key;
            }

            @Override
            public String obtainChapterName(ChapterBean chapter) {
                return chapter.title;
            }

            @Override
            public String obtainChapterContent(ChapterContentBean chapterContent) {
                // A content that StringUtil reports as empty is returned as an empty string, so
                // the reader gets text to lay out.
                if (StringUtil.isEmpty(chapterContent.content)) {
                    chapterContent.content = "";
                }
                return chapterContent.content;
            }

            @Override
            public Request requestParams(ChapterBean chapterData) {
                // A POST to the server_url string resource plus the book_info_details path,
                // carrying the current user id and the chapter's id and key as URL parameters.
                return new Request.Builder().baseUrl(BaseApp.getContext().getString(R.string.server_url) + "index.php/api/Login/book_info_details")
                        .addUrlParams("uid", BaseApp.getmUtil().getUserId())
                        .addUrlParams("chapter_id", chapterData.getChapter_id())
                        .addUrlParams("chapter_key", chapterData.getChapter_key())
                        .post()
                        .build();
            }

            @Override
            public ChapterContentBean downLoad(ChapterBean chapterData) {
                return null;
            }
        };
        mReaderView.setAdapter(mAdapter);
        // At this point no chapter list is set; initData sets the list and calls
        // notifyDataSetChanged again once it arrives.
        mAdapter.notifyDataSetChanged();
        mReaderView.setPageChangedCallback(new PageChangedCallback() {

            @Override
            public TurnStatus toPrevPage() {
                readerManager.getReaderResolve().getPageIndex();
                readerManager.getReaderResolve().getChapterIndex();
                // The manager does the turn; this callback adds a notice when the turn fails at
                // the first chapter, and returns the status unchanged to the view.
                TurnStatus status = readerManager.toPrevPage();
                if (status == TurnStatus.NO_PREV_CHAPTER) {
                    ToolsUtils.showInfo("没有上一页啦");
                }
                return status;
            }

            @Override
            public TurnStatus toNextPage() {
                readerManager.getReaderResolve().getPageIndex();
                readerManager.getReaderResolve().getChapterIndex();
                // Mirror of toPrevPage, showing a notice when the turn fails at the end of the
                // last chapter.
                TurnStatus status = readerManager.toNextPage();
                if (status == TurnStatus.NO_NEXT_CHAPTER) {
                    ToolsUtils.showInfo("没有下一页啦");
                }
                return status;
            }
        });
        mReaderView.getReaderManager().setOnReaderWatcherListener(new OnReaderWatcherListener() {
            @Override
            public void onChapterDownloadStart(int index) {
            }

            @Override
            public void onChapterDownloadError(int index) {
            }

            @Override
            public void onChapterDownloadSuccess(int index) {
            }


            @Override
            public void onPageChanged(int index) {
            }

            @Override
            public void onChapterChanged(final int chapterIndex, int pageIndex) {
                ToolsUtils.print("章节", "第" + chapterIndex + "章结束");
                // chapterIndex indexes the adapter's chapter list, the same list set in initData.
                final ChapterBean item = mAdapter.getChapterList().get(chapterIndex);
                ToolsUtils.print("章节内容：", new Gson().toJson(item));
                TbReadHistory histroy = new TbReadHistory();
                histroy.bookId = book_id;
                histroy.chapter_key = item.getChapter_key();
                histroy.chapter_name = item.getTitle();

                // Writes a history row for this book holding the chapter's key and title, so the
                // next onCreate reopens this chapter.
                AppDatabase.getInstance().ReadHistoryDao().addOrUpdateByPreview(histroy);
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        try {
                            // isMenuEnter is set only by a catalog selection, which also opened
                            // the loading dialog; the first chapter change after it closes that
                            // dialog.
                            if (isMenuEnter) {
                                isMenuEnter = false;
                                LoadingUtils.closeLoading();
                            }
                            // The current key and index are only moved for a non-empty list and a
                            // non-negative index; chapterCurrentIndex is what the next catalog
                            // popup is opened with.
                            if (mAdapter.getChapterList().size() > 0 && chapterIndex >= 0) {
                                crrent_chapter_key = item.getChapter_key();
                                chapterCurrentIndex = chapterIndex;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });
        mReaderView.setCenterClickListener(new ReaderView.CenterClickListener() {
            @Override
            public boolean movention(MotionEvent e) {
                // Worked example on a 1080×1920 screen: widthPixels / 2 is 540, so x must lie
                // strictly between 340 and 740, and y strictly between 760 and 1160; a touch at
                // (540, 960) is inside, one at (740, 960) is not.
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int widthPixels = dm.widthPixels;
                int heightPixels = dm.heightPixels;
                // a touch within 200px of the screen centre toggles the menu instead of turning the page
                int inCenterX = e.getX() < (widthPixels / 2) + 200 ? e.getX() > (widthPixels / 2) - 200 ? 1 : 0 : 0;
                int inCenterY = e.getY() < (heightPixels / 2) + 200 ? e.getY() > (heightPixels / 2) - 200 ? 1 : 0 : 0;
                if (inCenterX != 0 && inCenterY != 0) {
                    // Only the down event of a centre touch toggles the menu, so the move and up
                    // events of the same gesture do not toggle it again.
                    if (e.getAction() == MotionEvent.ACTION_DOWN) {
                        toggleMenu(false);
                    }
                    return false;
                }
                // With isPass false, touches outside the centre box are not given to the page
                // effect.
                if (!isPass) {
                    return false;
                }
                // The current page effect, set through the tv_type buttons, handles the touch;
                // when it returns true every open menu and the system bar are hidden.
                if (mReaderView.getEffect().onTouchEvent(e)) {
                    toggleMenu();
                }
                return true;
            }
        });
    }


    private void initData() {
        // Loads the chapter list for book_id from local storage; the reader only has chapters once
        // onSuccess has set them on the adapter.
        LocalServer.getLocalChapterList(book_id, new LocalServer.OnResponseCallback() {
            @Override public void onSuccess(List<ChapterBean> list) {
                mAdapter.setChapterList(list);
                // Seek bar positions 0 to size minus one line up with chapter indices, e.g. 12
                // chapters give a maximum of 11.
                readSbChapterProgress.setMax(list.size() - 1);
                mAdapter.notifyDataSetChanged();
                // The chapter read last opens first; without one, the reader opens chapter 0.
                for (int i = 0; i < list.size(); i++) {
                    // The loop stops at the first chapter whose key matches, so with duplicate
                    // keys the earliest one opens.
                    if (!list.get(i).chapter_key.equals(chapter_key)) continue;
                    if (mReaderView.getReaderManager().toSpecifiedChapter(i, 0, true) == TurnStatus.LOAD_SUCCESS) {
                        mReaderView.invalidateBothPage();
                    }
                    readSbChapterProgress.setProgress(i);
                    break;
                }
            }

            @Override public void onError(Exception e) {

            }
        });
    }

    int lastChapter = 1;
    int page = 1;
    /**
     * Read only by the centre-click listener, where false stops touches reaching the page effect.
     */
    boolean isPass = true;

    /**
     * Reloaded on every toggle, so a fresh set of animations exists before any menu animates; the
     * out animations are shortened to 200 ms.
     */
    private void initMenuAnim() {
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * A three-step cycle on each call: open bottom menu, hide both bars and the system bar; else
     * open settings panel, hide only that panel; else slide both bars in and show the system bar.
     */
    private void toggleMenu(boolean istrue) {
        initMenuAnim();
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
     * Hides the bottom menu, top bar and settings panel if shown and always hides the system bar,
     * so a page turn never leaves a menu on screen.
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
        hideSystemBar();
    }

    protected Context mContext;

    private void showSystemBar() {
        SystemBarUtils.showUnStableStatusBar(this);
    }

    boolean isMenuEnter = false;

    private void hideSystemBar() {
        SystemBarUtils.hideStableStatusBar(this);
    }


    /**
     * Each switch builds a new ColorsConfig holding only text and battery colours, white on black
     * for night and black on the reader_bg_2 background for day, and swaps the button's label and
     * top icon.
     */
    private void toggleNightMode() {
        if (isNightMode) {
            isNightMode = false;
            readTvNightMode.setText("月间");
            mReaderView.setBackgroundColor(getResources().getColor(R.color.reader_bg_2));
            ColorsConfig config = new ColorsConfig();
            config.setTextColor(getResources().getColor(R.color.black));
            config.setBatteryColor(getResources().getColor(R.color.black));
            mReaderView.setColorsConfig(config);
            Drawable draw = ContextCompat.getDrawable(this, R.mipmap.shu_nei_pic5);
            readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, draw, null, null);
        } else {
            isNightMode = true;
            readTvNightMode.setText("日间");
            mReaderView.setBackgroundColor(getResources().getColor(R.color.black));
            ColorsConfig config = new ColorsConfig();
            config.setTextColor(getResources().getColor(R.color.white));
            config.setBatteryColor(getResources().getColor(R.color.white));
            mReaderView.setColorsConfig(config);
            Drawable draw = ContextCompat.getDrawable(this, R.mipmap.day);
            readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, draw, null, null);
        }
    }

    BuyBookPopup buyBookPopup;
    LeftMenuPopup leftMenuPopup;
    /**
     * Passed to LeftMenuPopup when the catalog opens; starts at 0 until the first
     * onChapterChanged.
     */
    int chapterCurrentIndex = 0;
    /**
     * Reader text size, kept within 20 to 100 by the tv_small and tv_big buttons.
     */
    int textSize = 60;

    @OnClick({R.id.iv_back, R.id.ll_add, R.id.iv_dot, R.id.read_tv_category, R.id.read_tv_night_mode, R.id.read_tv_setting,
            R.id.read_tv_pre_chapter, R.id.read_tv_next_chapter, R.id.tv_small, R.id.tv_big,
            R.id.tv_bg_01, R.id.tv_bg_02, R.id.tv_bg_03, R.id.tv_bg_04, R.id.tv_type_01, R.id.tv_type_02,
            R.id.tv_type_03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.read_tv_category:
                // The popup gets the chapter list, title, reader, seek bar and current index; it
                // is rebuilt on each open so it starts from the latest chapterCurrentIndex.
                leftMenuPopup = new LeftMenuPopup(CacheReaderActivity.this, mAdapter.getChapterList(), title, mReaderView, readSbChapterProgress, chapterCurrentIndex, 2);
                leftMenuPopup.setMyOnclickListener(new LeftMenuPopup.MyOnclickListener() {
                    @Override public void click(int position) {
                        // Set before the load so the onChapterChanged this jump causes knows to
                        // close the loading dialog shown next.
                        isMenuEnter = true;
                        LoadingUtils.showDialogForLoading(CacheReaderActivity.this, "正在玩命加载。。。");
                        TurnStatus status = mReaderView.getReaderManager().toSpecifiedChapter(position, 0, true);
                        if (status == TurnStatus.LOAD_SUCCESS) {
                            mReaderView.invalidateBothPage();
                            readSbChapterProgress.setProgress(position);
                        } else if (status == TurnStatus.DOWNLOADING) {
                            readSbChapterProgress.setProgress(position);
                        }
                    }
                });
                new XPopup.Builder(CacheReaderActivity.this)
                        .enableDrag(false)
                        .hasStatusBar(true)
                        .asCustom(leftMenuPopup)
                        .show();
                break;
            case R.id.read_tv_night_mode:
                toggleNightMode();
                break;
            case R.id.read_tv_setting:
                // The settings button lives in the bottom menu, so this call finds that menu
                // visible and hides both bars; it also loads mBottomInAnim, which the next line
                // plays.
                toggleMenu(false);
                llShezhi.startAnimation(mBottomInAnim);
                llShezhi.setVisibility(View.VISIBLE);
                break;
            case R.id.read_tv_pre_chapter:
                TurnStatus preStatus = mReaderView.getReaderManager().toPrevChapter();
                if (preStatus == TurnStatus.LOAD_SUCCESS) {
                    mReaderView.invalidateBothPage();
                    // Moves the seek bar by one on the assumption that it already shows the
                    // current chapter, e.g. progress 5 becomes 4; a failed turn at the first
                    // chapter leaves it as is and shows a notice.
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() - 1);
                } else if (preStatus == TurnStatus.DOWNLOADING) {
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() - 1);
                } else if (preStatus == TurnStatus.NO_PREV_CHAPTER) {
                    ToolsUtils.showInfo("没有上一章啦");
                }
                break;
            case R.id.read_tv_next_chapter:
                TurnStatus nextStatus = mReaderView.getReaderManager().toNextChapter();
                if (nextStatus == TurnStatus.LOAD_SUCCESS) {
                    mReaderView.invalidateBothPage();
                    // Mirror of the previous-chapter case: progress 5 becomes 6 on success or
                    // while downloading, and a notice is shown past the last chapter.
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() + 1);
                } else if (nextStatus == TurnStatus.DOWNLOADING) {
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() + 1);
                } else if (nextStatus == TurnStatus.NO_NEXT_CHAPTER) {
                    ToolsUtils.showInfo("没有下一章啦");
                }
                break;
            case R.id.tv_small:
                // Lowers the size by one but never below 20, e.g. 60 becomes 59; at 20 the label
                // and reader are set to the unchanged value.
                if (textSize > 20) {
                    textSize = textSize - 1;
                }
                tvSize.setText("" + textSize);
                mReaderView.setTextSize(textSize);
                break;
            case R.id.tv_big:
                // Raises the size by one up to 100; at 100 the value stays and is applied again.
                if (textSize >= 20 && textSize < 100) {
                    textSize = textSize + 1;
                }
                tvSize.setText("" + textSize);
                mReaderView.setTextSize(textSize);
                break;
            case R.id.tv_bg_01:
                // The background buttons change only the background colour, leaving the text and
                // battery colours last set by toggleNightMode.
                mReaderView.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_bg_02:
                mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_2));
                break;
            case R.id.tv_bg_03:
                mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_3));
                break;
            case R.id.tv_bg_04:
                mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_4));

                break;

            case R.id.tv_type_01:
                // Each effect button marks itself with the blue outline and theme colour and
                // resets the other two to gray and black, so exactly one looks selected.
                tvType01.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                tvType02.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType03.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType01.setTextColor(getResources().getColor(R.color.theme_color));
                tvType02.setTextColor(getResources().getColor(R.color.theme_black));
                tvType03.setTextColor(getResources().getColor(R.color.theme_black));
                // A new effect object is created on every tap; the centre-click listener sends
                // touches to whichever effect is current.
                mReaderView.setEffect(new EffectOfRealBothWay(CacheReaderActivity.this));
                break;
            case R.id.tv_type_02:
                tvType01.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType02.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                tvType03.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType01.setTextColor(getResources().getColor(R.color.theme_black));
                tvType02.setTextColor(getResources().getColor(R.color.theme_color));
                tvType03.setTextColor(getResources().getColor(R.color.theme_black));
                mReaderView.setEffect(new EffectOfCover(CacheReaderActivity.this));
                break;
            case R.id.tv_type_03:
                tvType01.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType02.setBackground(getDrawable(R.drawable.radius_solid_gray30));
                tvType03.setBackground(getDrawable(R.drawable.radius_no_solid_blue2));
                tvType01.setTextColor(getResources().getColor(R.color.theme_black));
                tvType02.setTextColor(getResources().getColor(R.color.theme_black));
                tvType03.setTextColor(getResources().getColor(R.color.theme_color));
                mReaderView.setEffect(new EffectOfSlide(CacheReaderActivity.this));

                break;
        }
    }
}
