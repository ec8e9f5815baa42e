/*
 * Gives the app one lazily built Room database over the file tushuo.db, which holds the
 * read-history, bookshelf and chapter-cache tables, and hands out its DAOs.
 */
package com.ixvafen.tushuo.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.database.dao.ChapterDao;
import com.ixvafen.tushuo.database.dao.ReadHistoryDao;
import com.ixvafen.tushuo.database.tb.TbBookChapter;
import com.ixvafen.tushuo.database.tb.TbBookShelf;
import com.ixvafen.tushuo.database.tb.TbReadHistory;

/**
 * The app's one database. Most callers query on the main thread, so that is allowed.
 */
@Database(entities = {TbReadHistory.class, TbBookShelf.class, TbBookChapter.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // volatile, so a thread that reads this without taking the lock sees a fully built database
    // rather than a half-published reference.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        // Double-checked locking: the lock is taken only until the first build, and the inner
        // check stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(BaseApp.getContext(), AppDatabase.class, "tushuo.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ReadHistoryDao ReadHistoryDao();

    public abstract ChapterDao ChapterDao();
}
