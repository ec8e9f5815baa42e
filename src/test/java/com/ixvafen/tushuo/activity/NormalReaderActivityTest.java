package com.ixvafen.tushuo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;
import com.ixvafen.tushuo.activity.readactivity.NormalReaderActivity;
import com.ixvafen.tushuo.beans.BookInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J26: a book opens in the reader at its first chapter, with the chapter list behind the seek bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NormalReaderActivityTest {
    @Test
    public void bookOpensAtItsFirstChapter() {
        TestServer.login();
        BookInfoBean book = new BookInfoBean();
        book.id = 1;
        book.title = "雨巷来信";
        book.is_auto_book = "0";
        NormalReaderActivity reader = Robolectric.buildActivity(NormalReaderActivity.class, new Intent()
                .putExtra("book_id", 1).putExtra("title", book.title).putExtra("bookinfo", book)).setup().get();
        View loading = reader.findViewById(R.id.tv_jiazaizhong);
        TestServer.await(() -> loading.getVisibility() == View.GONE);
        SeekBar progress = reader.findViewById(R.id.read_sb_chapter_progress);
        assertEquals(0, progress.getProgress());
        assertEquals(4, progress.getMax());
    }
}
