/*
 * Reads and writes bookshelf rows in the TbBookShelf table through Room, implementing the abstract
 * BookShelfDao. The constructor builds reusable statements once: entity adapters that map every
 * column of a TbBookShelf, and shared statements that work by bookId. Every write method runs its
 * statement inside one transaction on the same RoomDatabase and commits only if no exception
 * escapes. The two read methods fill TbBookShelf objects column by column from a cursor, turning
 * the stored 1/0 back into the hasUpdate boolean.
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

import com.ixvafen.tushuo.database.tb.TbBookShelf;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BookShelfDao_Impl extends BookShelfDao {
  /**
   * Single database that every adapter, shared statement and transaction in this class is bound
   * to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TbBookShelf> __insertionAdapterOfTbBookShelf;

  private final EntityDeletionOrUpdateAdapter<TbBookShelf> __deletionAdapterOfTbBookShelf;

  private final EntityDeletionOrUpdateAdapter<TbBookShelf> __updateAdapterOfTbBookShelf;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHasUpdate;

  public BookShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The id is wrapped in nullif(?, 0), so an entity whose id is 0 writes NULL to that column
    // instead of 0. OR ABORT makes a constraint clash, such as a duplicate id, throw rather than
    // replace the row.
    this.__insertionAdapterOfTbBookShelf = new EntityInsertionAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TbBookShelf` (`id`,`bookId`,`title`,`coverImg`,`author`,`hasUpdate`,`addTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        // Positions 1 to 7 follow the column order in the INSERT text; reordering either one
        // shifts values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.coverImg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverImg);
        }
        if (value.author == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.author);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers map any nonzero value back to true.
        _tmp = value.hasUpdate ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.addTime);
      }
    };
    // Rows are matched by the id primary key only; the entity's other fields play no part in the
    // delete.
    this.__deletionAdapterOfTbBookShelf = new EntityDeletionOrUpdateAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbBookShelf` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTbBookShelf = new EntityDeletionOrUpdateAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: the first seven set the columns and the eighth, bound to the same
        // id, picks the row. So an update never moves a row to a new id.
        return "UPDATE OR ABORT `TbBookShelf` SET `id` = ?,`bookId` = ?,`title` = ?,`coverImg` = ?,`author` = ?,`hasUpdate` = ?,`addTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.coverImg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverImg);
        }
        if (value.author == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.author);
        }
        final int _tmp;
        _tmp = value.hasUpdate ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.addTime);
        stmt.bindLong(8, value.id);
      }
    };
    // Deletes by bookId, not id, so every row with that bookId is removed in one call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TbBookShelf where bookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHasUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is hasUpdate, addTime, bookId, which updateHasUpdate binds as
        // positions 1, 2 and 3.
        final String _query = "update TbBookShelf set hasUpdate = ? , addTime = ? where bookId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(TbBookShelf... shelfs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction. If, say, the second of three aborts,
      // setTransactionSuccessful is skipped and endTransaction rolls back the first as well.
      __insertionAdapterOfTbBookShelf.insert(shelfs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TbBookShelf... shelfs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so an entity whose id has no row is skipped without
      // error.
      __deletionAdapterOfTbBookShelf.handleMultiple(shelfs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TbBookShelf... shelfs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row changes nothing, and no exception is raised for it.
      __updateAdapterOfTbBookShelf.handleMultiple(shelfs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int bookId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the finally block, so it is
    // handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // A bookId that matches no row deletes nothing and is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateHasUpdate(int bookId, boolean hasUpdate, long updateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasUpdate.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hasUpdate ? 1 : 0;
    // hasUpdate becomes 1 or 0 to match how the adapters store it.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHasUpdate.release(_stmt);
    }
  }

  @Override
  public List<TbBookShelf> getAllList() {
    final String _sql = "select * from TbBookShelf order by addTime desc";
    // The query takes no arguments, so zero bind slots are requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfHasUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdate");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      // The list is pre-sized to the row count. An empty table gives an empty list, not null.
      final List<TbBookShelf> _result = new ArrayList<TbBookShelf>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TbBookShelf _item;
        _item = new TbBookShelf();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.bookId = _cursor.getInt(_cursorIndexOfBookId);
        // A NULL title, coverImg or author comes back as a null String, the mirror of bindNull in
        // the adapters.
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasUpdate);
        _item.hasUpdate = _tmp != 0;
        _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TbBookShelf getEntity(int bookId) {
    final String _sql = "select * from TbBookShelf where bookId = ?";
    // One bind slot, for the bookId filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfHasUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdate");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final TbBookShelf _result;
      // Only the first row the query returns is mapped; if several rows share the bookId, the rest
      // are ignored. No match returns null, so callers must check.
      if(_cursor.moveToFirst()) {
        _result = new TbBookShelf();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasUpdate);
        _result.hasUpdate = _tmp != 0;
        _result.addTime = _cursor.getLong(_cursorIndexOfAddTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool; it must not be used after this line.
      _statement.release();
    }
  }
}
