package com.ixvafen.tushuo.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvafen.tushuo.database.tb.TbReadHistory;

import java.util.List;

/**
 * 阅读历史: one row per book, holding where reading stopped.
 */
@Dao
public abstract class ReadHistoryDao {

    @Insert
    public abstract void insert(TbReadHistory... historys);

    @Delete
    public abstract void delete(TbReadHistory... historys);

    @Update
    public abstract void update(TbReadHistory... historys);

    @Query("delete from TbReadHistory")
    public abstract void clear();

    @Query("update TbReadHistory set chapter_key =? where id =?")
    public abstract void updateChapterKey(String key, int id);

    @Query("delete from TbReadHistory where bookId = ?")
    public abstract void deleteByBookId(int bookId);

    @Query("select * from TbReadHistory where bookId = ?")
    public abstract TbReadHistory getEntity(int bookId);

    @Query("select * from TbReadHistory")
    public abstract List<TbReadHistory> getAllList();

    /**
     * Whether the book has been read before.
     */
    public boolean exists(int bookId) {
        return getEntity(bookId) != null;
    }

    /**
     * Stores the position: the book's previous row is overwritten, so a book keeps one row.
     */
    public void addOrUpdateByPreview(TbReadHistory history) {
        TbReadHistory existing = getEntity(history.bookId);
        if (existing == null) {
            insert(history);
        } else {
            history.id = existing.id;
            update(history);
        }
    }
}
