/*
 * Robolectric tests that drive a ReaderView through its ReaderManager against a local HTTP server
 * serving three generated chapters. openReader wires the view, adapter, page callback and watcher,
 * lays the view out at 480 by 800 and hands over the chapter list. The watcher records chapter
 * changes and download errors in events. The tests turn pages by manager calls and by synthetic
 * touches, then check indices, drawn offsets and repagination after a text size change.
 * TestServer.await polls until the background downloads have landed.
 */
package com.dramebex.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.dramebex.reader.util.ChapterBean;
import com.dramebex.reader.util.Request;
import com.dramebex.reader.widget.Effect;
import com.dramebex.reader.widget.EffectOfCover;
import com.dramebex.reader.widget.EffectOfRealBothWay;
import com.dramebex.reader.widget.EffectOfSlide;
import com.dramebex.reader.widget.EffectOfSlide2;
import com.dramebex.reader.widget.OnReaderWatcherListener;
import com.dramebex.reader.widget.PageChangedCallback;
import com.dramebex.reader.widget.ReaderView;
import com.ixvafen.tushuo.TestServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderViewTest {
    /**
     * Its single field matches the content key inside the data object the server sends, and
     * obtainChapterContent returns it for pagination.
     */
    static class Content {
        String content;
    }

    /**
     * Filled in arrival order, and only by download errors and chapter changes; the other watcher
     * callbacks record nothing.
     */
    private final List<String> events = new ArrayList<>();
    private ReaderView view;
    private ReaderView.ReaderManager manager;

    /** Wires a ReaderView the way the reader screens do, with three chapters fetched from baseUrl. */
    private void openReader(String baseUrl) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ReaderView(activity);
        manager = new ReaderView.ReaderManager(activity);
        view.setReaderManager(manager);
        // Caches by chapter_key and requests each chapter by POST with uid 7 and the chapter id,
        // which the server reads back from the body to choose the text and status; downLoad
        // returns null.
        ReaderView.Adapter<ChapterBean, Content> adapter = new ReaderView.Adapter<ChapterBean, Content>() {
            @Override public String obtainCacheKey(ChapterBean c) { return c.chapter_key; }
            @Override public String obtainChapterName(ChapterBean c) { return c.title; }
            @Override public String obtainChapterContent(Content c) { return c.content; }
            @Override public Request requestParams(ChapterBean c) {
                return new Request.Builder().baseUrl(baseUrl).addUrlParams("uid", "7")
                        .addUrlParams("chapter_id", c.chapter_id).post().build();
            }
            @Override public Content downLoad(ChapterBean c) { return null; }
        };
        view.setAdapter(adapter);
        view.getReaderConfig().setTextSize(30);
        view.setTextSize(30);
        // Page turns started by touches are routed to the manager, so touch-driven and direct
        // manager turns move the same ReaderResolve.
        view.setPageChangedCallback(new PageChangedCallback() {
            @Override public TurnStatus toPrevPage() { return manager.toPrevPage(); }
            @Override public TurnStatus toNextPage() { return manager.toNextPage(); }
        });
        manager.setOnReaderWatcherListener(new OnReaderWatcherListener() {
            @Override public void onChapterDownloadStart(int i) { }
            @Override public void onChapterDownloadSuccess(int i) { }
            @Override public void onChapterDownloadError(int i) { events.add("error " + i); }
            @Override public void onChapterChanged(int i, int page) { events.add("chapter " + i + " page " + page); }
            @Override public void onPageChanged(int page) { }
        });
        // Gives the view a 480 by 800 area before the chapter list is set below, so pages can be
        // laid out as soon as text arrives.
        view.measure(480, 800);
        view.layout(0, 0, 480, 800);
        List<ChapterBean> chapters = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ChapterBean c = new ChapterBean();
            c.chapter_id = i;
            c.chapter_key = "k" + i;
            c.title = "第" + i + "章";
            chapters.add(c);
        }
        adapter.setChapterList(chapters);
        adapter.notifyDataSetChanged();
    }

    /** Chapter text from a local server; chapter 2 answers HTTP 500. */
    private String startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the returned URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("chapter_id=(\\d+)").matcher(form);
            m.find();
            StringBuilder text = new StringBuilder();
            // Builds 300 sentences for the requested chapter, with a newline after every tenth (i
            // = 9, 19, …, 299), giving 30 paragraphs, enough for several pages at size 30.
            for (int i = 0; i < 300; i++) text.append(i % 10 == 9 ? "第" + m.group(1) + "章正文。\n" : "第" + m.group(1) + "章正文，");
            // Newlines are escaped as \n so the text stays a valid JSON string inside
            // data.content.
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"content\":\"" + text.toString().replace("\n", "\\n") + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            // Every chapter gets the same kind of body, but chapter 2 gets status 500, which the
            // reader reports as a download error for index 2.
            exchange.sendResponseHeaders("2".equals(m.group(1)) ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The handler on / answers any path, so this URL only has to reach the server.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/index.php/api/Login/book_info_details";
    }

    private void touch(int action, float x, long time) {
        touch(action, x, 400, time);
    }

    private void touch(int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /** The effect's page offsets as onDraw sets them: dx, dy of the current page, then of the next. */
    private static List<Float> offsets(Effect effect) {
        List<Float> moves = new ArrayList<>();
        effect.onDraw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                moves.add(dx);
                moves.add(dy);
                super.translate(dx, dy);
            }
        });
        return moves;
    }

    @Test
    public void downloadsChaptersAndTurnsPagesAcrossThem() throws Exception {
        openReader(startServer());
        ReaderView.ReaderResolve resolve = manager.getReaderResolve();
        // The jump answers DOWNLOADING because the text is fetched in the background; the chapter
        // index becomes 0 only once it arrives.
        assertEquals(TurnStatus.DOWNLOADING, manager.toSpecifiedChapter(0, 0, true));
        TestServer.await(() -> resolve.getChapterIndex() == 0);

        assertEquals(TurnStatus.LOAD_SUCCESS, manager.toNextPage());
        assertTrue(resolve.getCurrPageFirstCharIndex() > 0);
        // Turning until the result is no longer LOAD_SUCCESS runs past chapter 0's end; lastPage
        // must be chapter 0's final page, since the later toPrevPage from chapter 1 is expected to
        // return there.
        while (manager.toNextPage() == TurnStatus.LOAD_SUCCESS) { }
        int lastPage = resolve.getPageIndex();
        TestServer.await(() -> resolve.getChapterIndex() == 1);
        // Crossing into the next chapter opens it at its first character.
        assertEquals(0, resolve.getCurrPageFirstCharIndex());

        // Chapter 2 answers 500, so the move reports DOWNLOADING, then an error event, and the
        // reader stays on chapter 1.
        assertEquals(TurnStatus.DOWNLOADING, manager.toNextChapter());
        TestServer.await(() -> events.contains("error 2"));
        assertEquals(1, resolve.getChapterIndex());

        assertEquals(TurnStatus.LOAD_SUCCESS, manager.toPrevPage());
        assertEquals(lastPage, resolve.getPageIndex());
        // Index -1 is refused at once with NO_PREV_CHAPTER and adds no event.
        assertEquals(TurnStatus.NO_PREV_CHAPTER, manager.toSpecifiedChapter(-1, 0, true));
        // In order: chapter 0 opened, chapter 1 entered at page 0, chapter 2's failed download,
        // and the step back to chapter 0's last page.
        assertEquals(Arrays.asList("chapter 0 page 0", "chapter 1 page 0", "error 2", "chapter 0 page " + lastPage), events);
    }

    @Test
    public void eachEffectTurnsPagesByTouchAndTextSizeRepaginates() throws Exception {
        openReader(startServer());
        ReaderView.ReaderResolve resolve = manager.getReaderResolve();
        TestServer.await(() -> resolve.getChapterIndex() == 0);   // the first chapter opens by itself

        List<Bitmap> midDrag = new ArrayList<>();
        // Each round has to begin on page 0 for its asserts to hold; the backward drag that ends
        // every round restores that.
        for (Effect effect : new Effect[]{new EffectOfSlide(view.getContext()), new EffectOfCover(view.getContext()),
                new EffectOfRealBothWay(view.getContext())}) {
            view.setEffect(effect);
            touch(MotionEvent.ACTION_DOWN, 400, 0);   // tap on the right half: next page
            touch(MotionEvent.ACTION_UP, 400, 50);
            assertEquals(1, resolve.getPageIndex());
            touch(MotionEvent.ACTION_DOWN, 100, 1000);   // drag to the right: previous page
            touch(MotionEvent.ACTION_MOVE, 300, 1100);
            // Drawn before the up event, this frame captures the effect's in-between rendering;
            // the three frames must differ pairwise.
            Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(frame));
            midDrag.add(frame);
            touch(MotionEvent.ACTION_UP, 300, 2000);
            assertEquals(0, resolve.getPageIndex());
        }
        assertFalse(midDrag.get(0).sameAs(midDrag.get(1)));
        assertFalse(midDrag.get(1).sameAs(midDrag.get(2)));
        assertFalse(midDrag.get(0).sameAs(midDrag.get(2)));

        // Page 2 is noted, then the text size doubles from 30 to 60. Fewer characters fit per
        // page, so the same reading position moves to a later page whose start is at or before the
        // noted character.
        manager.toSkipPage(2);
        int firstChar = resolve.getCurrPageFirstCharIndex();
        view.setTextSize(60);
        assertTrue(resolve.getPageIndex() > 2);
        assertTrue(resolve.getCurrPageFirstCharIndex() <= firstChar);
    }

    @Test
    public void verticalSlideMovesPagesUpAndAFlingBackUndoesTheTurn() throws Exception {
        openReader(startServer());
        ReaderView.ReaderResolve resolve = manager.getReaderResolve();
        TestServer.await(() -> resolve.getChapterIndex() == 0);
        EffectOfSlide2 effect = new EffectOfSlide2(view.getContext());
        view.setEffect(effect);

        touch(MotionEvent.ACTION_DOWN, 240, 600, 0);   // drag up: next page
        touch(MotionEvent.ACTION_MOVE, 240, 300, 100);
        touch(MotionEvent.ACTION_MOVE, 240, 200, 150);
        assertEquals(1, resolve.getPageIndex());
        // The page had already turned by the last move, and the current page is drawn 100 up, the
        // size of that last move from 300 to 200. The next page is drawn at 700, which is 800
        // minus 100, just below it.
        assertEquals(Arrays.asList(0f, -100f, 0f, 700f), offsets(effect));
        touch(MotionEvent.ACTION_UP, 240, 200, 200);
        // Advancing the main looper 400 ms and then calling computeScroll moves the release
        // animation on; dy must lie between -100 and -800.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        effect.computeScroll();
        float dy = offsets(effect).get(1);
        assertTrue("the page slides on up: " + dy, dy < -100 && dy > -800);

        touch(MotionEvent.ACTION_DOWN, 240, 600, 1000);   // drag up a little, then fling down
        touch(MotionEvent.ACTION_MOVE, 240, 570, 1010);
        touch(MotionEvent.ACTION_MOVE, 240, 565, 1020);
        assertEquals(2, resolve.getPageIndex());
        // Five moves 10 ms apart take y from 600 to 800 in 50-pixel steps, a fast downward motion,
        // so releasing undoes the turn to page 2 and returns to page 1.
        for (int t = 1030; t <= 1070; t += 10) touch(MotionEvent.ACTION_MOVE, 240, 600 + (t - 1030) * 5, t);
        touch(MotionEvent.ACTION_UP, 240, 800, 1070);
        assertEquals(1, resolve.getPageIndex());
    }
}
