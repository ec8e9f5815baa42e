/*
 * Exercises the book detail, shelf, history, upload and my-uploads screens under Robolectric
 * against TestServer, with a user logged in afresh before each test. The call and rows helpers
 * reach HttpUtils directly with a JiamiUtil-encoded map and block in TestServer.await until the
 * subscriber's onSuccess stores a result. That lets a test seed server state or read it back
 * without a screen. Each test builds activities, waits for their views or adapters to reach an
 * expected state, taps through the UI and then checks the result on screen and, through rows, on
 * the server.
 */
package com.ixvafen.tushuo.activity;

import static com.ixvafen.tushuo.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.database.tb.TbReadHistory;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

/** J6, J7, J8, J24, J25: book detail, my shelf, reading history, my uploads, upload a novel. */
@RunWith(RobolectricTestRunner.class)
public class ShelfAndUploadTest {
    /**
     * Set in setUp; its id is the uid in every request this class sends.
     */
    LoginBean user;

    @Before
    public void setUp() {
        user = TestServer.login();
    }

    /**
     * Routes only two method names: "book_info_details" goes to HttpUtils.book_info_details, and
     * any other string goes to uploads_file_k.
     */
    private void call(String method, Map<String, Object> map) {
        // A one-element array lets the anonymous subscriber set a flag that the await lambda can
        // read, since captured locals must be effectively final.
        boolean[] done = new boolean[1];
        SubscriberRes<Object> res = new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }
        };
        if (method.equals("book_info_details")) HttpUtils.book_info_details(res, JiamiUtil.jiami(map));
        else HttpUtils.uploads_file_k(res, JiamiUtil.jiami(map));
        // Returns only after onSuccess has set the flag, so the server has applied the request
        // before the test goes on.
        TestServer.await(() -> done[0]);
    }

    /** The user's rows of bookshelf or bookshelf2 on the stand-in. */
    private int rows(boolean history) {
        // Asks only for page 1 with size 12, so the result counts the first page; the tests
        // compare it with 0 only.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", user.id);
        map.put("page", 1);
        map.put("size", 12);
        MyShelfsBean[] res = new MyShelfsBean[1];
        SubscriberRes<MyShelfsBean> sub = new SubscriberRes<MyShelfsBean>() {
            @Override
            public void onSuccess(MyShelfsBean bean) {
                res[0] = bean;
            }
        };
        if (history) HttpUtils.bookshelf2(sub, JiamiUtil.jiami(map));
        else HttpUtils.bookshelf(sub, JiamiUtil.jiami(map));
        TestServer.await(() -> res[0] != null);
        // res[0] is non-null here because the await above waited for it.
        return res[0].data.size();
    }

    /**
     * The generic findViewById infers TextView from the return type, so no cast is written.
     */
    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void bookDetailAddsToShelfAndMyShelfDeletesInEditMode() {
        // setup() drives the activity through create, start and resume; book 1 is passed under the
        // "id" extra.
        ActivityController<BookDetailActivity> opened = Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("id", 1)).setup();
        BookDetailActivity detail = opened.get();
        // The title arrives asynchronously, so the free-read label is checked only after the title
        // has loaded.
        TestServer.await(() -> "雨巷来信".equals(text(detail, R.id.tv_title).getText().toString()));
        assertEquals("免费阅读", text(detail, R.id.tv_free).getText().toString());
        click(detail, R.id.ll_add);
        // Waiting for the tv_add label confirms the add-to-shelf request has completed.
        TestServer.await(() -> "已加入书架".equals(text(detail, R.id.tv_add).getText().toString()));
        // Saving a local read-history row for book 1 and then pausing and resuming the activity is
        // what the test expects to switch tv_free to "继续阅读".
        TbReadHistory read = new TbReadHistory();
        read.bookId = 1;
        AppDatabase.getInstance().ReadHistoryDao().addOrUpdateByPreview(read);
        opened.pause().resume();
        assertEquals("a book read shows 继续阅读", "继续阅读", text(detail, R.id.tv_free).getText().toString());

        MyShelfActivity shelf = Robolectric.buildActivity(MyShelfActivity.class).setup().get();
        // The shelf should hold exactly the one book added above.
        TestServer.await(() -> shelf.adapter.getData().size() == 1);
        // Edit mode must be on before the row's iv_close is tapped to delete it.
        click(shelf, R.id.tv_edit);
        shelf.recycleView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        TestServer.await(() -> shelf.adapter.getData().isEmpty());
        // Checks the server as well as the adapter, so a delete that only changed the list would
        // fail here.
        assertEquals(0, rows(false));
    }

    @Test
    public void historyShowsBooksReadAndDeletesOnLongPress() {
        // Asking for chapter 101's details as this user, with an empty chapter_key, is what the
        // history screen below relies on to list the book.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", user.id);
        map.put("chapter_id", 101);
        map.put("chapter_key", "");
        call("book_info_details", map);
        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
        TestServer.await(() -> history.adapter.getData().size() == 1);
        RecyclerView.ViewHolder row = history.recycleView.findViewHolderForAdapterPosition(0);
        assertEquals("雨巷来信", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        // The long press opens an AlertDialog; its positive button confirms the delete.
        row.itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> history.adapter.getData().isEmpty());
        assertEquals(0, rows(true));
    }

    @Test
    public void uploadRefusesMissingFieldsThenReachesMyUploadsAsPending() throws Exception {
        FileUploadActivity upload = Robolectric.buildActivity(FileUploadActivity.class).setup().get();
        // Categories load from the server, so the test waits for them before tapping upload.
        TestServer.await(() -> !upload.feneleiList.isEmpty());
        click(upload, R.id.tv_upload);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        // Opening tv_fenlei fills ll_fenlei with one view per category; tapping the first should
        // write "都市言情" into the label.
        click(upload, R.id.tv_fenlei);
        ((LinearLayout) upload.findViewById(R.id.ll_fenlei)).getChildAt(0).performClick();
        assertEquals("都市言情", text(upload, R.id.tv_fenlei).getText().toString());
        // Request code 909 with a Bitmap under "data" takes the camera-thumbnail path; the cover
        // path is set asynchronously.
        upload.onActivityResult(909, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        TestServer.await(() -> upload.fengmianPath != null);
        // Only the type of the picker intent is checked; the picker's result is fed in directly
        // below under request code 100.
        click(upload, R.id.iv_txt);
        assertEquals("text/plain", shadowOf(upload).getNextStartedActivityForResult().intent.getType());
        // The cache dir gives a writable file whose URI is handed back as the picked text.
        File txt = new File(upload.getCacheDir(), "book.txt");
        try (FileWriter w = new FileWriter(txt)) {
            w.write("第一章\n正文");
        }
        upload.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(txt)));
        TestServer.await(() -> upload.txtPath != null);
        ((EditText) upload.findViewById(R.id.et_title)).setText("我的小说");
        // With a title but no description the toast must be "请输入简介", which checks that the
        // description is validated before the upload is sent.
        click(upload, R.id.tv_upload);
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.et_desc)).setText("简介");
        click(upload, R.id.tv_upload);
        // The activity finishes once the upload succeeds.
        TestServer.await(upload::isFinishing);

        ShareActivity mine = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TestServer.await(() -> mine.adapter.getData().size() == 1);
        TextView status = mine.recycleView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status);
        // A fresh upload is expected to show the status "待审核".
        assertEquals("待审核", status.getText().toString());
    }

    @Test
    public void myUploadsLoadMoreAppendsTheNextPage() {
        // Thirteen uploads is one more than the page size of 12, so the second page holds exactly
        // one.
        for (int i = 0; i < 13; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", user.id);
            map.put("title", "书" + i);
            map.put("content", "简介");
            map.put("link", "/uploads/a.txt");
            map.put("pic", "/uploads/a.png");
            map.put("category", "1");
            call("uploads_file_k", map);
        }
        ShareActivity mine = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TestServer.await(() -> mine.adapter.getData().size() == 12);
        // loadData fetches the next page and appends it to the 12 rows already shown.
        mine.loadData();
        TestServer.await(() -> mine.adapter.getData().size() == 13);
        // "书0" was uploaded first and lands at index 12, so the test expects the list newest
        // first.
        assertEquals("书0", mine.adapter.getData().get(12).title);
    }
}
