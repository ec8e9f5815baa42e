/*
 * Seeds the local database with one book, one chapter and a read history row, all for book id 7.
 * It then opens LocalCachActivity and checks the row it lists. Deleting must clear the list entry,
 * the chapter rows and the read history for that book.
 */
package com.ixvafen.tushuo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.database.tb.TbReadHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** J32: the offline list shows a cached book and deletes it after asking (opening it: NormalReaderActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class LocalCachActivityTest {
    @Test
    public void cachedBookIsListedAndDeletedAfterConfirming() {
        BookInfoBean book = new BookInfoBean();
        book.id = 7;
        book.title = "雨巷来信";
        book.author = "林知秋";
        ChapterBean chapter = new ChapterBean();
        chapter.chapter_id = 71;
        chapter.chapter_key = "第一章";
        chapter.title = "第一章";
        ArrayList<ChapterBean> chapters = new ArrayList<>();
        chapters.add(chapter);
        // addChapter stores the book together with its chapter list, through the same AppDatabase
        // singleton the screen reads.
        AppDatabase.getInstance().ChapterDao().addChapter(book, chapters);
        TbReadHistory read = new TbReadHistory();
        read.bookId = 7;
        // The history row uses the same book id 7, so the delete can later be checked to remove
        // it.
        AppDatabase.getInstance().ReadHistoryDao().addOrUpdateByPreview(read);

        LocalCachActivity activity = Robolectric.buildActivity(LocalCachActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Position 0 holds the only book seeded above.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("雨巷来信", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("林知秋", ((TextView) row.itemView.findViewById(R.id.tv_author)).getText().toString());

        // The delete takes effect only after the confirm click that follows ll_del. After that,
        // the adapter, the chapter table and the history for id 7 must all be empty.
        row.itemView.findViewById(R.id.ll_del).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(AppDatabase.getInstance().ChapterDao().getAllBook().isEmpty());
        assertFalse(AppDatabase.getInstance().ReadHistoryDao().exists(7));
    }
}
