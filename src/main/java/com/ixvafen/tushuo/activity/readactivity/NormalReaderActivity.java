/*
 * Displays a book chapter by chapter in a paged ReaderView and controls who may read past the free
 * chapters. onCreate takes the book and chapter from the Intent and lets a saved read history
 * override the starting chapter key and character offset. initReader then loads the chapter list,
 * applies stored reader settings and wires the page, chapter and touch callbacks. On each chapter
 * change at or past getFreePageSize the text is hidden, and book_check_spend decides between
 * showing it, opening BuyBookPopup or calling bookPay. isPass records that outcome and gates
 * page-turn touches, and onDestroy saves the reading position.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.reader.TurnStatus;
import com.dramebex.reader.config.ColorsConfig;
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
import com.ixvafen.tushuo.activity.MyShelfActivity;
import com.ixvafen.tushuo.adapter.BookContentAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.beans.ChapterContentBean;
import com.ixvafen.tushuo.beans.PayEvent;
import com.ixvafen.tushuo.beans.ReadSetingBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.database.tb.TbBookChapter;
import com.ixvafen.tushuo.database.tb.TbReadHistory;
import com.ixvafen.tushuo.localtest.LocalServer;
import com.ixvafen.tushuo.network.BaseEntityRes;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.AESCrypt;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.JsonUtils;
import com.ixvafen.tushuo.utils.LoadingUtils;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.SystemBarUtils;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.widget.BuyBookPopup;
import com.ixvafen.tushuo.widget.ConfirmAddPopup;
import com.ixvafen.tushuo.widget.LeftMenuPopup;
import com.ixvafen.tushuo.widget.ScaleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读器页面，可以监听章节切换
 */
public class NormalReaderActivity extends AppCompatActivity {
    /**
     * Set to this activity at the start of onCreate. initReader passes it to the ReaderManager
     * constructor, so it must be assigned before initReader runs.
     */
    protected Context mContext;
    /**
     * The same ReaderView as normalReaderView, looked up again in initReader. Every page turn,
     * chapter jump, effect, color and text-size change goes through this reference.
     */
    private ReaderView mReaderView;
    /**
     * BookContentAdapter created in initReader. Its chapter list is filled from LocalServer and
     * indexed by onChapterChanged, the seek bar and LeftMenuPopup, so a chapter index always means
     * a position in this list.
     */
    private ReaderView.Adapter<ChapterBean, ChapterContentBean> mAdapter;
    /**
     * Kept in step with readSetingBean.isNight: initReader copies it from the saved setting, and
     * toggleNightMode flips both together.
     */
    private boolean isNightMode = false;
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until that call,
     * so nothing may touch them earlier.
     */
    @BindView(R.id.read_tv_category)
    TextView readTvCategory;
    @BindView(R.id.read_tv_night_mode)
    TextView readTvNightMode;
    @BindView(R.id.read_tv_setting)
    TextView readTvSetting;
    @BindView(R.id.read_tv_pre_chapter)
    TextView readTvPreChapter;
    @BindView(R.id.read_tv_next_chapter)
    TextView readTvNextChapter;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar readSbChapterProgress;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout readLlBottomMenu;
    @BindView(R.id.normal_reader_view)
    ReaderView normalReaderView;
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Book and chapter ids come from the launching Intent and are 0 when the extra is absent.
     * chapter_id is later overwritten by onChapterChanged with the chapter currently shown.
     */
    int book_id;
    int chapter_id;
    /**
     * Starting chapter key. It holds the Intent value, which is replaced by the read history's key
     * when a history row exists for book_id; initReader searches the chapter list for it.
     */
    String chapter_key;
    String title;
    /**
     * Book details passed as a Serializable extra. They are used to build BuyBookPopup, to read
     * is_auto_book and to store the catalog when caching.
     */
    BookInfoBean bookInfoBean;
    /**
     * A value of 0 means the book is not on the shelf. It selects the add button's label, the
     * shelf request in llAdd and the confirm popup in onBackPressed, and it is set to 1 after a
     * successful add.
     */
    int is_bookshelf;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.ll_huancun)
    LinearLayout llHuancun;
    @BindView(R.id.ll_dian)
    LinearLayout llDian;
    @BindView(R.id.tv_jiazaizhong)
    TextView tvJiazaizhong;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_big)
    XUIAlphaTextView tvBig;
    @BindView(R.id.tv_small)
    XUIAlphaTextView tvSmall;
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
    @BindView(R.id.guide_line_center_horizontal)
    Guideline guideLineCenterHorizontal;
    @BindView(R.id.guideline_0point333)
    Guideline guideline0point333;
    @BindView(R.id.guideline_0point666)
    Guideline guideline0point666;
    @BindView(R.id.read_guide_layout)
    ConstraintLayout readGuideLayout;
    @BindView(R.id.center)
    ImageView center;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.finger)
    ScaleImageView finger;
    /**
     * Font size used when no saved setting exists. tv_big raises it by one only while it lies in
     * 20..99, and tv_small lowers it by one only while it is above 20. Example: at 100, tv_big
     * leaves it at 100; at 21, tv_small gives 20 and then leaves it there.
     */
    int textSize = 60;
    /**
     * Saved reader settings. initReader replaces a null result with a new ReadSetingBean, so the
     * menu handlers can write to it before calling setSetting.
     */
    ReadSetingBean readSetingBean;
    int lastChapter = 1;
    int page = 1;
    /**
     * Whether the current chapter may be read. While it is false, touches outside the center
     * region are not passed to the page effect. onChapterChanged, bookPay and a PayEvent of type 2
     * set it true, and a 400 from book_check_spend sets it false.
     */
    boolean isPass = false;//一开始不通过
    /**
     * Purchase popup for the check path in onChapterChanged, created once and reused.
     * buyBookPopup1 is the one bookPay opens after a failed purchase. Both are dismissed when a
     * purchase succeeds or a type 2 PayEvent arrives.
     */
    BuyBookPopup buyBookPopup;
    BuyBookPopup buyBookPopup1;
    /**
     * Catalog popup, rebuilt on every read_tv_category click. It is kept so that unlocking or
     * buying a chapter can dismiss it.
     */
    LeftMenuPopup leftMenuPopup;
    /**
     * Set when a chapter is picked from the catalog and a loading dialog is shown. The next
     * onChapterChanged closes the dialog and clears the flag.
     */
    boolean isMenuEnter = false;
    /**
     * Key of the chapter currently shown. It starts from chapter_key and is updated in
     * onChapterChanged; shelf and cache requests send it together with chapter_id.
     */
    String crrent_chapter_key;
    /**
     * Index of the current chapter in the adapter list. The cache action compares it with
     * getFreePageSize, and LeftMenuPopup receives it when it opens.
     */
    int chapterCurrentIndex = 0;
    /**
     * Page index within the chapter, taken from onPageChanged; onDestroy stores it as pageIndex.
     */
    int currentPageIndex = 0;
    /**
     * Key of the chapter last reported by onChapterChanged, null until the first report. onDestroy
     * saves it, together with currentChapterTitle, to the read history.
     */
    String currentChapterKey;
    /**
     * Found by findViewById in initViews for the same ids as rlTop and readLlBottomMenu. Both
     * toggleMenu methods use these references, so initViews must have run before any toggle.
     */
    private RelativeLayout rl_top;
    private LinearLayout read_ll_bottom_menu;
    /**
     * Menu animations, reloaded by initMenuAnim on every toggle and null until the first
     * toggleMenu call.
     */
    Animation mTopInAnim;   //顶部菜单的进入动画
    Animation mTopInAnim2;
    Animation mTopOutAnim;
    Animation mBottomInAnim;
    Animation mBottomOutAnim;
    String currentChapterTitle;
    /**
     * Character offset from the read history. It is passed to toSpecifiedChapter so the saved
     * chapter reopens at the same place, and it stays 0 when there is no history.
     */
    int chatIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = NormalReaderActivity.this;
        // The status bar is set white with dark icons, then hidden right away; toggleMenu shows it
        // again together with the menus.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        hideSystemBar();
        Intent intent = getIntent();
        // Missing extras give 0 for the ids and null for chapter_key.
        book_id = intent.getIntExtra("book_id", 0);
        chapter_id = intent.getIntExtra("chapter_id", 0);
        chapter_key = intent.getStringExtra("chapter_key");

        // A read history row for this book takes priority over the Intent. Its chapter key
        // replaces the one passed in, and its charIndex becomes the offset to restore.
        TbReadHistory tbReadHistory = AppDatabase.getInstance().ReadHistoryDao().getEntity(book_id);
        if (tbReadHistory != null) {
            chapter_key = tbReadHistory.chapter_key;
            chatIndex = tbReadHistory.charIndex;
        }
        // crrent_chapter_key starts from the resolved key, so shelf and cache requests have a key
        // before the first chapter change.
        crrent_chapter_key = chapter_key;
        title = intent.getStringExtra("title");
        is_bookshelf = intent.getIntExtra("is_bookshelf", 0);
        bookInfoBean = (BookInfoBean) intent.getSerializableExtra("bookinfo");
        // The layout must be inflated before ButterKnife.bind. initReader runs before initViews so
        // that mReaderView exists when initViews wires the seek bar to it.
        setContentView(R.layout.activity_normal_reader);
        ButterKnife.bind(this);
        initReader();//初始化阅读器
        initViews();

        // The loading label stays visible until onChapterChanged first hides it. If the chapter
        // list never arrives, it is not hidden.
        tvJiazaizhong.setVisibility(View.VISIBLE);

        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Runs on the main thread for every PayEvent, but only type 2 is handled. That type marks the
     * chapter as readable and closes whichever purchase popup is showing; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEvent event) {
        if (event.getType() == 2) {
            isPass = true;
            if (buyBookPopup != null && buyBookPopup.isShown()) {
                buyBookPopup.dismiss();
            }
            if (buyBookPopup1 != null && buyBookPopup1.isShown()) {
                buyBookPopup1.dismiss();
            }
        }
    }

    /**
     * Wires the menu buttons that use plain click listeners, plus the chapter seek bar. It relies
     * on mReaderView, which initReader has already set.
     */
    private void initViews() {
        // The shelf button's text and icon follow is_bookshelf: 0 offers to add the book, and any
        // other value opens the shelf.
        if (is_bookshelf == 0) {
            ivAdd.setImageResource(R.mipmap.shu_xiang_pic3);
            tvAdd.setText("加入书架");
        } else {
            ivAdd.setImageResource(R.mipmap.shu_shujia1);
            tvAdd.setText("查看书架");
        }

        // The tap guide overlay is shown only while getGuide is true. Tapping left, right or
        // center in onViewClicked hides it and saves false, so it appears until the first such
        // tap.
        if (BaseApp.getmUtil().getGuide()) {
            readGuideLayout.setVisibility(View.VISIBLE);
        }


        // A View holds one click listener, so this replaces the ButterKnife binding for ll_add
        // made in onCreate. When the book is off the shelf it posts add_bookshelf with uid,
        // novel_id, chapter_id and the current chapter key passed through JiamiUtil.jiami;
        // otherwise it opens MyShelfActivity.
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (is_bookshelf == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", BaseApp.getmUtil().getUserId());
                    map.put("novel_id", book_id);
                    map.put("chapter_id", chapter_id);
                    map.put("chapter_key", crrent_chapter_key);
                    HttpUtils.add_bookshelf(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object o) {
                            ToolsUtils.showSuccess("操作成功");

                            // After a successful add the state flips, so the next tap opens the
                            // shelf and onBackPressed no longer asks.
                            is_bookshelf = 1;
                            ivAdd.setImageResource(R.mipmap.shu_shujia1);
                            tvAdd.setText("查看书架");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                } else {
                    startActivity(new Intent(NormalReaderActivity.this, MyShelfActivity.class));
                }
            }
        });

        // Caches the book for offline reading. It stores the whole catalog from book_catalog and,
        // separately, the text of the current chapter; the two requests start one after the other
        // and are not ordered against each other.
        llHuancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDian.setVisibility(View.GONE);

                AppDatabase appDatabase = AppDatabase.getInstance();

                Map<String, Object> map = new HashMap<>();
                map.put("uid", BaseApp.getmUtil().getUserId());
                map.put("id", book_id);
                map.put("sort", 1);
                HttpUtils.book_catalog(new SubscriberRes<ArrayList<ChapterBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ChapterBean> chapterBeans) {

                        // The returned list is written as is, together with bookInfoBean, through
                        // addChapter.
                        appDatabase.ChapterDao().addChapter(bookInfoBean, chapterBeans);
                        ToolsUtils.print("缓存", "该小说目录已缓存");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, HttpUtils.jiami(map));


                // Chapters at index getFreePageSize or later are fetched only after
                // book_check_spend answers 200, while earlier ones are fetched directly. Example
                // with a free size of 10: index 12 goes through the check, and index 3 takes the
                // else branch.
                if (chapterCurrentIndex >= BaseApp.getmUtil().getFreePageSize()) {//需要验证
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("uid", BaseApp.getmUtil().getUserId());
                    map2.put("novel_id", book_id);
                    map2.put("chapter_id", chapter_id);
                    map2.put("chapter_key", crrent_chapter_key);
                    // If encryption throws, the message is logged and encrypt stays null, and the
                    // request is still sent with that null.
                    String encrypt = null;
                    try {
                        encrypt = AESCrypt.getInstance().encrypt(JsonUtils.serialize(map2));
                        ToolsUtils.print("OKHTTP", JsonUtils.serialize(map2));
                        ToolsUtils.print("OKHTTP", encrypt);
                    } catch (Exception e) {
                        ToolsUtils.print("OKHTTP", e.getMessage());
                    }

                    HttpUtils.book_check_spend(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object o) {

                        }

                        // The result is read in onNext from the raw code after the base handling
                        // runs; onSuccess is left empty.
                        @Override
                        public void onNext(BaseEntityRes baseEntityRes) {
                            super.onNext(baseEntityRes);

                            if (baseEntityRes.code == 200) {
                                Map<String, Object> map3 = new HashMap<>();

                                map3.put("uid", BaseApp.getmUtil().getUserId());
                                map3.put("chapter_id", chapter_id);
                                map3.put("chapter_key", crrent_chapter_key);
                                String encrypt2 = null;
                                try {
                                    encrypt2 = AESCrypt.getInstance().encrypt(JsonUtils.serialize(map3));
                                    ToolsUtils.print("OKHTTP", JsonUtils.serialize(map3));
                                    ToolsUtils.print("OKHTTP", encrypt2);
                                } catch (Exception e) {
                                    ToolsUtils.print("OKHTTP", e.getMessage());
                                }

                                HttpUtils.book_info_details(new SubscriberRes<ChapterContentBean>() {
                                    @Override
                                    public void onSuccess(ChapterContentBean bean) {

                                        // Removes every run from < to the next >, so the stored
                                        // text is plain. Example: "<p>Hi<br/>there</p>" becomes
                                        // "Hithere". Case-insensitive matching changes nothing for
                                        // this pattern.
                                        String regEx = "<[^>]+>";
                                        Pattern pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
                                        Matcher matcher = pattern.matcher(bean.content);
                                        String newContent = matcher.replaceAll("");

                                        bean.content = newContent;

                                        // A single TbBookChapter row is written with the fetched
                                        // title and text, plus this book's id and the current
                                        // chapter key and id.
                                        List<TbBookChapter> tbBookChapters = new ArrayList<>();
                                        TbBookChapter tbBookChapter = new TbBookChapter();
                                        tbBookChapter.title = bean.title;

                                        tbBookChapter.book_id = book_id;
                                        tbBookChapter.chapter_key = crrent_chapter_key;
                                        tbBookChapter.chapter_id = chapter_id;
                                        tbBookChapter.content = bean.content;

                                        tbBookChapters.add(tbBookChapter);
                                        appDatabase.ChapterDao().addContent(tbBookChapters);
                                        ToolsUtils.showSuccess("缓存成功");
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, encrypt2);

                            }
                        }
                    }, encrypt);


                } else {
                    // Free chapter: the same fetch and store as above, without the spend check.
                    Map<String, Object> map3 = new HashMap<>();
                    map3.put("uid", BaseApp.getmUtil().getUserId());
                    map3.put("chapter_id", chapter_id);
                    map3.put("chapter_key", crrent_chapter_key);
                    String encrypt2 = null;
                    try {
                        encrypt2 = AESCrypt.getInstance().encrypt(JsonUtils.serialize(map3));
                        ToolsUtils.print("OKHTTP", JsonUtils.serialize(map3));
                        ToolsUtils.print("OKHTTP", encrypt2);
                    } catch (Exception e) {
                        ToolsUtils.print("OKHTTP", e.getMessage());
                    }

                    HttpUtils.book_info_details(new SubscriberRes<ChapterContentBean>() {
                        @Override
                        public void onSuccess(ChapterContentBean bean) {

                            String regEx = "<[^>]+>";
                            Pattern pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
                            Matcher matcher = pattern.matcher(bean.content);
                            String newContent = matcher.replaceAll("");

                            bean.content = newContent;
                            List<TbBookChapter> tbBookChapters = new ArrayList<>();
                            TbBookChapter tbBookChapter = new TbBookChapter();
                            tbBookChapter.title = bean.title;

                            tbBookChapter.book_id = book_id;
                            tbBookChapter.chapter_key = crrent_chapter_key;
                            tbBookChapter.chapter_id = chapter_id;
                            tbBookChapter.content = bean.content;

                            tbBookChapters.add(tbBookChapter);
                            appDatabase.ChapterDao().addContent(tbBookChapters);
                            ToolsUtils.showSuccess("缓存成功");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, encrypt2);

                }

            }
        });

        // This replaces the ButterKnife binding for iv_dot in the same way as for llAdd. The
        // llDian panel toggles only for users whose is_vip is "1", and for others the tap does
        // nothing. Hiding is instant, while showing slides in with mTopInAnim.
        ivDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ("1".equals(BaseApp.getmUtil().getUserinfo().is_vip)) {//vip
                    if (llDian.getVisibility() == View.VISIBLE) {
                        llDian.setVisibility(View.GONE);
                    } else {
                        llDian.startAnimation(mTopInAnim);
                        llDian.setVisibility(View.VISIBLE);
                    }
                }


            }
        });


        // Looked up directly in addition to the ButterKnife fields, because both toggleMenu
        // methods use these two references.
        read_ll_bottom_menu = (LinearLayout) findViewById(R.id.read_ll_bottom_menu);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);

        // Progress equals a chapter index, because initReader sets the maximum to the list size
        // minus one. Only releasing the thumb jumps, to the start of that chapter, and the page is
        // redrawn only when the chapter loaded at once.
        readSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 跳转到指定章节
                int progress = seekBar.getProgress();
                TurnStatus turnStatus = mReaderView.getReaderManager().toSpecifiedChapter(progress, 0, true);
                // 章节加载成功，刷新当前页，其他情况不做处理
                if (turnStatus == TurnStatus.LOAD_SUCCESS) {
                    mReaderView.invalidateBothPage();
                }
            }
        });
        // Reset to the first chapter until the chapter list arrives and initReader moves it to the
        // opened chapter.
        readSbChapterProgress.setProgress(0);
    }

    /**
     * Connects the reader. It starts loading the chapter list, creates the ReaderManager and
     * adapter, and applies the saved text size, page effect, background and day or night colors.
     * It then registers the page-turn, chapter watcher and touch callbacks.
     */
    private void initReader() {


        BaseApp.getmUtil().getUserId();
        mReaderView = (ReaderView) this.findViewById(R.id.normal_reader_view);

        LocalServer.getChapterList(book_id, new LocalServer.OnResponseCallback() {
            @Override
            public void onSuccess(List<ChapterBean> chapterBeans) {
                mAdapter.setChapterList(chapterBeans);
                // The seek bar maximum is the list size minus one, so a list of 120 chapters gives
                // progress values 0..119, matching the chapter indexes.
                readSbChapterProgress.setMax(chapterBeans.size() - 1);
                mAdapter.notifyDataSetChanged();
                // With a key, the list is searched in order and the first chapter with that key
                // opens at chatIndex; if no chapter matches, nothing is opened. Without a key,
                // chapter 0 opens at offset 0.
                if (!StringUtil.isEmpty(chapter_key)) {

                    for (int i = 0; i < chapterBeans.size(); i++) {

                        if (chapterBeans.get(i).chapter_key.equals(chapter_key)) {
                            TurnStatus turnStatus = mReaderView.getReaderManager().toSpecifiedChapter(i, chatIndex, true);
                            // 章节加载成功，刷新当前页，其他情况不做处理
                            if (turnStatus == TurnStatus.LOAD_SUCCESS) {
                                mReaderView.invalidateBothPage();
                                readSbChapterProgress.setProgress(i);
                            } else if (turnStatus == TurnStatus.DOWNLOADING) {
                                // 如果章节正在下载，我们应该更改seekbar的位置
                                readSbChapterProgress.setProgress(i);
                            }
                            // Only the first matching chapter is opened.
                            break;
                        }
                    }
                } else {
                    TurnStatus turnStatus = mReaderView.getReaderManager().toSpecifiedChapter(0, 0, true);
                    // 章节加载成功，刷新当前页，其他情况不做处理
                    if (turnStatus == TurnStatus.LOAD_SUCCESS) {
                        mReaderView.invalidateBothPage();
                        readSbChapterProgress.setProgress(0);
                    } else if (turnStatus == TurnStatus.DOWNLOADING) {
                        // 如果章节正在下载，我们应该更改seekbar的位置
                        readSbChapterProgress.setProgress(0);
                    }

                }

            }

            // Errors are ignored: the list stays empty and no chapter is opened.
            @Override
            public void onError(Exception e) {

            }
        });


        // Default background, replaced below when a saved setting chooses a background or night
        // mode.
        mReaderView.setBackgroundColor(this.getResources().getColor(R.color.reader_bg_2));

        // The manager is attached before the adapter, and getReaderManager elsewhere returns this
        // instance. The local readerManager captured by the page callback is the same object.
        ReaderView.ReaderManager readerManager = new ReaderView.ReaderManager(mContext);
        mReaderView.setReaderManager(readerManager);

        mAdapter = new BookContentAdapter();
        mReaderView.setAdapter(mAdapter);


        readSetingBean = BaseApp.getmUtil().getSetting();
        ToolsUtils.print("默认设置", new Gson().toJson(readSetingBean));
        if (readSetingBean != null) {//存在默认设置

            // The saved size is applied both to the reader config and to the view.
            textSize = BaseApp.getmUtil().getSetting().getZihao();
            tvSize.setText(textSize + "");

            mReaderView.getReaderConfig().setTextSize(textSize);
            mReaderView.setTextSize(textSize);


            // getFanye picks the page-turn effect and highlights its button: 1 is
            // EffectOfRealBothWay, 2 is EffectOfCover and 3 is EffectOfSlide. Any other value
            // leaves the view's own effect in place with no button highlighted. onViewClicked uses
            // the same mapping.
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


            // getBeijing values 1..4 select the background color and mark the matching swatch with
            // its _1 drawable. Other values keep reader_bg_2 from above.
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

            // Day mode keeps the background chosen above and draws text and battery in black.
            // Night mode overrides that background with black, draws them in white and swaps the
            // button's label and icon.
            if (!readSetingBean.isNight) {//白天
                tvJiazaizhong.setTextColor(getResources().getColor(R.color.theme_black));
                isNightMode = false;
                readTvNightMode.setText("月间");
                ColorsConfig colorsConfig = new ColorsConfig();
                colorsConfig.setTextColor(getResources().getColor(R.color.black));
                colorsConfig.setBatteryColor(getResources().getColor(R.color.black));
                mReaderView.setColorsConfig(colorsConfig);

                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.shu_nei_pic5);

                readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {

                isNightMode = true;
                readTvNightMode.setText("日间");
                tvJiazaizhong.setTextColor(getResources().getColor(R.color.white));
                mReaderView.setBackgroundColor(this.getResources().getColor(R.color.black));

                ColorsConfig colorsConfig = new ColorsConfig();
                colorsConfig.setTextColor(getResources().getColor(R.color.white));
                colorsConfig.setBatteryColor(getResources().getColor(R.color.white));
                mReaderView.setColorsConfig(colorsConfig);

                //切换太阳图标
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.day);

                readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            }

        } else {//首次阅读：默认设置
            // No saved setting: the view defaults stay, textSize stays 60, and the new bean is
            // saved the first time a setting changes.
            readSetingBean = new ReadSetingBean();
        }


        // Page turns requested by the view are passed to the manager. At either end of the book a
        // toast tells the user, and the status is returned unchanged so the view can react.
        mReaderView.setPageChangedCallback(new PageChangedCallback() {
            @Override
            public TurnStatus toPrevPage() {
                readerManager.getReaderResolve().getPageIndex();
                readerManager.getReaderResolve().getChapterIndex();
                TurnStatus turnStatus = readerManager.toPrevPage();
                if (turnStatus == TurnStatus.NO_PREV_CHAPTER) {
                    ToolsUtils.showInfo("没有上一页啦");
                }
                return turnStatus;
            }

            @Override
            public TurnStatus toNextPage() {
                readerManager.getReaderResolve().getPageIndex();
                readerManager.getReaderResolve().getChapterIndex();
                TurnStatus turnStatus = readerManager.toNextPage();
                if (turnStatus == TurnStatus.NO_NEXT_CHAPTER) {
                    ToolsUtils.showInfo("没有下一页啦");
                }
                return turnStatus;
            }
        });


        mReaderView.getReaderManager().setOnReaderWatcherListener(new OnReaderWatcherListener() {
            @Override
            public void onChapterDownloadSuccess(int chapterIndex) {

            }

            @Override
            public void onChapterDownloadError(int chapterIndex) {

            }

            // Reported with the new chapter's index. All bookkeeping and the access check for that
            // chapter happen here.
            @Override
            public void onChapterChanged(int chapterIndex, int posInChapter) {// 章节切换监听
                ToolsUtils.print("章节chapterIndex", "第" + chapterIndex + "章结束");
                // chapterIndex is used directly as a position in the adapter list.
                ChapterBean chapterBean = mAdapter.getChapterList().get(chapterIndex);
                ToolsUtils.print("章节内容：", new Gson().toJson(chapterBean));
                currentChapterKey = chapterBean.getChapter_key();
                currentChapterTitle = chapterBean.getTitle();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The first chapter report hides the loading label and marks the
                            // chapter readable.
                            if (tvJiazaizhong.getVisibility() == View.VISIBLE) {
                                isPass = true;
                                tvJiazaizhong.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                        }

                    }
                });
                // Closes the loading dialog opened when a chapter was chosen in the catalog.
                if (isMenuEnter) {
                    isMenuEnter = false;
                    LoadingUtils.closeLoading();
                }
                // Records which chapter is current, so that shelf, cache and catalog actions refer
                // to it.
                if (mAdapter.getChapterList().size() > 0) {
                    if (chapterIndex >= 0) {
                        try {
                            crrent_chapter_key = chapterBean.getChapter_key();
                            chapter_id = chapterBean.getChapter_id();
                            chapterCurrentIndex = chapterIndex;
                        } catch (Exception ex) {
                        }

                    }
                }

                // Chapter indexes count from 0, so with a free size of 5, chapters 0..4 are free
                // and index 5 is the first one checked. The text is hidden before the request so a
                // paid chapter is not visible while the answer is pending.
                if (chapterIndex >= BaseApp.getmUtil().getFreePageSize()) {//需要验证
                    mReaderView.setContentHidden(true);//验证通过前不显示正文
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", BaseApp.getmUtil().getUserId());
                    map.put("novel_id", book_id);
                    map.put("chapter_id", chapterBean.getChapter_id());
                    map.put("chapter_key", chapterBean.getChapter_key());
                    String encrypt = null;
                    try {
                        encrypt = AESCrypt.getInstance().encrypt(JsonUtils.serialize(map));
                        ToolsUtils.print("OKHTTP", JsonUtils.serialize(map));
                        ToolsUtils.print("OKHTTP", encrypt);
                    } catch (Exception e) {
                        ToolsUtils.print("OKHTTP", e.getMessage());
                    }

                    HttpUtils.book_check_spend(new SubscriberRes<Object>() {
                        @Override
                        public void onSuccess(Object o) {

                        }

                        @Override
                        public void onNext(BaseEntityRes<Object> baseEntityRes) {

                            // Only code 400 means the chapter is not paid for. With is_auto_book
                            // "0", the purchase popup is shown unless it is already visible, and
                            // its button pays for this chapter. Any other is_auto_book value pays
                            // at once through bookPay.
                            if (baseEntityRes.code == 400) {
                                isPass = false;
                                if ("0".equals(bookInfoBean.is_auto_book)) {//不自动购买
                                    if (buyBookPopup == null)
                                        buyBookPopup = new BuyBookPopup(NormalReaderActivity.this, bookInfoBean);
                                    if (!buyBookPopup.isShown()) {
                                        new XPopup.Builder(NormalReaderActivity.this)
                                                .dismissOnBackPressed(true)
                                                .dismissOnTouchOutside(true)
                                                .enableDrag(false)
                                                .asCustom(buyBookPopup).show();
                                    }
                                    // The listener is set again on every check, so the reused
                                    // popup pays for the chapter that triggered the latest 400.
                                    buyBookPopup.setMyOnClickListener(new BuyBookPopup.MyOnClickListener() {
                                        @Override
                                        public void click() {
                                            bookPay(chapterBean.getChapter_id(), chapterBean.getChapter_key());
                                        }
                                    });


                                } else {//自动购买
                                    bookPay(chapterBean.getChapter_id(), chapterBean.getChapter_key());
                                }
                            } else {
                                isPass = true;

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mReaderView.setContentHidden(false);
                                        if (leftMenuPopup != null) {
                                            leftMenuPopup.dismiss();
                                        }
                                        toggleMenu();
                                    }
                                });

                            }

                        }
                    }, encrypt);
                } else {
                    // Free chapter: the same steps as a granted check, without a request.
                    isPass = true;


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mReaderView.setContentHidden(false);
                            if (leftMenuPopup != null) {
                                leftMenuPopup.dismiss();
                            }
                            toggleMenu();
                        }
                    });
                }


            }

            // Only the page index within the chapter is kept, for the read history.
            @Override
            public void onPageChanged(int pageIndex) { // 页面切换监听（同一章节）
                currentPageIndex = pageIndex;


            }

            @Override
            public void onChapterDownloadStart(int chapterIndex) {

            }
        });


        // Decides for each touch whether it opens the menu or turns a page, using fixed pixel
        // margins around the screen center.
        mReaderView.setCenterClickListener(new ReaderView.CenterClickListener() {
            @Override
            public boolean movention(MotionEvent event) {

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                boolean isCenterX = false;
                boolean isCenterY = false;
                // The center box spans 200 px either side of the center horizontally and 300 px
                // vertically, using integer halves and open bounds. Example on a 1080 x 2340
                // screen: x must lie strictly between 340 and 740, and y strictly between 870 and
                // 1470.
                isCenterX = event.getX() < widthPixels / 2 + 200 && event.getX() > widthPixels / 2 - 200;//屏幕中心区域触发菜单


                isCenterY = event.getY() < heightPixels / 2 + 300 && event.getY() > heightPixels / 2 - 300;//屏幕中心区域触发菜单
                if (isCenterX && isCenterY) {//点击弹窗

                    // Only ACTION_DOWN toggles, so the move and up events of the same tap do not
                    // toggle again; center touches return false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                        toggleMenu(false);

                    return false;
                } else {
                    // Outside the center, touches are withheld from the page effect until the
                    // chapter is readable.
                    if (!isPass) {
                        return false;
                    }
                    // When the effect reports that it handled the touch, toggleMenu closes any
                    // open menus, and the method then returns true.
                    if (mReaderView.getEffect().onTouchEvent(event)) {
                        toggleMenu();
                    }
                }
                return true;
            }

        });


    }

    /**
     * Saves the reading position before the activity goes away: book id, current chapter key and
     * title, page index, and the first character index of the current page. It then unregisters
     * from EventBus.
     */
    @Override
    protected void onDestroy() {


        TbReadHistory tbReadHistory = new TbReadHistory();
        tbReadHistory.bookId = book_id;
        tbReadHistory.chapter_key = currentChapterKey;
        tbReadHistory.chapter_name = currentChapterTitle;
        tbReadHistory.pageIndex = currentPageIndex;

        tbReadHistory.charIndex = mReaderView.getReaderManager().getReaderResolve().getCurrPageFirstCharIndex();
        // Before the first chapter opens there is no position, and the saved one stays.
        if (currentChapterKey != null) AppDatabase.getInstance().ReadHistoryDao().addOrUpdateByPreview(tbReadHistory);

        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the slide animations anew on every menu toggle; the two out animations are shortened
     * to 200 ms.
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
     * Three-state toggle used by a center tap and by the settings button. llDian closes first. If
     * the bottom menu is open, it closes along with the top bar and the system bar hides;
     * otherwise an open settings panel closes alone; otherwise both menus slide in and the system
     * bar shows. Example: one tap opens the menus, and a second tap closes them.
     */
    private void toggleMenu(boolean menuFlag) {
        initMenuAnim();
        if (llDian.getVisibility() == View.VISIBLE) {
            llDian.setVisibility(View.GONE);
        }


        if (read_ll_bottom_menu.getVisibility() == View.VISIBLE) {
            read_ll_bottom_menu.setVisibility(View.GONE);
            rl_top.setVisibility(View.GONE);
            hideSystemBar();
        } else if (llShezhi.getVisibility() == View.VISIBLE) {//隐藏设置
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
     * Closes every panel (top, bottom, settings and llDian) and hides the system bar, whatever was
     * open. It is used after a chapter becomes readable and when the page effect takes a touch.
     */
    private void toggleMenu() {
        initMenuAnim();
        if (read_ll_bottom_menu.getVisibility() == View.VISIBLE) {
            read_ll_bottom_menu.setVisibility(View.GONE);
        }
        if (rl_top.getVisibility() == View.VISIBLE) {
            rl_top.setVisibility(View.GONE);
        }

        if (llShezhi.getVisibility() == View.VISIBLE) {//隐藏设置
            llShezhi.setVisibility(View.GONE);
        }
        if (llDian.getVisibility() == View.VISIBLE) {
            llDian.setVisibility(View.GONE);
        }
        hideSystemBar();
    }

    /**
     * These two wrappers let the menus and the status bar appear and disappear together through
     * SystemBarUtils.
     */
    private void showSystemBar() {
        SystemBarUtils.showUnStableStatusBar(this);
    }

    private void hideSystemBar() {
        SystemBarUtils.hideStableStatusBar(this);
    }

    /**
     * Returns all four background swatches to their unselected drawables. Callers then set the
     * chosen swatch's _1 drawable, so exactly one swatch is marked.
     */
    public void resetBg() {
        tvBg01.setBackground(getResources().getDrawable(R.drawable.circle_bg_01));
        tvBg02.setBackground(getResources().getDrawable(R.drawable.circle_bg_02));
        tvBg03.setBackground(getResources().getDrawable(R.drawable.circle_bg_03));
        tvBg04.setBackground(getResources().getDrawable(R.drawable.circle_bg_04));
    }

    /**
     * 切换日夜间模式
     */
    private void toggleNightMode() {
        // Leaving night mode restores the color of the saved background choice, and text and
        // battery return to black. A value outside 1..4 leaves the black background in place.
        if (isNightMode) {
            isNightMode = false;
            readTvNightMode.setText("月间");

            switch (readSetingBean.getBeijing()) {
                case 1:
                    mReaderView.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case 2:
                    mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_2));
                    break;
                case 3:
                    mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_3));
                    break;
                case 4:
                    mReaderView.setBackgroundColor(getResources().getColor(R.color.read_bg_4));
                    break;
            }

            ColorsConfig colorsConfig = new ColorsConfig();
            colorsConfig.setTextColor(getResources().getColor(R.color.black));
            colorsConfig.setBatteryColor(getResources().getColor(R.color.black));
            mReaderView.setColorsConfig(colorsConfig);

            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.shu_nei_pic5);

            readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            // The new mode is written to the bean and saved at once, so initReader restores it
            // next time.
            readSetingBean.setNight(false);
            BaseApp.getmUtil().setSetting(readSetingBean);

        } else {
            // Entering night mode paints the reader black with white text and battery, whatever
            // background is saved.
            isNightMode = true;
            readTvNightMode.setText("日间");
            mReaderView.setBackgroundColor(this.getResources().getColor(R.color.black));
            ColorsConfig colorsConfig = new ColorsConfig();
            colorsConfig.setTextColor(getResources().getColor(R.color.white));
            colorsConfig.setBatteryColor(getResources().getColor(R.color.white));

            mReaderView.setColorsConfig(colorsConfig);

            //切换太阳图标
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.day);
            readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            readSetingBean.setNight(true);
            BaseApp.getmUtil().setSetting(readSetingBean);
        }
    }

    @OnClick({R.id.left, R.id.right, R.id.center, R.id.iv_back, R.id.ll_add, R.id.iv_dot, R.id.read_tv_category,
            R.id.read_tv_night_mode, R.id.read_tv_setting, R.id.read_tv_pre_chapter, R.id.read_tv_next_chapter,
            R.id.tv_small, R.id.tv_big, R.id.tv_bg_01, R.id.tv_bg_02, R.id.tv_bg_03, R.id.tv_bg_04,
            R.id.tv_type_01, R.id.tv_type_02, R.id.tv_type_03})
    public void onViewClicked(View view) {
        // ll_add and iv_dot are listed in the binding, but their listeners are replaced in
        // initViews, and this switch has no case for them.
        switch (view.getId()) {
            // The guide arrows turn one page and redraw both pages. Each of the three guide taps
            // hides the overlay and saves setGuide(false).
            case R.id.left:
                mReaderView.getReaderManager().toPrevPage();
                mReaderView.invalidateBothPage();
                readGuideLayout.setVisibility(View.GONE);
                BaseApp.getmUtil().setGuide(false);
                break;
            case R.id.right:
                mReaderView.getReaderManager().toNextPage();
                mReaderView.invalidateBothPage();
                readGuideLayout.setVisibility(View.GONE);
                BaseApp.getmUtil().setGuide(false);
                break;
            case R.id.center:
                toggleMenu(false);
                readGuideLayout.setVisibility(View.GONE);
                BaseApp.getmUtil().setGuide(false);
                break;

            // The page-turn buttons save the choice, highlight the pressed button and install the
            // matching effect at once.
            case R.id.tv_type_01:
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

            // The background swatches save the choice and repaint immediately. In night mode this
            // replaces the black background while the text stays white.
            case R.id.tv_bg_01:
                readSetingBean.setBeijing(1);
                BaseApp.getmUtil().setSetting(readSetingBean);
                mReaderView.setBackgroundColor(this.getResources().getColor(R.color.white));
                resetBg();
                tvBg01.setBackground(getResources().getDrawable(R.drawable.circle_bg_01_1));
                break;
            case R.id.tv_bg_02:
                readSetingBean.setBeijing(2);
                BaseApp.getmUtil().setSetting(readSetingBean);

                mReaderView.setBackgroundColor(this.getResources().getColor(R.color.read_bg_2));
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
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.read_tv_category:
                // A fresh catalog popup receives the chapter list, title, reader view, seek bar
                // and current index each time it opens.
                leftMenuPopup = new LeftMenuPopup(NormalReaderActivity.this, mAdapter.getChapterList(), title, mReaderView, readSbChapterProgress, chapterCurrentIndex, 1);
                leftMenuPopup.setMyOnclickListener(new LeftMenuPopup.MyOnclickListener() {
                    @Override
                    public void click(int pos) {

                        // The flag and dialog are set before the jump, so onChapterChanged, which
                        // checks the flag, finds them in place when it reports the new chapter.
                        isMenuEnter = true;
                        LoadingUtils.showDialogForLoading(NormalReaderActivity.this, "正在加载。。。");
                        TurnStatus turnStatus = mReaderView.getReaderManager().toSpecifiedChapter(pos, 0, true);
                        if (turnStatus == TurnStatus.LOAD_SUCCESS) {
                            mReaderView.invalidateBothPage();
                            readSbChapterProgress.setProgress(pos);
                        } else if (turnStatus == TurnStatus.DOWNLOADING) {
                            // 如果章节正在下载，我们应该更改seekbar的位置
                            readSbChapterProgress.setProgress(pos);
                        }
                    }
                });


                new XPopup.Builder(NormalReaderActivity.this)
                        .enableDrag(false)
                        .hasStatusBar(true)
                        .asCustom(leftMenuPopup).show();
                break;
            case R.id.read_tv_night_mode:
                toggleNightMode();
                break;
            case R.id.read_tv_setting:
                // toggleMenu(false) also loads the animations, so mBottomInAnim is ready for the
                // settings panel to slide in.
                toggleMenu(false);
                llShezhi.startAnimation(mBottomInAnim);
                llShezhi.setVisibility(View.VISIBLE);
                break;
            case R.id.read_tv_pre_chapter:
                // The seek bar moves one step from its current value rather than being set from a
                // chapter index. It moves on LOAD_SUCCESS and DOWNLOADING; at the first or last
                // chapter only a toast appears.
                TurnStatus preChapterStatus = mReaderView.getReaderManager().toPrevChapter();
                if (preChapterStatus == TurnStatus.LOAD_SUCCESS) {
                    mReaderView.invalidateBothPage();
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() - 1);
                } else if (preChapterStatus == TurnStatus.DOWNLOADING) {
                    // 如果章节正在下载，我们应该更改seekbar的位置
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() - 1);
                } else if (preChapterStatus == TurnStatus.NO_PREV_CHAPTER) {
                    ToolsUtils.showInfo("没有上一章啦");
                }
                break;
            case R.id.read_tv_next_chapter:
                TurnStatus nextChapterStatus = mReaderView.getReaderManager().toNextChapter();
                if (nextChapterStatus == TurnStatus.LOAD_SUCCESS) {
                    mReaderView.invalidateBothPage();
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() + 1);
                } else if (nextChapterStatus == TurnStatus.DOWNLOADING) {
                    // 如果章节正在下载，我们应该更改seekbar的位置
                    readSbChapterProgress.setProgress(readSbChapterProgress.getProgress() + 1);
                } else if (nextChapterStatus == TurnStatus.NO_NEXT_CHAPTER) {
                    ToolsUtils.showInfo("没有下一章啦");
                }

                break;


            // Each press changes the size by one within 20..100, saves it and lays the text out
            // again.
            case R.id.tv_big:
                if (textSize >= 20 && textSize < 100) {
                    textSize++;
                }
                readSetingBean.setZihao(textSize);
                BaseApp.getmUtil().setSetting(readSetingBean);
                tvSize.setText(textSize + "");
                mReaderView.setTextSize(textSize);


                break;

            case R.id.tv_small:
                if (textSize > 20) {
                    textSize--;
                }

                readSetingBean.setZihao(textSize);
                BaseApp.getmUtil().setSetting(readSetingBean);

                tvSize.setText(textSize + "");
                mReaderView.setTextSize(textSize);

                break;
        }
    }


    /**
     * A logged-in user leaving a book that is not on the shelf is asked to add it. Confirming
     * posts add_bookshelf and finishes from onSuccess, while cancelling finishes right away;
     * otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {

        if (is_bookshelf == 0) {//没上架
            // An empty user id counts as logged out and skips the question.
            if (!StringUtil.isEmpty(BaseApp.getmUtil().getUserId())) {//已登录
                ConfirmAddPopup confirmAddPopup = new ConfirmAddPopup(NormalReaderActivity.this, "《" + title + "》", "是否将此书加入书架？");
                confirmAddPopup.setMyOnClickListener(new ConfirmAddPopup.MyOnClickListener() {
                    @Override
                    public void confirm() {//添加书架
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", BaseApp.getmUtil().getUserId());
                        map.put("novel_id", book_id);
                        map.put("chapter_id", chapter_id);
                        map.put("chapter_key", crrent_chapter_key);
                        String encrypt = null;
                        try {
                            encrypt = AESCrypt.getInstance().encrypt(JsonUtils.serialize(map));
                            ToolsUtils.print("OKHTTP", JsonUtils.serialize(map));
                            ToolsUtils.print("OKHTTP", encrypt);
                        } catch (Exception e) {
                            ToolsUtils.print("OKHTTP", e.getMessage());
                        }
                        HttpUtils.add_bookshelf(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                finish();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, encrypt);
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                new XPopup.Builder(NormalReaderActivity.this)
                        .asCustom(confirmAddPopup)
                        .show();
            } else {
                super.onBackPressed();
            }


        } else {
            super.onBackPressed();
        }

    }


    /**
     * Buys one chapter through book_spend. The parameters shadow the chapter_id and chapter_key
     * fields, so the request names the chapter given by the caller rather than the current fields.
     */
    public void bookPay(int chapter_id, String chapter_key) {


        Map<String, Object> map = new HashMap<>();
        map.put("novel_id", book_id);
        map.put("chapter_id", chapter_id);
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("chapter_key", chapter_key);
        String encrypt = null;
        try {
            encrypt = AESCrypt.getInstance().encrypt(JsonUtils.serialize(map));
            ToolsUtils.print("OKHTTP", JsonUtils.serialize(map));
            ToolsUtils.print("OKHTTP", encrypt);
        } catch (Exception e) {
            ToolsUtils.print("OKHTTP", e.getMessage());
        }
        HttpUtils.book_spend(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onNext(BaseEntityRes<Object> entity) {

                // Code 200 unlocks the chapter: the text is shown, isPass is set, both purchase
                // popups and the catalog close, and the menus are hidden. Dismiss exceptions are
                // swallowed so that one failing popup does not stop the rest.
                if (entity.code == 200) {//购买成功
                    isPass = true;
                    mReaderView.setContentHidden(false);

                    try {
                        if (buyBookPopup != null)
                            buyBookPopup.dismiss();
                    } catch (Exception e) {
                    }

                    try {
                        if (buyBookPopup1 != null)
                            buyBookPopup1.dismiss();
                    } catch (Exception e) {
                    }

                    if (leftMenuPopup != null) {
                        leftMenuPopup.dismiss();
                    }
                    toggleMenu();

                } else {
                    // Any other code shows the server message and the second purchase popup, whose
                    // button retries bookPay for the same chapter.
                    ToolsUtils.showWarning(entity.message);
                    if (buyBookPopup1 == null)
                        buyBookPopup1 = new BuyBookPopup(NormalReaderActivity.this, bookInfoBean);
                    if (!buyBookPopup1.isShown()) {
                        new XPopup.Builder(NormalReaderActivity.this)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(buyBookPopup1).show();
                    }

                    buyBookPopup1.setMyOnClickListener(new BuyBookPopup.MyOnClickListener() {
                        @Override
                        public void click() {
                            bookPay(chapter_id, chapter_key);
                        }
                    });


                }
            }
        }, encrypt);

    }

    /**
     * Volume keys turn pages on release: down goes forward, up goes back, and both pages are
     * redrawn. Returning true keeps the system from handling the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mReaderView.getReaderManager().toNextPage();
            mReaderView.invalidateBothPage();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mReaderView.getReaderManager().toPrevPage();
            mReaderView.invalidateBothPage();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Both volume key presses are consumed so the system volume does not change, and the page
     * turns only in onKeyUp, once per press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
