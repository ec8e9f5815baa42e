/*
 * Runs ChapterDao's queries against the database passed to the constructor. Prepared statements
 * are built once in the constructor and reused, and every write runs in its own transaction. Reads
 * map cursor columns onto TbBookChapter fields or onto chapter ids. addChapter and addContent wrap
 * ChapterDao's own logic in one outer transaction, so the updates and inserts they issue through
 * this class join it and commit or roll back together.
 */
package com.ixvafen.tushuo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.database.tb.TbBookChapter;

import java.util.ArrayList;
import java.util.List;

public final class ChapterDao_Impl extends ChapterDao {
  /**
   * Every statement and cursor in this class goes through this database, which also owns the
   * transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT and binds one row at a time. It is reused for every insert call.
   */
  private final EntityInsertionAdapter<TbBookChapter> __insertionAdapterOfTbBookChapter;

  /**
   * acquire hands out the cached compiled statement when it is free and a new one otherwise, and
   * release makes it free again. Each write below therefore releases in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBook;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbBookChapter = new EntityInsertionAdapter<TbBookChapter>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns an id above any used
        // so far. For example, a new TbBookChapter whose id is 0 gets a fresh id, while a nonzero
        // id is written as given. ABORT makes the insert fail if a row with that id already
        // exists.
        return "INSERT OR ABORT INTO `TbBookChapter` (`id`,`auto`,`chapter_id`,`book_id`,`book_img`,`path`,`book_name`,`book_author`,`chapter_key`,`title`,`content`,`intro`,`is_cheacked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookChapter value) {
        // Bind positions follow the column list: 1 id, 2 auto, 3 chapter_id, 4 book_id, then the
        // text columns 5 to 12, and 13 is_cheacked.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.auto);
        stmt.bindLong(3, value.chapter_id);
        stmt.bindLong(4, value.book_id);
        // bindString rejects null, so each nullable text field is bound as SQL NULL instead.
        if (value.book_img == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.book_img);
        }
        if (value.path == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.path);
        }
        if (value.book_name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.book_name);
        }
        if (value.book_author == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.book_author);
        }
        if (value.chapter_key == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.chapter_key);
        }
        if (value.title == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.content);
        }
        if (value.intro == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.intro);
        }
        stmt.bindLong(13, value.is_cheacked);
      }
    };
    this.__preparedStmtOfUpdateBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update TbBookChapter set book_name = ?, book_author = ?, book_img = ? where book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update TbBookChapter set content = ? where book_id = ? and chapter_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TbBookChapter where book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TbBookChapter";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<TbBookChapter> chapters) {
    // The whole list goes in one transaction, so if one row fails none of the list is kept. An
    // empty list inserts nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbBookChapter.insert(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addChapter(final BookInfoBean book, final ArrayList<ChapterBean> chapters) {
    // Outer transaction around ChapterDao.addChapter. Its updateBook, getChapterIds and insert
    // calls nest inside it, so a failure anywhere undoes both the renaming and the new rows.
    __db.beginTransaction();
    try {
      super.addChapter(book, chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addContent(final List<TbBookChapter> chapters) {
    // Outer transaction around ChapterDao.addContent. Each updateContent and the final insert join
    // it, so either every chapter text is stored or none is.
    __db.beginTransaction();
    try {
      super.addContent(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBook(final String name, final String author, final String img,
      final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBook.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (author == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, author);
    }
    _argIndex = 3;
    if (img == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, img);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, bookId);
    // This update opens its own transaction, which joins the outer one when the call comes from
    // addChapter.
    __db.beginTransaction();
    try {
      // The changed-row count is discarded here. It is zero when the book has no cached rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBook.release(_stmt);
    }
  }

  @Override
  public int updateContent(final String content, final int bookId, final int chapterId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
    int _argIndex = 1;
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, chapterId);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when the book and chapter have no row.
      // addContent takes 0 as the cue to insert a new row. For example, book 7 with chapter 12
      // already catalogued gives 1, so nothing is inserted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws.
      __preparedStmtOfUpdateContent.release(_stmt);
    }
  }

  @Override
  public void deleteByBookId(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Integer> getChapterIds(final int bookId) {
    final String _sql = "select chapter_id from TbBookChapter where book_id = ?";
    // Takes a pooled query with room for one argument. release in finally returns it to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The ids come back in whatever order SQLite scans them. addChapter only tests whether an id
      // is in the list, so the order does not matter there.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TbBookChapter> getAllBook() {
    // For each book_id this picks the row with the smallest id, which is the first row stored for
    // that book, and orders the books by that id. For example, rows 1 to 3 of book 7 and rows 4
    // and 5 of book 9 give rows 1 and 4, with book 7 first.
    final String _sql = "select * from TbBookChapter where id in (select min(id) from TbBookChapter group by book_id) order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of letting the loop read the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookImg = CursorUtil.getColumnIndexOrThrow(_cursor, "book_img");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "book_author");
      final int _cursorIndexOfChapterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_key");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfIsCheacked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cheacked");
      final List<TbBookChapter> _result = new ArrayList<TbBookChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TbBookChapter _item;
        _item = new TbBookChapter();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.auto = _cursor.getInt(_cursorIndexOfAuto);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item.book_id = _cursor.getInt(_cursorIndexOfBookId);
        // getString returns null for a NULL text column, so every text field of a returned row may
        // be null.
        _item.book_img = _cursor.getString(_cursorIndexOfBookImg);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.book_name = _cursor.getString(_cursorIndexOfBookName);
        _item.book_author = _cursor.getString(_cursorIndexOfBookAuthor);
        _item.chapter_key = _cursor.getString(_cursorIndexOfChapterKey);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.intro = _cursor.getString(_cursorIndexOfIntro);
        _item.is_cheacked = _cursor.getInt(_cursorIndexOfIsCheacked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
