/*
 * Tests ChapterDao on the shared AppDatabase singleton, clearing every chapter row before each
 * test. The helpers build a book, a catalogue of chapter ids and a single content row; the tests
 * save them in different orders and check that getAllBook lists one row per book with the book's
 * details and that deleting by book id leaves the other book alone.
 */
package com.ixvafen.tushuo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.database.dao.ChapterDao;
import com.ixvafen.tushuo.database.tb.TbBookChapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterDaoTest {
    private ChapterDao dao;

    @Before
    public void setUp() {
        // The database is a singleton shared across tests, so deleteAll keeps earlier tests' rows
        // out.
        dao = AppDatabase.getInstance().ChapterDao();
        dao.deleteAll();
    }

    /**
     * Author and cover are derived from the arguments; book(1, "楚乔传") gives author "楚乔传作者" and pic
     * "/cover/1.jpg", which the assertions check.
     */
    private static BookInfoBean book(int id, String title) {
        BookInfoBean book = new BookInfoBean();
        book.id = id;
        book.title = title;
        book.author = title + "作者";
        book.pic = "/cover/" + id + ".jpg";
        return book;
    }

    /**
     * Each id gets the key "第<id>章", e.g. 12 gives "第12章".
     */
    private static ArrayList<ChapterBean> chapters(int... ids) {
        ArrayList<ChapterBean> list = new ArrayList<>();
        for (int id : ids) {
            ChapterBean chapter = new ChapterBean();
            chapter.chapter_id = id;
            chapter.chapter_key = "第" + id + "章";
            list.add(chapter);
        }
        return list;
    }

    /**
     * Wrapped in a one-element list because addContent takes a list.
     */
    private static List<TbBookChapter> content(int bookId, int chapterId, String text) {
        TbBookChapter chapter = new TbBookChapter();
        chapter.book_id = bookId;
        chapter.chapter_id = chapterId;
        chapter.content = text;
        return Collections.singletonList(chapter);
    }

    @Test
    public void cachedBooksListOncePerBookAndDeleteRemovesOnlyThatBook() {
        dao.addChapter(book(1, "楚乔传"), chapters(11, 12, 13));
        dao.addContent(content(1, 12, "正文"));
        dao.addChapter(book(2, "斗罗"), chapters(21, 22));

        // Five chapter rows across two books still give two entries, one per book, listed in book
        // order.
        List<TbBookChapter> books = dao.getAllBook();
        assertEquals(2, books.size());
        assertEquals("楚乔传", books.get(0).book_name);
        assertEquals("楚乔传作者", books.get(0).book_author);
        assertEquals("/cover/1.jpg", books.get(0).book_img);
        // Saving content for chapter 12 did not add a fourth id to book 1.
        assertEquals(3, dao.getChapterIds(1).size());

        // Only book 1's rows go; book 2 keeps both chapter ids.
        dao.deleteByBookId(1);
        books = dao.getAllBook();
        assertEquals(1, books.size());
        assertEquals(2, books.get(0).book_id);
        assertEquals(2, dao.getChapterIds(2).size());
    }

    @Test
    public void contentSavedBeforeTheCatalogueGetsTheBookInfoAndNoDuplicate() {
        // Content saved with no catalogue yet yields a book row without a name.
        dao.addContent(content(1, 12, "正文"));
        assertNull(dao.getAllBook().get(0).book_name);

        // The later catalogue should fill in that row's book details, keep its content and give 2
        // chapter ids, not 3.
        dao.addChapter(book(1, "楚乔传"), chapters(11, 12));

        TbBookChapter row = dao.getAllBook().get(0);
        assertEquals("楚乔传", row.book_name);
        assertEquals("正文", row.content);
        assertEquals(2, dao.getChapterIds(1).size());
    }
}
