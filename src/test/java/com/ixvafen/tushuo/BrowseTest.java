/*
 * Robolectric tests that log in through TestServer and open MainActivity on each of its four tabs
 * by the index extra. They check the lists each tab fills from the server, then check the two
 * category list screens. tab waits until some fragment reports visible and returns its view.
 * adapter reaches through a RecyclerView to its BaseQuickAdapter data. Navigation is checked by
 * comparing the expected class name with TestServer.started.
 */
package com.ixvafen.tushuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.tushuo.activity.BookMoreActivty;
import com.ixvafen.tushuo.activity.MainActivity;
import com.ixvafen.tushuo.activity.MyShelfActivity;
import com.ixvafen.tushuo.activity.PictureMoreActivty;
import com.ixvafen.tushuo.beans.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2–J5: the four tabs and the "more" lists, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    LoginBean user;
    MainActivity main;

    @Before
    public void setUp() {
        // Each test starts logged in; user keeps the returned account for the my tab's name check.
        user = TestServer.login();
    }

    private View tab(int index) {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", index)).setup().get();
        Fragment[] shown = new Fragment[1];
        // Scans all attached fragments and keeps the last visible one. Polling repeats until one
        // is visible, since the tab's fragment may not be shown right after setup.
        TestServer.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) shown[0] = f;
            }
            return shown[0] != null;
        });
        return shown[0].getView();
    }

    private static BaseQuickAdapter<?, ?> adapter(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void shelfTabShowsBooksAndAlbumsAndOpensMyShelf() {
        View root = tab(0);
        // Only the first list is awaited; the second is asserted straight after, so it must
        // already be filled by then.
        TestServer.await(() -> adapter(root, R.id.recycle_view_jingcai).getData().size() == 4);
        assertEquals(3, adapter(root, R.id.recycle_view_hot).getData().size());
        root.findViewById(R.id.tv_edit).performClick();
        assertEquals(MyShelfActivity.class.getName(), TestServer.started(main));
    }

    @Test
    public void bookCityShowsNewBooksAndCategoriesAndOpensMore() {
        View root = tab(1);
        TestServer.await(() -> adapter(root, R.id.recycle_view).getData().size() == 3);
        assertEquals(4, adapter(root, R.id.recycle_view_xinshu).getData().size());
        root.findViewById(R.id.rl_xinshu).performClick();
        assertEquals(BookMoreActivty.class.getName(), TestServer.started(main));
    }

    @Test
    public void pictureTabShowsAlbumsAndCategories() {
        View root = tab(2);
        TestServer.await(() -> adapter(root, R.id.recycle_view).getData().size() == 2);
        assertEquals(3, adapter(root, R.id.recycle_view_xintu).getData().size());
    }

    @Test
    public void myTabShowsTheUser() {
        View root = tab(3);
        // Passes once the name view shows the logged-in user's username.
        TestServer.await(() -> user.username.equals(((TextView) root.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void moreListsShowOneCategoryAndRefreshReplaces() {
        // categroy_id 1 with a title selects the category, for which two books are expected.
        BookMoreActivty books = Robolectric.buildActivity(BookMoreActivty.class,
                new Intent().putExtra("categroy_id", 1).putExtra("title", "都市言情")).setup().get();
        TestServer.await(() -> books.adapter.getData().size() == 2);
        // A refresh must replace the list rather than append to it, so the size stays 2 instead of
        // growing to 4.
        books.requestDataRefresh();
        TestServer.await(() -> books.adapter.getData().size() == 2);
        PictureMoreActivty pics = Robolectric.buildActivity(PictureMoreActivty.class,
                new Intent().putExtra("categroy_id", 2)).setup().get();
        TestServer.await(() -> pics.adapter.getData().size() == 1);
        // The single album must carry a non-empty title.
        assertTrue(pics.adapter.getData().get(0).title.length() > 0);
    }
}
