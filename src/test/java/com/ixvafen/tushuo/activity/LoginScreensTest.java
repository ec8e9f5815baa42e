/*
 * Runs sign-up, login, WeChat login and the settings screen through their views against the test
 * server, reusing open, click and edit from AccountScreensTest. A successful login is recognised
 * by the activity starting MainActivity. The user id and info stored in BaseApp's util are then
 * compared with what the server returned. BaseApp.cleanInfo clears the stored login between steps,
 * so each login starts logged out.
 */
package com.ixvafen.tushuo.activity;

import static com.ixvafen.tushuo.activity.AccountScreensTest.click;
import static com.ixvafen.tushuo.activity.AccountScreensTest.edit;
import static com.ixvafen.tushuo.activity.AccountScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.database.tb.TbBookChapter;
import com.ixvafen.tushuo.database.tb.TbReadHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/** J9–J11 and J15 through the screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Each poll takes the next started intent off the queue, so intents started before
     * MainActivity are used up and skipped. It waits until one names MainActivity.
     */
    private static void awaitMain(Activity a) {
        TestServer.await(() -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
    }

    /**
     * Opens a new LoginActivity on each call and clicks login once. The caller judges the outcome,
     * because a refused login stays on the screen.
     */
    private static LoginActivity loginAs(String name, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_account, name);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.tv_login));
        return login;
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = open(LoginActivity.class, null);
        // The sign-up screen is built from the exact Intent that login started, so any extras it
        // carries reach it.
        click(login.findViewById(R.id.tv_signup));
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), started.getComponent().getClassName());
        SignupActivity signup = open(SignupActivity.class, started);
        // Empty fields come first, then mismatched passwords; each is refused with its own toast.
        click(signup.findViewById(R.id.tv_signup));
        assertEquals("请输入用户账号", ShadowToast.getTextOfLatestToast());
        // nanoTime keeps the account name unused on the server from one run to the next.
        String name = "reader" + System.nanoTime();
        type(signup, R.id.et_account, name);
        type(signup, R.id.et_password, "secret1");
        type(signup, R.id.et_password_again, "secret2");
        click(signup.findViewById(R.id.tv_signup));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.et_password_again, "secret1");
        click(signup.findViewById(R.id.tv_signup));
        awaitMain(signup);
        assertEquals(name, BaseApp.getmUtil().getUserinfo().username);
        String id = BaseApp.getmUtil().getUserId();

        // Logging out locally makes the following logins start with nothing stored. The id kept
        // above is compared after logging in again.
        BaseApp.cleanInfo();
        LoginActivity wrong = loginAs(name, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(wrong, R.id.et_password, "secret2");
        click(wrong.findViewById(R.id.tv_login));
        // A wrong password is refused by the server, so the toast is awaited, and the screen must
        // stay open.
        TestServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        LoginActivity right = loginAs(name, "secret1");
        awaitMain(right);
        assertTrue(right.isFinishing());
        assertEquals(id, BaseApp.getmUtil().getUserId());
    }

    @Test
    public void weChatLoginReachesWeiLogin() {
        BaseApp.cleanInfo();
        LoginActivity login = open(LoginActivity.class, null);
        // The tap alone ends at MainActivity. The stored user is the one the server returned for
        // this login, and the stored id matches it.
        click(login.findViewById(R.id.ll_onekey_login));
        awaitMain(login);
        LoginBean user = BaseApp.getmUtil().getUserinfo();
        assertEquals("微信用户", user.username);
        assertEquals(user.id, BaseApp.getmUtil().getUserId());
    }

    @Test
    public void settingsChangePasswordClearCacheAndLogOut() throws Exception {
        LoginBean user = TestServer.login();
        ShezhiActivity shezhi = open(ShezhiActivity.class, null);
        // rl_mima starts UpdateUserActivity for a result. edit types the new password there and
        // hands it back to this screen, which sends it to the server.
        click(shezhi.findViewById(R.id.rl_mima));
        edit(shezhi, "newpass");
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // A file in the cache dir, a chapter row and a history row, so clearing can be checked on
        // disk and in both tables.
        File cached = new File(shezhi.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        TbBookChapter chapter = new TbBookChapter();
        chapter.book_id = 3;
        chapter.chapter_id = 301;
        AppDatabase.getInstance().ChapterDao().insert(Collections.singletonList(chapter));
        TbReadHistory history = new TbReadHistory();
        history.bookId = 3;
        AppDatabase.getInstance().ReadHistoryDao().insert(history);
        click(shezhi.findViewById(R.id.rl_huancun));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertTrue(AppDatabase.getInstance().ChapterDao().getAllBook().isEmpty());
        assertTrue(AppDatabase.getInstance().ReadHistoryDao().getAllList().isEmpty());

        // Logging out finishes the screen, blanks the stored id and starts LoginActivity. Logging
        // in with the new password then proves the change reached the server.
        click(shezhi.findViewById(R.id.rl_tuichu));
        assertTrue(shezhi.isFinishing());
        assertEquals("", BaseApp.getmUtil().getUserId());
        assertEquals(LoginActivity.class.getName(), TestServer.started(shezhi));
        awaitMain(loginAs(user.username, "newpass"));
    }
}
