/*
 * Room access to the TbBookShelf table: inserts, deletes and updates of whole entities, plus
 * deletes, lookups and a newest-first listing keyed by bookId.
 */
package com.ixvafen.tushuo.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvafen.tushuo.database.tb.TbBookShelf;

import java.util.List;

/**
 * 书架
 */
@Dao
public abstract class BookShelfDao {

    @Insert
    public abstract void insert(TbBookShelf... shelfs);

    @Delete
    public abstract void delete(TbBookShelf... shelfs);

    @Update
    public abstract void update(TbBookShelf... shelfs);

    @Query("delete from TbBookShelf where bookId = ?")
    public abstract void delete(int bookId);

    @Query("update TbBookShelf set hasUpdate = ? , addTime = ? where bookId = ?")
    public abstract void updateHasUpdate(int bookId, boolean hasUpdate, long updateTime);

    /**
     * Sorted by addTime with the newest first. Rows with equal addTime have no fixed order.
     */
    @Query("select * from TbBookShelf order by addTime desc")
    public abstract List<TbBookShelf> getAllList();

    /**
     * Returns null when no row has this bookId. If several rows share it, only one of them is
     * returned.
     */
    @Query("select * from TbBookShelf where bookId = ?")
    public abstract TbBookShelf getEntity(int bookId);
}
