/*
 * Tests the reader screens by opening each book the way BookDetailActivity does: tapping ll_free,
 * then building NormalReaderActivity from the Intent it starts. The chapter position is read from
 * the ReaderView's resolver. Whether text shows is judged from pixels drawn into a bitmap, which
 * needs native graphics and the fixed 1000dp mdpi screen. Users come from TestServer.login or the
 * demo account, and coins are read back from the server. The local database is checked for read
 * history and cached chapters, which the offline readers Cache2ReaderActivity and
 * CacheReaderActivity then open.
 */
package com.ixvafen.tushuo.activity;

import static com.ixvafen.tushuo.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramebex.reader.widget.EffectOfCover;
import com.dramebex.reader.widget.ReaderView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;
import com.ixvafen.tushuo.activity.readactivity.Cache2ReaderActivity;
import com.ixvafen.tushuo.activity.readactivity.CacheReaderActivity;
import com.ixvafen.tushuo.activity.readactivity.NormalReaderActivity;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.beans.ReadSetingBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.database.tb.TbReadHistory;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** J26–J31, J33: the reader screens, opened from the book page as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1000dp-h1000dp-mdpi")
public class NormalReaderActivityTest {

    /** Opens the book page, taps 读 (ll_free) and starts the reader with the Intent it sends. */
    private static ActivityController<NormalReaderActivity> open(int bookId) {
        // The title is filled from the server's answer. Waiting for it means the book data is in
        // place before the ll_free tap builds the reader Intent.
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("id", bookId)).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        TestServer.await(() -> title.getText().length() > 0);
        detail.findViewById(R.id.ll_free).performClick();
        ActivityController<NormalReaderActivity> reader = Robolectric.buildActivity(NormalReaderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        // The reader is treated as ready only once tv_jiazaizhong is gone.
        TestServer.await(() -> reader.get().findViewById(R.id.tv_jiazaizhong).getVisibility() == View.GONE);
        return reader;
    }

    private static ReaderView readerView(Activity reader) {
        return reader.findViewById(R.id.normal_reader_view);
    }

    /**
     * The index is zero-based: book 1's five chapters are 0 to 4, matching a seek bar max of 4.
     */
    private static int chapter(Activity reader) {
        return readerView(reader).getReaderManager().getReaderResolve().getChapterIndex();
    }

    /** Whether the reader shows on screen with something drawn over its background (the chapter's text). */
    private static boolean showsText(Activity reader) {
        // The pixel at (1,1) is taken as the background. Sampling every fourth pixel each way on a
        // 1000-pixel square view checks about 62,500 points, and more than 100 that differ count
        // as text. isShown is also required, so a hidden reader never counts.
        ReaderView view = readerView(reader);
        Bitmap page = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(page));
        int background = page.getPixel(1, 1);
        int ink = 0;
        for (int y = 0; y < page.getHeight(); y += 4) {
            for (int x = 0; x < page.getWidth(); x += 4) {
                if (page.getPixel(x, y) != background) ink++;
            }
        }
        return view.isShown() && ink > 100;
    }

    private static boolean cached(String text) {
        // Searches the cached chapter content for the phrase. Only exactly one matching row
        // passes, so both no cache and a duplicate cache count as false.
        try (Cursor rows = AppDatabase.getInstance().query("select id from TbBookChapter where content like ?", new Object[]{"%" + text + "%"})) {
            return rows.getCount() == 1;
        }
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns empty when the view is absent, so polls on views that appear later keep waiting
        // instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at height 20. In these tests, x 990 near the right edge of
        // the 1000-pixel view moves forward, and x 10 near the left moves back.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 20, 0));
    }

    /** Logs the seed user in (VIP, 100 coins). */
    private static void loginDemo() {
        // Logs in to the existing demo account with user_login instead of signing up, then stores
        // it the same way TestServer.login does.
        Map<String, Object> map = new HashMap<>();
        map.put("username", "demo");
        map.put("password", "123456");
        LoginBean[] user = new LoginBean[1];
        TestServer.start();
        HttpUtils.user_login(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                user[0] = bean;
            }
        }, JiamiUtil.jiami(map));
        TestServer.await(() -> user[0] != null);
        BaseApp.getmUtil().setUserInfo(user[0]);
        BaseApp.getmUtil().setUserId(user[0].id);
    }

    /** Shrinks the text as far as it goes, then grows it once; the size shown is then 21. */
    private static void shrinkThenGrow(Activity reader, Consumer<View> onClick) {
        // onClick is the screen's own handler called directly, so the 46 presses are neither
        // debounced nor in need of looper passes. Pressing tv_small past the lower bound leaves
        // the size there, so the single tv_big press gives the same value whatever size the screen
        // opened with.
        for (int i = 0; i < 45; i++) onClick.accept(reader.findViewById(R.id.tv_small));
        onClick.accept(reader.findViewById(R.id.tv_big));
        assertEquals("21", text(reader, R.id.tv_size));
    }

    private static void seek(Activity reader, int chapter) {
        SeekBar seekBar = reader.findViewById(R.id.read_sb_chapter_progress);
        seekBar.setProgress(chapter);
        // setProgress alone does not count as a user drag. Calling onStopTrackingTouch does what
        // releasing the thumb does, and the chapter change is then awaited.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        TestServer.await(() -> chapter(reader) == chapter);
    }

    private static boolean onShelf(int bookId) {
        // Only page 1 with 12 entries is fetched, so a book counts as on the shelf only if it is
        // among those 12.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("page", 1);
        map.put("size", 12);
        MyShelfsBean[] shelf = new MyShelfsBean[1];
        HttpUtils.bookshelf(new SubscriberRes<MyShelfsBean>() {
            @Override
            public void onSuccess(MyShelfsBean bean) {
                shelf[0] = bean;
            }
        }, JiamiUtil.jiami(map));
        TestServer.await(() -> shelf[0] != null);
        return shelf[0].data.stream().anyMatch(b -> b.novel_id == bookId);
    }

    @Test
    public void readsTurnsPagesAndResumesWhereReadingStopped() {
        TestServer.login();
        ActivityController<NormalReaderActivity> controller = open(1);
        NormalReaderActivity reader = controller.get();
        // A new user starts book 1 at chapter 0, out of five chapters.
        assertEquals(0, chapter(reader));
        assertEquals(4, ((SeekBar) reader.findViewById(R.id.read_sb_chapter_progress)).getMax());
        assertTrue(showsText(reader));

        // A right tap reaches chapter 1, a left tap returns to 0, and volume-down moves forward
        // again. Each move is awaited.
        tap(readerView(reader), 990);
        TestServer.await(() -> chapter(reader) == 1);
        tap(readerView(reader), 10);
        TestServer.await(() -> chapter(reader) == 0);
        reader.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        TestServer.await(() -> chapter(reader) == 1);

        // Tearing the reader down stores the read history for chapter 1. Reopening the book
        // resumes there, with the seek bar at 1.
        controller.pause().stop().destroy();
        assertEquals("第二章 落款", AppDatabase.getInstance().ReadHistoryDao().getEntity(1).chapter_key);
        NormalReaderActivity again = open(1).get();
        TestServer.await(() -> chapter(again) == 1);
        assertEquals(1, ((SeekBar) again.findViewById(R.id.read_sb_chapter_progress)).getProgress());
    }

    @Test
    public void settingsAreKeptAndAppliedOnTheNextOpen() {
        TestServer.login();
        NormalReaderActivity reader = open(1).get();
        click(reader, R.id.read_tv_setting);
        // After the settings panel opens, tv_type_02 sets fanye to 2, tv_big raises zihao to 61,
        // tv_bg_02 sets beijing to 2, and night mode turns on. All of these are saved in BaseApp's
        // stored setting.
        click(reader, R.id.tv_type_02);
        click(reader, R.id.tv_big);
        click(reader, R.id.tv_bg_02);
        click(reader, R.id.read_tv_night_mode);
        ReadSetingBean setting = BaseApp.getmUtil().getSetting();
        assertEquals(2, setting.getFanye());
        assertEquals(61, setting.getZihao());
        assertEquals(2, setting.getBeijing());
        assertTrue(setting.isNight());

        NormalReaderActivity again = open(1).get();
        // On reopen, fanye 2 shows as EffectOfCover and the saved size reaches the ReaderView
        // config. The night button shows the label it has while night mode is on.
        assertTrue(readerView(again).getEffect() instanceof EffectOfCover);
        assertEquals(61, readerView(again).getReaderConfig().getTextSize());
        assertEquals("日间", ((TextView) again.findViewById(R.id.read_tv_night_mode)).getText().toString());
        shrinkThenGrow(again, again::onViewClicked);
    }

    @Test
    public void contentsSeekBarAndChapterButtonsMoveBetweenChapters() {
        TestServer.login();
        NormalReaderActivity reader = open(1).get();
        click(reader, R.id.read_tv_category);
        RecyclerView contents = reader.findViewById(R.id.recycle_view);
        // The contents list has five entries; tapping the second jumps to chapter 1 and moves the
        // seek bar with it.
        assertEquals(5, contents.getAdapter().getItemCount());
        contents.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestServer.await(() -> chapter(reader) == 1);
        assertEquals(1, ((SeekBar) reader.findViewById(R.id.read_sb_chapter_progress)).getProgress());

        click(reader, R.id.read_tv_pre_chapter);
        TestServer.await(() -> chapter(reader) == 0);
        click(reader, R.id.read_tv_next_chapter);
        TestServer.await(() -> chapter(reader) == 1);

        // Seeking back to 0 checks the seek bar route last.
        seek(reader, 0);
    }

    @Test
    public void lockedChapterIsBoughtWithCoinsAndItsTextShowsOnlyThen() {
        TestServer.login();
        // Without this sign-in the new user cannot afford the locked chapter (see
        // tooFewCoinsLeadToRecharge). before is read after signing in, so the later check compares
        // against the real balance.
        TestServer.signIn();
        int before = TestServer.coins();
        NormalReaderActivity reader = open(2).get();
        // Book 2's second chapter is locked. The prompt shows the server balance and an 8-coin
        // price, and no text is drawn until the chapter is bought.
        click(reader, R.id.read_tv_next_chapter);
        TestServer.await(() -> text(reader, R.id.tv_have_money).length() > 0);
        assertEquals(before + "书币", text(reader, R.id.tv_have_money));
        assertEquals("8书币", text(reader, R.id.tv_re_money));
        assertFalse(showsText(reader));

        // Confirming buys the chapter: text appears on chapter 1, and the server balance drops by
        // exactly 8.
        click(reader, R.id.tv_confirm);
        TestServer.await(() -> showsText(reader));
        assertEquals(1, chapter(reader));
        assertEquals(before - 8, TestServer.coins());
    }

    @Test
    public void tooFewCoinsLeadToRecharge() {
        TestServer.login();
        NormalReaderActivity reader = open(2).get();
        click(reader, R.id.read_tv_next_chapter);
        // With no sign-in the new user's balance is too low, so tv_confirm offers recharge, and
        // tapping it starts RechargeCenterActivity.
        TestServer.await(() -> text(reader, R.id.tv_confirm).equals("余额不足请充值"));
        assertFalse(showsText(reader));
        click(reader, R.id.tv_confirm);
        assertEquals(RechargeCenterActivity.class.getName(), TestServer.started(reader));
    }

    @Test
    public void autoBuyBuysLockedChaptersWithoutAsking() {
        loginDemo();
        int before = TestServer.coins();
        NormalReaderActivity reader = open(3).get();
        // Chapter 2 of book 3 brings up the purchase prompt with iv_buy. The drawable switching to
        // shu_mu_xuan1 shows the toggle took effect.
        seek(reader, 2);
        TestServer.await(() -> reader.findViewById(R.id.iv_buy) != null);
        click(reader, R.id.iv_buy);
        ImageView auto = reader.findViewById(R.id.iv_buy);
        TestServer.await(() -> shadowOf(auto.getDrawable()).getCreatedFromResId() == R.mipmap.shu_mu_xuan1);

        // A reopened reader seeking to chapter 2 draws its text with no tv_confirm prompt. The
        // server balance ends 12 below before.
        NormalReaderActivity again = open(3).get();
        seek(again, 2);
        TestServer.await(() -> showsText(again));
        assertEquals(null, again.findViewById(R.id.tv_confirm));
        assertEquals(before - 12, TestServer.coins());
    }

    @Test
    public void addsToShelfFromTheReaderAndFromTheBackPrompt() {
        TestServer.login();
        NormalReaderActivity reader = open(1).get();
        click(reader, R.id.ll_add);
        // ll_add adds book 1; the label change is awaited, then the shelf is checked on the
        // server.
        TestServer.await(() -> "查看书架".contentEquals(((TextView) reader.findViewById(R.id.tv_add)).getText()));
        assertTrue(onShelf(1));

        NormalReaderActivity other = open(3).get();
        // Backing out of book 3, which is not on the shelf, brings up a prompt. Confirming adds
        // the book and finishes the reader.
        other.onBackPressed();
        TestServer.await(() -> true);
        click(other, R.id.tv_confirm);
        TestServer.await(other::isFinishing);
        assertTrue(onShelf(3));
    }

    @Test
    public void vipCachesTheChapterForTheOfflineReaders() {
        // The demo account is used here. iv_dot shows ll_dian, and ll_huancun stores chapter 1's
        // text in TbBookChapter, checked by searching the cached content.
        loginDemo();
        NormalReaderActivity reader = open(1).get();
        click(reader, R.id.read_tv_next_chapter);
        TestServer.await(() -> chapter(reader) == 1);
        click(reader, R.id.iv_dot);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ll_dian).getVisibility());
        click(reader, R.id.ll_huancun);
        TestServer.await(() -> cached("信的落款"));

        TbReadHistory read = new TbReadHistory();   // the offline readers resume here
        read.bookId = 1;
        read.chapter_key = "第二章 落款";
        AppDatabase.getInstance().ReadHistoryDao().addOrUpdateByPreview(read);
        // The offline list's first row starts Cache2ReaderActivity, which is built from that
        // Intent and resumes at the stored chapter_key, chapter 1.
        LocalCachActivity offline = Robolectric.buildActivity(LocalCachActivity.class).setup().get();
        RecyclerView list = offline.findViewById(R.id.recycle_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Cache2ReaderActivity cached = Robolectric.buildActivity(Cache2ReaderActivity.class,
                shadowOf(offline).getNextStartedActivity()).setup().get();
        TestServer.await(() -> chapter(cached) == 1 && showsText(cached));
        shrinkThenGrow(cached, cached::onViewClicked);

        // CacheReaderActivity, opened with only book_id, also resumes at chapter 1 with the full
        // five-chapter seek range. Moving back writes chapter 0's key into the read history.
        CacheReaderActivity local = Robolectric.buildActivity(CacheReaderActivity.class,
                new Intent().putExtra("book_id", 1)).setup().get();
        TestServer.await(() -> chapter(local) == 1 && showsText(local));
        SeekBar progress = local.findViewById(R.id.read_sb_chapter_progress);
        assertEquals(4, progress.getMax());
        assertEquals(1, progress.getProgress());
        click(local, R.id.read_tv_pre_chapter);
        TestServer.await(() -> chapter(local) == 0);
        assertEquals("第一章 旧邮筒", AppDatabase.getInstance().ReadHistoryDao().getEntity(1).chapter_key);
        shrinkThenGrow(local, local::onViewClicked);
    }
}
