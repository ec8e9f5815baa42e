/*
 * Exercises the account balance, recharge, the WeChat pay answer, purchase records and daily
 * sign-in against the test server. Most tests log in a fresh user, whose balance starts at 0. The
 * records test sets user id 1, for which the server already holds one recharge and one VIP
 * purchase. The pay test sets the static WXPayEntryActivity.type before the answers arrive.
 */
package com.ixvafen.tushuo.activity;

import static com.ixvafen.tushuo.activity.AccountScreensTest.click;
import static com.ixvafen.tushuo.activity.AccountScreensTest.open;
import static com.ixvafen.tushuo.activity.AccountScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** J18–J21 through the screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {

    @Test
    public void balanceShowsAndRowsOpenTheirScreens() {
        TestServer.login();
        AccountActivity account = open(AccountActivity.class, null);
        // The balance text is filled from the server, so it is awaited; a new user shows 0.
        TestServer.await(() -> text(account, R.id.tv_money).equals("0"));
        // Each row starts its own screen; started consumes the next started intent, so each check
        // sees the latest start.
        click(account.findViewById(R.id.rl_buy));
        assertEquals(JiluGoumaiActivity.class.getName(), TestServer.started(account));
        click(account.findViewById(R.id.rl_chongzhi));
        assertEquals(JiluChongzhiActivity.class.getName(), TestServer.started(account));
        click(account.findViewById(R.id.rl_huiyuan));
        assertEquals(JiluVipBuyActivity.class.getName(), TestServer.started(account));
        click(account.findViewById(R.id.tv_chongzhi_now));
        assertEquals(RechargeCenterActivity.class.getName(), TestServer.started(account));
    }

    @Test
    public void rechargeListsPackagesAndAlipayLeavesTheOrderUnpaid() {
        TestServer.login();
        RechargeCenterActivity recharge = open(RechargeCenterActivity.class, null);
        RecyclerView coins = recharge.findViewById(R.id.recycle_view_shubi);
        // Waiting for three laid-out children ensures the first row exists before it is read and
        // clicked.
        TestServer.await(() -> coins.getChildCount() == 3);
        assertEquals(3, ((RecyclerView) recharge.findViewById(R.id.recycle_view_vip)).getAdapter().getItemCount());
        assertEquals("书币兑换比例:1元=100书币", text(recharge, R.id.tv_bili));
        assertEquals("600+60", ((TextView) coins.getChildAt(0).findViewById(R.id.tv_shubi)).getText().toString());
        click(coins.getChildAt(0));
        // With the first package selected, paying here ends in the failure toast and a finished
        // screen.
        click(recharge.findViewById(R.id.tv_pay));
        TestServer.await(recharge::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAnswerFinishesTheRechargeOnlyWhenPaid() {
        TestServer.login();
        RechargeCenterActivity recharge = open(RechargeCenterActivity.class, null);
        // One PayResp is reused. A cancel finishes the entry screen with a toast and leaves
        // recharge open. ERR_OK, delivered to a new entry screen, finishes recharge.
        WXPayEntryActivity.type = 2;
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        TestServer.await(recharge::isFinishing);
    }

    @Test
    public void recordsListWhatTheServerHolds() {
        TestServer.start();
        // Only the id is set, not a full login: these lists are fetched by user id, and user 1 is
        // expected to have one entry in each.
        BaseApp.getmUtil().setUserId("1");
        JiluChongzhiActivity recharges = open(JiluChongzhiActivity.class, null);
        TestServer.await(() -> recharges.adapter.getData().size() == 1);
        RecyclerView list = recharges.findViewById(R.id.recycle_view);
        // The adapter data can arrive before layout, so the rows are awaited separately before
        // their text is read.
        TestServer.await(() -> list.getChildCount() == 1);
        assertEquals("+660", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        JiluVipBuyActivity vip = open(JiluVipBuyActivity.class, null);
        TestServer.await(() -> vip.adapter.getData().size() == 1);
        assertEquals("30.00", vip.adapter.getData().get(0).price);
    }

    @Test
    public void signInAddsCoinsOnceADay() {
        TestServer.login();
        QiandaoActivity qiandao = open(QiandaoActivity.class, null);
        TestServer.await(() -> qiandao.weekAdapter.getData().size() == 7);
        assertEquals("0", qiandao.tvShubi.getText().toString());
        click(qiandao.tvQiandao);
        TestServer.await(() -> "已签到".equals(qiandao.tvQiandao.getText().toString()));
        // Expected reward by weekday, Monday first. getValue() is 1 for Monday, so on a Thursday
        // (4) index 3 expects 15, and the shown coins rise from 0 to that amount.
        int today = new int[]{10, 10, 15, 15, 20, 20, 30}[LocalDate.now().getDayOfWeek().getValue() - 1];
        assertEquals(String.valueOf(today), qiandao.tvShubi.getText().toString());
        // adapter is the sign-in record list, separate from weekAdapter; one sign-in gives one
        // entry.
        assertEquals(1, qiandao.adapter.getData().size());
        // A second tap on the same day is refused with a toast.
        click(qiandao.tvQiandao);
        TestServer.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
