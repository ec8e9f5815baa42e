package com.ixvafen.tushuo.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.database.tb.TbBookChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线缓存: one TbBookChapter row per cached chapter, each carrying its book's name, author and cover.
 */
@Dao
public abstract class ChapterDao {

    @Insert
    public abstract void insert(List<TbBookChapter> chapters);

    @Query("update TbBookChapter set book_name = ?, book_author = ?, book_img = ? where book_id = ?")
    public abstract void updateBook(String name, String author, String img, int bookId);

    @Query("update TbBookChapter set content = ? where book_id = ? and chapter_id = ?")
    public abstract int updateContent(String content, int bookId, int chapterId);

    @Query("select chapter_id from TbBookChapter where book_id = ?")
    public abstract List<Integer> getChapterIds(int bookId);

    /**
     * The first stored row of every book.
     */
    @Query("select * from TbBookChapter where id in (select min(id) from TbBookChapter group by book_id) order by id")
    public abstract List<TbBookChapter> getAllBook();

    @Query("delete from TbBookChapter where book_id = ?")
    public abstract void deleteByBookId(int bookId);

    @Query("delete from TbBookChapter")
    public abstract void deleteAll();

    /**
     * Stores the book's catalogue; chapters already stored keep their row (and content), and
     * every row of the book takes the book's current name, author and cover.
     */
    @Transaction
    public void addChapter(BookInfoBean book, ArrayList<ChapterBean> chapters) {
        updateBook(book.title, book.author, book.pic, book.id);
        List<Integer> stored = getChapterIds(book.id);
        List<TbBookChapter> rows = new ArrayList<>();
        for (ChapterBean chapter : chapters) {
            if (stored.contains(chapter.chapter_id)) {
                continue;
            }
            TbBookChapter row = new TbBookChapter();
            row.book_id = book.id;
            row.book_name = book.title;
            row.book_author = book.author;
            row.book_img = book.pic;
            row.chapter_id = chapter.chapter_id;
            row.chapter_key = chapter.chapter_key;
            row.title = chapter.title;
            row.path = chapter.path;
            row.auto = chapter.auto;
            row.intro = chapter.intro;
            row.is_cheacked = chapter.is_cheacked;
            rows.add(row);
        }
        insert(rows);
    }

    /**
     * Stores chapter texts: into the chapter's row when the catalogue is stored, else as a new row.
     */
    @Transaction
    public void addContent(List<TbBookChapter> chapters) {
        List<TbBookChapter> rows = new ArrayList<>();
        for (TbBookChapter chapter : chapters) {
            if (updateContent(chapter.content, chapter.book_id, chapter.chapter_id) == 0) {
                rows.add(chapter);
            }
        }
        insert(rows);
    }
}
