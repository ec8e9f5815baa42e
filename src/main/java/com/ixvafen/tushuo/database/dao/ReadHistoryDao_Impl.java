/*
 * Implements ReadHistoryDao for the TbReadHistory table on top of a RoomDatabase. The constructor
 * prepares insert, delete and update adapters keyed on id, plus three shared statements for
 * clearing the table, changing a chapter key and deleting by book. Each write method runs its
 * statement inside its own transaction. The two read methods run a pooled RoomSQLiteQuery, copy
 * each cursor row column by column into a TbReadHistory, and close the cursor and release the
 * query in finally. Every method first asserts that it is not inside a suspending transaction.
 */
package com.ixvafen.tushuo.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvafen.tushuo.database.tb.TbReadHistory;

import java.util.ArrayList;
import java.util.List;

public final class ReadHistoryDao_Impl extends ReadHistoryDao {
  /**
   * Database that every adapter and statement is bound to; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TbReadHistory> __insertionAdapterOfTbReadHistory;

  private final EntityDeletionOrUpdateAdapter<TbReadHistory> __deletionAdapterOfTbReadHistory;

  private final EntityDeletionOrUpdateAdapter<TbReadHistory> __updateAdapterOfTbReadHistory;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChapterKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  public ReadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores an id of 0 as NULL, so an entity still holding the default id 0 is not
    // written with a literal 0 key. OR ABORT makes a constraint conflict throw, which skips
    // setTransactionSuccessful in insert and rolls the whole batch back.
    this.__insertionAdapterOfTbReadHistory = new EntityInsertionAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TbReadHistory` (`id`,`bookId`,`chapter_key`,`chapter_name`,`pageIndex`,`charIndex`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        // Parameter order must match the column list above: 1 id, 2 bookId, 3 chapter_key, 4
        // chapter_name, 5 pageIndex, 6 charIndex.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        // Null strings go through bindNull because bindString does not accept null.
        if (value.chapter_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chapter_key);
        }
        if (value.chapter_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.chapter_name);
        }
        stmt.bindLong(5, value.pageIndex);
        stmt.bindLong(6, value.charIndex);
      }
    };
    // Deletes match on id alone, so the other fields of the passed entity are ignored, and an id
    // with no row deletes nothing.
    this.__deletionAdapterOfTbReadHistory = new EntityDeletionOrUpdateAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbReadHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Rewrites every column of the row whose id matches.
    this.__updateAdapterOfTbReadHistory = new EntityDeletionOrUpdateAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TbReadHistory` SET `id` = ?,`bookId` = ?,`chapter_key` = ?,`chapter_name` = ?,`pageIndex` = ?,`charIndex` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.chapter_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chapter_key);
        }
        if (value.chapter_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.chapter_name);
        }
        stmt.bindLong(5, value.pageIndex);
        stmt.bindLong(6, value.charIndex);
        // Parameter 7 is the WHERE id. It is bound from the same value as parameter 1, so the key
        // itself never changes: an entity with id 5 updates row 5 and keeps id 5.
        stmt.bindLong(7, value.id);
      }
    };
    // Shared statements are compiled once and reused; acquire hands one out, and release must
    // return it after execution.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TbReadHistory";
        return _query;
      }
    };
    // Parameter 1 is the new chapter_key and parameter 2 is the row id.
    this.__preparedStmtOfUpdateChapterKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update TbReadHistory set chapter_key =? where id =?";
        return _query;
      }
    };
    // Removes every row for the book, not just one, when several rows share the bookId.
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TbReadHistory where bookId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities in one transaction, so a failure leaves none of them stored; an
   * empty array commits nothing.
   */
  @Override
  public void insert(final TbReadHistory... historys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbReadHistory.insert(historys);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception; without setTransactionSuccessful the transaction rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by id within one transaction; handleMultiple runs the bound statement once
   * per entity.
   */
  @Override
  public void delete(final TbReadHistory... historys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTbReadHistory.handleMultiple(historys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity by id within one transaction, so a failure on any of them also undoes the
   * earlier updates in the batch.
   */
  @Override
  public void update(final TbReadHistory... historys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTbReadHistory.handleMultiple(historys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The statement is acquired before the transaction and released only after
   * endTransaction, so it is not handed out again while still running.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Sets chapter_key on the row with this id. A null key is stored as NULL, and an id with no row
   * changes nothing and raises no error.
   */
  @Override
  public void updateChapterKey(final String key, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChapterKey.acquire();
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    // Binding happens before beginTransaction, and the statement is released in finally so the
    // shared instance is returned even when execution throws.
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChapterKey.release(_stmt);
    }
  }

  /**
   * Deletes all history rows of the given book within one transaction.
   */
  @Override
  public void deleteByBookId(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    _stmt.bindLong(1, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  /**
   * Looks up history by bookId and maps only the first matching row; returns null when the book
   * has no row.
   */
  @Override
  public TbReadHistory getEntity(final int bookId) {
    final String _sql = "select * from TbReadHistory where bookId = ?";
    // Pooled query sized for one argument; it goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so the column order of select * does not matter; a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_key");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfCharIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "charIndex");
      final TbReadHistory _result;
      // moveToFirst is false on an empty result, which gives null; any further rows for the same
      // bookId are skipped.
      if(_cursor.moveToFirst()) {
        _result = new TbReadHistory();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.chapter_key = _cursor.getString(_cursorIndexOfChapterKey);
        _result.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _result.pageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        _result.charIndex = _cursor.getInt(_cursorIndexOfCharIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so both the cursor and the pooled query are always given
      // back.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every history row as a new TbReadHistory per cursor row; an empty table gives an empty
   * list, never null.
   */
  @Override
  public List<TbReadHistory> getAllList() {
    final String _sql = "select * from TbReadHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_key");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final int _cursorIndexOfCharIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "charIndex");
      // Presized to the row count so that adding each mapped row does not make the list grow.
      final List<TbReadHistory> _result = new ArrayList<TbReadHistory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final TbReadHistory _item;
        _item = new TbReadHistory();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.chapter_key = _cursor.getString(_cursorIndexOfChapterKey);
        _item.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.pageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        _item.charIndex = _cursor.getInt(_cursorIndexOfCharIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
