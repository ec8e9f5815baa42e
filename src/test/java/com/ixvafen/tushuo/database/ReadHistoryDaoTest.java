/*
 * Checks that ReadHistoryDao keeps one row per book id, with a later save replacing the earlier
 * chapter key and character position.
 */
package com.ixvafen.tushuo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvafen.tushuo.database.dao.ReadHistoryDao;
import com.ixvafen.tushuo.database.tb.TbReadHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadHistoryDaoTest {

    /**
     * Builds an unsaved history row for a book, chapter key and character offset.
     */
    private static TbReadHistory at(int bookId, String key, int charIndex) {
        TbReadHistory history = new TbReadHistory();
        history.bookId = bookId;
        history.chapter_key = key;
        history.charIndex = charIndex;
        return history;
    }

    @Test
    public void readingPositionIsKeptOncePerBook() {
        ReadHistoryDao dao = AppDatabase.getInstance().ReadHistoryDao();
        // The database is a shared singleton, so earlier rows are cleared first.
        dao.clear();
        assertFalse(dao.exists(7));

        // Saving book 7 twice, first at "第一章" offset 10 and then at "第二章" offset 250, should leave
        // one row holding the second position.
        dao.addOrUpdateByPreview(at(7, "第一章", 10));
        dao.addOrUpdateByPreview(at(7, "第二章", 250));

        assertTrue(dao.exists(7));
        // exists matches only the saved book id, so 8 is absent.
        assertFalse(dao.exists(8));
        assertEquals(1, dao.getAllList().size());
        assertEquals("第二章", dao.getEntity(7).chapter_key);
        assertEquals(250, dao.getEntity(7).charIndex);
    }
}
