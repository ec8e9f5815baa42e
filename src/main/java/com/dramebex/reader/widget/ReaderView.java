/*
 * Displays a paged text reader. ReaderView owns two page bitmaps and an Effect. ReaderManager
 * keeps the chapter text, paging and position in a ReaderResolve and paints the current page.
 * Adapter supplies chapters and fetches their text on a background pool, posting results back to
 * the main looper. setReaderManager must come before setAdapter, and setPageChangedCallback before
 * touches arrive. Content flows from a jump or notifyDataSetChanged through toSpecifiedChapter,
 * show, layoutPages and invalidateBothPage into drawPage, which fills the bitmaps that
 * Effect.onDraw combines.
 */
package com.dramebex.reader.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dramebex.reader.TurnStatus;
import com.dramebex.reader.config.ColorsConfig;
import com.dramebex.reader.config.ReaderConfig;
import com.dramebex.reader.util.DLog;
import com.dramebex.reader.util.Request;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 阅读器：画出 ReaderManager 的当前页，触摸交给翻页效果（设置了 CenterClickListener 时全部交给它）。
 * 翻页前后的页面各画在一张位图里，由翻页效果组合成动画。
 */
public class ReaderView extends View implements PageDrawingCallback {

    private ReaderManager mReaderManager;
    private Effect mEffect;
    /**
     * Kept so that an effect swapped in later gets the same callback.
     */
    private PageChangedCallback mPageChangedCallback;
    private CenterClickListener mCenterClickListener;
    private final ReaderConfig mReaderConfig = new ReaderConfig();
    private ColorsConfig mColorsConfig = new ColorsConfig();
    private Bitmap mCurrPageBitmap;
    private Bitmap mNextPageBitmap;
    //为 true 时只画背景，不画章节内容
    private boolean mContentHidden;

    public ReaderView(Context context) {
        this(context, null);
    }

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At this point there are no bitmaps and no manager, so setEffect only wires up the
        // callbacks.
        setEffect(new EffectOfRealBothWay(context));
    }

    public void setReaderManager(ReaderManager readerManager) {
        mReaderManager = readerManager;
        // Back-reference the manager uses to read the view's size, configs and background, and to
        // redraw.
        readerManager.mReaderView = this;
    }

    public ReaderManager getReaderManager() {
        return mReaderManager;
    }

    public void setAdapter(Adapter<?, ?> adapter) {
        // Links adapter and manager both ways; mReaderManager must already be set, or this throws
        // NullPointerException.
        adapter.mReaderManager = mReaderManager;
        mReaderManager.mAdapter = adapter;
    }

    public void setEffect(Effect effect) {
        mEffect = effect;
        effect.setPageChangedCallback(mPageChangedCallback);
        effect.setPageDrawingCallback(this);
        // The bitmaps exist only after the first non-zero onSizeChanged; until then config is left
        // to that method.
        if (mCurrPageBitmap != null) {
            effect.config(getWidth(), getHeight(), mCurrPageBitmap, mNextPageBitmap);
        }
        invalidateBothPage();
    }

    public Effect getEffect() {
        return mEffect;
    }

    public void setPageChangedCallback(PageChangedCallback pageChangedCallback) {
        mPageChangedCallback = pageChangedCallback;
        mEffect.setPageChangedCallback(pageChangedCallback);
    }

    public void setCenterClickListener(CenterClickListener centerClickListener) {
        mCenterClickListener = centerClickListener;
    }

    public ReaderConfig getReaderConfig() {
        return mReaderConfig;
    }

    /**
     * 改字号（像素）并重新分页，停在原来那页的第一个字所在的页
     */
    public void setTextSize(int textSize) {
        mReaderConfig.setTextSize(textSize);
        // layoutPages takes the current page's first character as the anchor before repaging, so
        // the reader stays at the same text.
        mReaderManager.layoutPages();
        invalidateBothPage();
    }

    /**
     * 隐藏或显示页面上的章节内容（背景照画），如付费章节在购买验证通过之前
     */
    public void setContentHidden(boolean contentHidden) {
        // Skips the redraw when the value is unchanged.
        if (mContentHidden == contentHidden) {
            return;
        }
        mContentHidden = contentHidden;
        invalidateBothPage();
    }

    public void setColorsConfig(ColorsConfig colorsConfig) {
        mColorsConfig = colorsConfig;
        invalidateBothPage();
    }

    @Override
    public void setBackgroundColor(int color) {
        // drawPage paints the view's background drawable into the bitmaps, so they must be
        // repainted for the new colour to show.
        super.setBackgroundColor(color);
        invalidateBothPage();
    }

    /**
     * 把当前页重新画进两张位图并重绘（跳章、翻页、改设置之后调用）
     */
    public void invalidateBothPage() {
        // Does nothing before the view has a size and a manager.
        if (mCurrPageBitmap == null || mReaderManager == null) return;
        // Both bitmaps get the same current page, so whichever one the effect draws at rest
        // matches the manager.
        drawCurrPage();
        drawNextPage();
        invalidate();
    }

    @Override
    public void drawCurrPage() {
        // A new Canvas wraps the bitmap each time; drawPage paints over all of it, starting with
        // the background.
        mReaderManager.drawPage(new Canvas(mCurrPageBitmap));
    }

    @Override
    public void drawNextPage() {
        mReaderManager.drawPage(new Canvas(mNextPageBitmap));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) return;
        // New bitmaps matching the view are made on every size change, and the effect receives the
        // new references.
        mCurrPageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mEffect.config(w, h, mCurrPageBitmap, mNextPageBitmap);
        if (mReaderManager != null) {
            // Repaging for the new size keeps the anchor character.
            mReaderManager.layoutPages();
        }
        invalidateBothPage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurrPageBitmap != null) {
            // The effect draws nothing until the bitmaps exist.
            mEffect.onDraw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        // The View calls this while drawing; it advances the effect's scroller.
        mEffect.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCenterClickListener != null) {
            // The listener's result goes straight back to the framework.
            return mCenterClickListener.movention(event);
        }
        mEffect.onTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    /**
     * 设置后触摸全部交给它，由它决定是否交给翻页效果；返回值即 onTouchEvent 的结果
     */
    public interface CenterClickListener {
        boolean movention(MotionEvent event);
    }

    /**
     * 当前章节的分页结果与阅读位置
     */
    public static class ReaderResolve {
        /**
         * -1 means no chapter has been shown yet; layoutPages and onDataSetChanged check for it.
         */
        private int mChapterIndex = -1;
        private String mChapterName = "";
        private String mContent = "";
        //每页的行，每行是正文的 [起, 止) 字符位置；未排版时为空
        private final List<List<int[]>> mPages = new ArrayList<>();
        /**
         * Index into mPages of the page being shown.
         */
        private int mPageIndex;
        //排版后要停在的字符位置
        private int mAnchorChar;

        public int getPageIndex() {
            return mPageIndex;
        }

        public int getChapterIndex() {
            return mChapterIndex;
        }

        public int getCurrPageFirstCharIndex() {
            // Before layout, the anchor is returned, so a requested position survives show and a
            // zero-size view until the pages exist. An empty page, as from empty content, gives 0.
            if (mPages.isEmpty()) return mAnchorChar;
            List<int[]> page = mPages.get(mPageIndex);
            return page.isEmpty() ? 0 : page.get(0)[0];
        }

        /**
         * 按行宽断行，每页 linesPerPage 行，停在含 mAnchorChar 的页
         */
        void layout(TextPaint paint, float lineWidth, int linesPerPage) {
            mPages.clear();
            List<int[]> page = new ArrayList<>();
            // The first page is added up front, so empty content still yields one empty page.
            mPages.add(page);
            int length = mContent.length();
            int pos = 0;
            while (pos < length) {
                // Splits the content at newlines and breaks each paragraph into lines separately.
                int end = mContent.indexOf('\n', pos);
                if (end < 0) end = length;
                // Empty paragraphs, from consecutive newlines, add no line.
                if (end > pos) {
                    // breakText returns how many characters fit in lineWidth; forcing at least 1
                    // makes a too-narrow width still advance.
                    int count = Math.max(1, paint.breakText(mContent, pos, end, true, lineWidth, null));
                    // A new page is opened only when a line needs one, so there is never a
                    // trailing empty page.
                    if (page.size() == linesPerPage) {
                        page = new ArrayList<>();
                        mPages.add(page);
                    }
                    page.add(new int[]{pos, pos + count});
                    pos += count;
                }
                // Steps over the newline once the paragraph is used up.
                if (pos == end) pos++;
            }
            mPageIndex = 0;
            // Picks the last page that starts at or before the anchor: with pages starting at 0,
            // 400 and 820, an anchor of 500 gives index 1, and Integer.MAX_VALUE gives the last
            // page.
            while (mPageIndex < mPages.size() - 1 && mPages.get(mPageIndex + 1).get(0)[0] <= mAnchorChar) {
                mPageIndex++;
            }
        }
    }

    /**
     * 管理章节与页：通过 Adapter 取章节正文（没有时在后台下载），分页，前后翻页、跳章
     */
    public static class ReaderManager implements IReaderManager, ChapterChangedCallback {
        /**
         * Line height is 1.5 times the text size.
         */
        private static final float LINE_SPACING = 1.5f;

        private final Context mContext;
        /**
         * Main-looper handler used by onDataSetChanged.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final ReaderResolve mReaderResolve = new ReaderResolve();
        private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint mInfoPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mBatteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private ReaderView mReaderView;
        private Adapter<?, ?> mAdapter;
        /**
         * May be null; every call through it is guarded.
         */
        private OnReaderWatcherListener mListener;
        //下载完成后要显示的章节（-1 为没有）及其字符位置
        private int mWaitingChapter = -1;
        private int mWaitingCharIndex;

        public ReaderManager(Context context) {
            mContext = context;
        }

        public void setOnReaderWatcherListener(OnReaderWatcherListener listener) {
            mListener = listener;
        }

        public ReaderResolve getReaderResolve() {
            return mReaderResolve;
        }

        /**
         * 读取本地缓存的章节正文文件，显示为第 currChapter 章的第 currPageInCurrChapter 页。
         * reason 与 status 是调用方的记录，阅读器不用。
         */
        @Override
        public void startFromCache(File bookRecordFile, String charset, int currChapter, int currPageInCurrChapter, String reason, int status) {
            String content;
            // Reads the whole file into memory and decodes it with charset; an unknown charset
            // name also ends up as an IOException here.
            try (InputStream in = new FileInputStream(bookRecordFile)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                content = out.toString(charset);
            } catch (IOException e) {
                DLog.d("ReaderManager", "startFromCache: " + e);
                // A read failure is reported as a download error for that chapter.
                if (mListener != null) mListener.onChapterDownloadError(currChapter);
                return;
            }
            // Cached in the adapter, so later jumps to this chapter need no download.
            mAdapter.putContent(currChapter, content);
            // Cancels any pending jump, so a download finishing later does not replace this
            // chapter.
            mWaitingChapter = -1;
            show(currChapter, content, 0);
            // show opens at character 0, then the saved page index is applied and clamped: 50 on a
            // 12-page chapter gives 11. If the view has no size yet, the pages are empty and the
            // index is not applied.
            if (currPageInCurrChapter > 0 && !mReaderResolve.mPages.isEmpty()) {
                mReaderResolve.mPageIndex = Math.min(currPageInCurrChapter, mReaderResolve.mPages.size() - 1);
                pageChanged();
            }
            mReaderView.invalidateBothPage();
        }

        @Override
        public void startFromCache(String bookRecordFilePath, int currChapter, int currPageInCurrChapter, String charset, int status) {
            // reason is passed as null.
            startFromCache(new File(bookRecordFilePath), charset, currChapter, currPageInCurrChapter, null, status);
        }

        /**
         * 跳到第 chapter 章含第 charIndex 个字的页（阅读界面传入保存的 getCurrPageFirstCharIndex，0 为章首）。
         * 章节已加载时返回 LOAD_SUCCESS；否则开始下载并返回 DOWNLOADING，下载完成后显示并重绘。
         *
         * @param refresh false 时只加载，不跳过去
         */
        @Override
        public TurnStatus toSpecifiedChapter(int chapter, int charIndex, boolean refresh) {
            // Out-of-range chapters map to the boundary statuses, which the turn methods hand back
            // to the effect.
            if (chapter < 0) return TurnStatus.NO_PREV_CHAPTER;
            if (chapter >= mAdapter.getChapterList().size()) return TurnStatus.NO_NEXT_CHAPTER;
            // A cache hit is shown at once, but nothing is redrawn here; that is left to the
            // caller.
            String content = mAdapter.cachedContent(chapter);
            if (content != null) {
                if (refresh) {
                    mWaitingChapter = -1;
                    show(chapter, content, charIndex);
                }
                return TurnStatus.LOAD_SUCCESS;
            }
            // Only the latest refresh request is remembered; an earlier pending chapter is
            // replaced and only fills the cache when it arrives.
            if (refresh) {
                mWaitingChapter = chapter;
                mWaitingCharIndex = charIndex;
            }
            // One download per cache key; repeated requests while it is loading only update the
            // waiting target.
            if (!mAdapter.isLoading(chapter)) {
                if (mListener != null) mListener.onChapterDownloadStart(chapter);
                mAdapter.load(chapter, this);
            }
            return TurnStatus.DOWNLOADING;
        }

        @Override
        public TurnStatus toPrevPage() {
            ReaderResolve resolve = mReaderResolve;
            // Empty pages mean nothing is laid out yet, so no turn happens.
            if (resolve.mPages.isEmpty()) return TurnStatus.IDLE;
            if (resolve.mPageIndex > 0) {
                resolve.mPageIndex--;
                pageChanged();
                return TurnStatus.LOAD_SUCCESS;
            }
            // 上一章的最后一页
            return toSpecifiedChapter(resolve.mChapterIndex - 1, Integer.MAX_VALUE, true);
        }

        @Override
        public TurnStatus toNextPage() {
            ReaderResolve resolve = mReaderResolve;
            if (resolve.mPages.isEmpty()) return TurnStatus.IDLE;
            if (resolve.mPageIndex < resolve.mPages.size() - 1) {
                resolve.mPageIndex++;
                pageChanged();
                return TurnStatus.LOAD_SUCCESS;
            }
            // On the last page, this opens the next chapter at its start and may return
            // DOWNLOADING.
            return toSpecifiedChapter(resolve.mChapterIndex + 1, 0, true);
        }

        @Override
        public TurnStatus toNextChapter() {
            // Chapter jumps open at the first character.
            return toSpecifiedChapter(mReaderResolve.mChapterIndex + 1, 0, true);
        }

        @Override
        public TurnStatus toPrevChapter() {
            return toSpecifiedChapter(mReaderResolve.mChapterIndex - 1, 0, true);
        }

        /**
         * 向后（page > 0）或向前翻 |page| 页，遇到不成功的一步就停下并返回它的结果
         */
        @Override
        public TurnStatus toSkipPage(int page) {
            // With page 0 the loop does not run and IDLE is returned.
            TurnStatus status = TurnStatus.IDLE;
            for (int i = 0; i < Math.abs(page); i++) {
                // If a step returns DOWNLOADING or a boundary status, the loop stops and the
                // remaining steps are dropped.
                status = page > 0 ? toNextPage() : toPrevPage();
                if (status != TurnStatus.LOAD_SUCCESS) break;
            }
            return status;
        }

        /**
         * 画当前页：背景、章节名、正文、电量与页码
         */
        @Override
        public void drawPage(Canvas canvas) {
            ReaderView view = mReaderView;
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            Drawable background = view.getBackground();
            // Uses the view's background drawable, or white if it has none, so the bitmaps are
            // fully painted.
            if (background != null) {
                background.setBounds(0, 0, width, height);
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            ReaderResolve resolve = mReaderResolve;
            // Only the background is drawn while nothing is laid out or the content is hidden.
            if (resolve.mPages.isEmpty() || view.mContentHidden) return;

            int margin = margin();
            int infoSize = infoSize();
            int textColor = view.mColorsConfig.getTextColor();
            mInfoPaint.setTextSize(infoSize);
            mInfoPaint.setColor(textColor);
            // The chapter name's baseline sits infoSize below the top margin.
            canvas.drawText(resolve.mChapterName, margin, margin + infoSize, mInfoPaint);

            mTextPaint.setTextSize(view.mReaderConfig.getTextSize());
            mTextPaint.setColor(textColor);
            // First text baseline: at density 2 with text size 60 this is 32 + 24 + 16 + 60 = 132
            // px.
            float y = margin + infoSize + margin / 2 + view.mReaderConfig.getTextSize();
            // Each line is drawn straight from the content using its [start, end) range.
            for (int[] line : resolve.mPages.get(resolve.mPageIndex)) {
                canvas.drawText(resolve.mContent, line[0], line[1], margin, y, mTextPaint);
                y += lineHeight();
            }

            // The battery sits at the bottom left, and the page number "n/total" is right-aligned
            // on the same bottom line.
            drawBattery(canvas, margin, height - margin - infoSize, infoSize, view.mColorsConfig.getBatteryColor());
            String pageText = (resolve.mPageIndex + 1) + "/" + resolve.mPages.size();
            canvas.drawText(pageText, width - margin - mInfoPaint.measureText(pageText), height - margin, mInfoPaint);
        }

        private void drawBattery(Canvas canvas, float left, float top, int size, int color) {
            int level = 100;
            // Registering a null receiver returns the last sticky battery broadcast without
            // subscribing to it.
            Intent battery = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null) {
                // Percentage is level × 100 / scale: a level of 45 on a scale of 50 gives 90.
                level = 100 * battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100)
                        / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            }
            // The body is twice as wide as it is tall, the nub on the right is a sixth of size
            // wide, and the fill is inset by 3 px and scaled by level.
            float right = left + size * 2;
            mBatteryPaint.setColor(color);
            mBatteryPaint.setStyle(Paint.Style.STROKE);
            mBatteryPaint.setStrokeWidth(2);
            canvas.drawRect(left, top, right, top + size, mBatteryPaint);
            mBatteryPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(right, top + size / 4f, right + size / 6f, top + size * 3 / 4f, mBatteryPaint);
            canvas.drawRect(left + 3, top + 3, left + 3 + (right - left - 6) * level / 100f, top + size - 3, mBatteryPaint);
        }

        private int margin() {
            // 16 dp in pixels, for example 32 at density 2.
            return (int) (16 * mContext.getResources().getDisplayMetrics().density);
        }

        private int infoSize() {
            return (int) (12 * mContext.getResources().getDisplayMetrics().density);
        }

        private int lineHeight() {
            return (int) (mReaderView.mReaderConfig.getTextSize() * LINE_SPACING);
        }

        /**
         * 按字号与阅读器大小给当前章节分页，停在原来那页的第一个字所在的页
         */
        void layoutPages() {
            ReaderView view = mReaderView;
            ReaderResolve resolve = mReaderResolve;
            // Skipped until the view has a size and a chapter is shown; the anchor stays in
            // ReaderResolve for the next call.
            if (view.getWidth() == 0 || view.getHeight() == 0 || resolve.mChapterIndex < 0) return;
            // The anchor is the current page's first character, or the requested character before
            // the first layout.
            resolve.mAnchorChar = resolve.getCurrPageFirstCharIndex();
            int margin = margin();
            // Space for the title row at the top and the battery row at the bottom: at density 2
            // this is 2 × (32 + 24 + 16) = 144.
            int reserved = 2 * (margin + infoSize() + margin / 2);
            mTextPaint.setTextSize(view.mReaderConfig.getTextSize());
            // For example, 1080×1920 with text size 60 gives a line width of 1016, 90 px lines and
            // (1920 - 144) / 90 = 19 lines per page; tiny views still get at least 1 line.
            resolve.layout(mTextPaint, view.getWidth() - 2 * margin,
                    Math.max(1, (view.getHeight() - reserved) / lineHeight()));
        }

        private void show(int chapter, String content, int charIndex) {
            ReaderResolve resolve = mReaderResolve;
            resolve.mChapterIndex = chapter;
            resolve.mChapterName = mAdapter.chapterName(chapter);
            resolve.mContent = content;
            // Clearing the pages makes layoutPages take charIndex as the anchor.
            resolve.mPages.clear();
            resolve.mPageIndex = 0;
            resolve.mAnchorChar = charIndex;
            layoutPages();
            if (mListener != null) {
                // The listener gets the page index after layout, which may be past 0.
                mListener.onChapterChanged(chapter, resolve.mPageIndex);
                mListener.onPageChanged(resolve.mPageIndex);
            }
        }

        private void pageChanged() {
            if (mListener != null) mListener.onPageChanged(mReaderResolve.mPageIndex);
        }

        /**
         * 后台下载结束（主线程）：content 为 null 表示失败
         */
        void onChapterLoaded(int chapter, String content) {
            if (content == null) {
                // A failure clears the wait only if this was the chapter being waited for.
                if (mWaitingChapter == chapter) mWaitingChapter = -1;
                if (mListener != null) mListener.onChapterDownloadError(chapter);
                return;
            }
            if (mListener != null) mListener.onChapterDownloadSuccess(chapter);
            // The adapter has already cached the content; it is shown only if this is still the
            // awaited chapter.
            if (mWaitingChapter == chapter) {
                mWaitingChapter = -1;
                show(chapter, content, mWaitingCharIndex);
                mReaderView.invalidateBothPage();
            }
        }

        /**
         * 章节列表变了：还没有打开或等待任何章节时，打开第一章。
         * 放到下一轮消息里做，让紧接着的 toSpecifiedChapter（如续读）先定下要打开的章节。
         */
        void onDataSetChanged() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Opens chapter 0 only if nothing is shown or awaited. If chapter 0 is not
                    // cached, a download starts and onChapterLoaded shows it later.
                    if (mReaderResolve.mChapterIndex < 0 && mWaitingChapter < 0
                            && !mAdapter.getChapterList().isEmpty()
                            && toSpecifiedChapter(0, 0, true) == TurnStatus.LOAD_SUCCESS) {
                        mReaderView.invalidateBothPage();
                    }
                }
            });
        }
    }

    /**
     * 章节数据：C 为章节，CC 为章节内容。正文按 obtainCacheKey 缓存；没有缓存时在后台线程取：
     * 先问 downLoad，它返回 null 时执行 requestParams 的请求，把响应（有 data 字段时取 data）按 CC 解析。
     */
    public abstract static class Adapter<C, CC> {
        /**
         * A static pool shared by all adapters, creating threads as needed.
         */
        private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
        /**
         * Results are handed back on the main looper.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private List<C> mChapterList = new ArrayList<>();
        //已加载的章节正文，按缓存键
        private final Map<String, String> mContents = new HashMap<>();
        //正在下载的缓存键
        private final Set<String> mLoading = new HashSet<>();
        private ReaderManager mReaderManager;

        /**
         * Chapters with equal keys share cached text and one download.
         */
        public abstract String obtainCacheKey(C chapter);

        public abstract String obtainChapterName(C chapter);

        public abstract String obtainChapterContent(CC content);

        /**
         * 下载章节内容的请求
         */
        public abstract Request requestParams(C chapter);

        /**
         * 直接给出章节内容（在后台线程调用）；返回 null 则执行 requestParams 的请求
         */
        public abstract CC downLoad(C chapter);

        public void setChapterList(List<C> chapterList) {
            // Replaces the list reference; call notifyDataSetChanged so the manager can open a
            // chapter.
            mChapterList = chapterList;
        }

        public List<C> getChapterList() {
            return mChapterList;
        }

        public void notifyDataSetChanged() {
            // Needs the adapter to have been attached through ReaderView.setAdapter.
            mReaderManager.onDataSetChanged();
        }

        String cachedContent(int index) {
            // Returns null when the chapter is not loaded; index must be within the list.
            return mContents.get(obtainCacheKey(mChapterList.get(index)));
        }

        void putContent(int index, String content) {
            mContents.put(obtainCacheKey(mChapterList.get(index)), content);
        }

        String chapterName(int index) {
            return obtainChapterName(mChapterList.get(index));
        }

        boolean isLoading(int index) {
            return mLoading.contains(obtainCacheKey(mChapterList.get(index)));
        }

        void load(final int index, final ReaderManager manager) {
            final C chapter = mChapterList.get(index);
            final String key = obtainCacheKey(chapter);
            // Marked before the task starts, so isLoading reports true immediately.
            mLoading.add(key);
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    String content = null;
                    try {
                        // A non-null result skips the network; otherwise the request runs on this
                        // worker thread.
                        CC data = downLoad(chapter);
                        if (data == null) {
                            data = parse(requestParams(chapter).execute());
                        }
                        content = obtainChapterContent(data);
                    } catch (Exception e) {
                        // Any exception leaves content null, which the manager reports as a
                        // download error.
                        DLog.d("ReaderView", "chapter " + index + " not loaded: " + e);
                    }
                    final String result = content;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cache and the loading set are updated here, on the main looper,
                            // not on the worker thread.
                            mLoading.remove(key);
                            if (result != null) {
                                mContents.put(key, result);
                            }
                            manager.onChapterLoaded(index, result);
                        }
                    });
                }
            });
        }

        private CC parse(String body) {
            Class<?> type = getClass();
            // Walks up to the class that directly extends Adapter to read its declared type
            // arguments; for an anonymous subclass the loop stops at once.
            while (type.getSuperclass() != Adapter.class) {
                type = type.getSuperclass();
            }
            // Index 1 is CC: a class extending Adapter<Chapter, ChapterBody> gives ChapterBody.
            Type contentType = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
            JsonElement json = JsonParser.parseString(body);
            // Unwraps a top-level data field; other responses are parsed as they are.
            if (json.isJsonObject() && json.getAsJsonObject().has("data")) {
                json = json.getAsJsonObject().get("data");
            }
            return new Gson().fromJson(json, contentType);
        }
    }
}
