/*
 * Drives the account screens under Robolectric against the server TestServer starts. Each test
 * builds an activity, clicks its views and waits on the main looper until the server's answers
 * show on screen, in the clipboard, in a toast or on the server itself. The helpers open, click
 * and edit are shared with LoginScreensTest and MoneyScreensTest through static imports. edit
 * relies on the caller having just started UpdateUserActivity for a result.
 */
package com.ixvafen.tushuo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** J12–J14, J16, J17 through the screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The server is started before setup() runs the activity's creation, which may already send
     * requests. The trailing looper pass runs whatever creation posted before the test reads the
     * screen.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        TestServer.start();
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestServer.await(() -> true);
        return activity;
    }

    /** ButterKnife takes one click until the main looper runs again. */
    static void click(View view) {
        // The looper passes before and after mean back-to-back calls each land, and the click's
        // own posted work has run by the time this returns.
        TestServer.await(() -> true);
        view.performClick();
        TestServer.await(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first item of the primary clip. If nothing was copied there is no clip to read, so
     * a missed copy fails the test here.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Runs UpdateUserActivity as PersonActivity/ShezhiActivity start it and hands its answer back. */
    static void edit(Activity caller, String value) {
        // The request Intent the caller started is reused, so receiveResult matches the answer to
        // that pending request.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity update = Robolectric.buildActivity(UpdateUserActivity.class, started).setup().get();
        ((EditText) update.findViewById(R.id.name)).setText(value);
        click(update.findViewById(R.id.tv_edit));
        // A finishing edit screen shows it accepted the value and set its result before that
        // result is handed back to the caller.
        assertTrue(update.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
    }

    @Test
    public void contactShowsAndCopiesTheServersValues() {
        TestServer.start();
        // Only create() is called, with no looper pass, so the server's answer has not arrived
        // yet. The handler is called directly and only needs to return without an exception.
        ForgetPasswordActivity early = Robolectric.buildActivity(ForgetPasswordActivity.class).create().get();
        early.onViewClicked(early.findViewById(R.id.tv_qq));   // before the values load: nothing to copy
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        // The QQ text is filled from the server's answer, so the test polls for it instead of
        // reading it at once.
        TestServer.await(() -> text(forget, R.id.tv_qq).contains("800012345"));
        assertEquals("客服微信：tushuo_kefu", text(forget, R.id.tv_wx));
        click(forget.findViewById(R.id.tv_wx));
        assertEquals("tushuo_kefu", clip());
        click(forget.findViewById(R.id.tv_tousu));
        assertEquals(FankuiActivity.class.getName(), TestServer.started(forget));

        // The values are put into stored settings before this screen opens, and it is checked
        // right after open without waiting for any reply.
        BaseApp.getmUtil().setQq("800012345");
        BaseApp.getmUtil().setWx("tushuo_kefu");
        KefuCenterActivity kefu = open(KefuCenterActivity.class, null);
        assertEquals("客服QQ：800012345", text(kefu, R.id.tv_qq));
        click(kefu.findViewById(R.id.tv_qq));
        assertEquals("800012345", clip());
    }

    @Test
    public void pagesLoadFromTheServer() {
        // Each index from 1 to 3 picks a title and a page id three higher. For example, index 2
        // expects the second title and a load of share?id=5 under the server_url string.
        String[] titles = {"免责声明", "用户协议", "隐私政策"};
        for (int index = 1; index <= 3; index++) {
            WebActivity web = open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("index", index));
            assertEquals(titles[index - 1], text(web, R.id.tv_head));
            // The page is loaded by the WebView inside twebView, so that view's shadow reports the
            // URL that was requested.
            String url = shadowOf((android.webkit.WebView) web.twebView.getView()).getLastLoadedUrl();
            assertEquals(web.getString(R.string.server_url) + "index.php/api/user/share?id=" + (index + 3), url);
        }
    }

    @Test
    public void profileChangesReachTheServer() {
        // A fresh user with a nanoTime username, so the nickname starts as that username.
        LoginBean user = TestServer.login();
        PersonActivity person = open(PersonActivity.class, null);
        TestServer.await(() -> user.username.equals(text(person, R.id.tv_nickname)));

        click(person.findViewById(R.id.ll_nicheng));
        // Putting the user id in the nickname makes the value distinct for each run's user.
        edit(person, "新昵称" + user.id);
        TestServer.await(() -> text(person, R.id.tv_nickname).equals("新昵称" + user.id));
        click(person.findViewById(R.id.ll_qianming));
        edit(person, "今天也要读书");
        TestServer.await(() -> text(person, R.id.tv_sign).equals("今天也要读书"));

        // Granting CAMERA first means the photo choice goes straight to the capture intent the
        // test expects next, instead of a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(person.findViewById(R.id.iv_head));
        click(person.findViewById(R.id.tv_paizhao));
        Intent camera = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A small bitmap in the "data" extra is the form a capture result takes without an output
        // file. The screen uploads it, and the server's head image URL changes once the upload
        // lands.
        Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(person).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        // The upload finishes asynchronously, so user_info is polled until the stored head image
        // path changes.
        TestServer.await(() -> TestServer.userInfo().headimgurl.contains("/uploads/"));

        // Reading the user back from the server checks that both edits were saved there, not only
        // shown on screen.
        LoginBean saved = TestServer.userInfo();
        assertEquals("新昵称" + user.id, saved.username);
        assertEquals("今天也要读书", saved.introduce);
    }

    @Test
    public void feedbackIsStoredAndEmptyFieldsAreRefused() {
        // Each submit with a field still missing is refused with a toast, in the order type,
        // content, then contact. The screen finishes only when all three are filled.
        FankuiActivity fankui = open(FankuiActivity.class, null);
        click(fankui.findViewById(R.id.tv_tijiao));
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        RecyclerView types = fankui.findViewById(R.id.recycle_view);
        // Five problem types are expected in the list; clicking the second child selects it.
        assertEquals(5, types.getAdapter().getItemCount());
        click(types.getChildAt(1));
        click(fankui.findViewById(R.id.tv_tijiao));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) fankui.findViewById(R.id.et_content)).setText("充值没有到账");
        click(fankui.findViewById(R.id.tv_tijiao));
        assertEquals("请输入手机号/QQ号", ShadowToast.getTextOfLatestToast());
        ((EditText) fankui.findViewById(R.id.et_tel)).setText("13800000000");
        click(fankui.findViewById(R.id.tv_tijiao));
        // The final submit sends a request, so the screen finishes only after the server replies.
        TestServer.await(fankui::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpListsTheFaqAndRowsExpand() {
        HelpActivity help = open(HelpActivity.class, null);
        RecyclerView list = help.findViewById(R.id.recycle_view);
        // More than one row means the FAQ list has arrived from the server.
        TestServer.await(() -> list.getChildCount() > 1);
        View row = list.getChildAt(0);
        assertEquals("充值后书币没有到账怎么办？", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row);
        // The first tap shows ll_content and the second hides it again. The row is looked up on
        // every poll instead of being held.
        TestServer.await(() -> list.getChildAt(0).findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        click(list.getChildAt(0));
        TestServer.await(() -> list.getChildAt(0).findViewById(R.id.ll_content).getVisibility() == View.GONE);
    }
}
