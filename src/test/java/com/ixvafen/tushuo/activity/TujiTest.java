/*
 * Checks the album detail and the paid picture preview against TestServer, with albums 1 and 3
 * priced as stated above. openDetail opens an album, waits for its title and returns the preview
 * intent that the detail starts; preview builds the preview from that intent and waits until the
 * purchase popup shows a balance. One test shows that a user with no coins is sent to recharge,
 * and the other that signing in gives enough coins to buy one image.
 */
package com.ixvafen.tushuo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** J22 album detail, J23 preview and purchase, against the stand-in (albums 1: 30/5 coins, 3: 20/4). */
@RunWith(RobolectricTestRunner.class)
public class TujiTest {

    /** Opens the album as the picture tab does and taps its preview button; gives the started intent. */
    private Intent openDetail(int id) {
        // The title loads asynchronously, and the expected text depends on the id: "山间晨雾" for 1
        // and "猫的一天" otherwise.
        TujiDetailActivity detail = Robolectric.buildActivity(TujiDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        TestServer.await(() -> title.length() > 0);
        assertEquals(id == 1 ? "山间晨雾" : "猫的一天", title.getText().toString());
        detail.findViewById(R.id.tv_yulan).performClick();
        // The started intent is returned but not launched, so the caller builds the preview from
        // it.
        return shadowOf(detail).getNextStartedActivity();
    }

    /** The album's preview, once its purchase popup shows the balance. */
    private TujiYulanActivity preview(int id) {
        TujiYulanActivity yulan = Robolectric.buildActivity(TujiYulanActivity.class, openDetail(id)).setup().get();
        // The balance comes from the server, so waiting for the popup alone could read an empty
        // tv_have_money.
        TestServer.await(() -> yulan.buyPicturePopup != null && yulan.buyPicturePopup.isShow()
                && text(yulan, R.id.tv_have_money).length() > 0);
        return yulan;
    }

    /**
     * Reads from the purchase popup's own views, not the activity's.
     */
    private static String text(TujiYulanActivity yulan, int id) {
        return ((TextView) yulan.buyPicturePopup.findViewById(id)).getText().toString();
    }

    @Test
    public void lockedAlbumWithoutCoinsOffersRecharge() {
        // A freshly logged-in user is expected to have 0 coins, as the balance check below
        // asserts.
        TestServer.login();
        TujiYulanActivity yulan = preview(1);
        assertEquals("1/4", yulan.tvNum.getText().toString());
        // isScroll stays false until an image is bought, as the second test shows.
        assertFalse(yulan.isScroll);
        assertEquals("5书币", text(yulan, R.id.tv_re_money));
        assertEquals("30书币", text(yulan, R.id.tv_all_money));
        assertEquals("0书币", text(yulan, R.id.tv_have_money));
        // With a zero balance the popup shows ll_buzu and hides tv_buy_all.
        assertEquals(View.VISIBLE, yulan.buyPicturePopup.findViewById(R.id.ll_buzu).getVisibility());
        assertEquals(View.GONE, yulan.buyPicturePopup.findViewById(R.id.tv_buy_all).getVisibility());
        // Tapping ll_buzu should open RechargeCenterActivity.
        yulan.buyPicturePopup.findViewById(R.id.ll_buzu).performClick();
        assertEquals(RechargeCenterActivity.class.getName(),
                TestServer.started(yulan));
    }

    @Test
    public void buyingAnImageWithSignInCoinsUnlocksAndLowersTheBalance() {
        TestServer.login();
        // Signing in adds coins; the balance is recorded before buying so only the purchase's
        // change is measured.
        TestServer.signIn();
        int coins = TestServer.coins();

        TujiYulanActivity yulan = preview(3);
        assertFalse(yulan.isScroll);
        // ll_confirm buys one image of album 3 at 4 coins, e.g. a balance of 10 falls to 6.
        yulan.buyPicturePopup.findViewById(R.id.ll_confirm).performClick();
        TestServer.await(() -> yulan.isScroll);
        // A successful purchase closes the popup and sets isScroll.
        assertFalse(yulan.buyPicturePopup.isShow());
        assertEquals(coins - 4, TestServer.coins());
    }
}
