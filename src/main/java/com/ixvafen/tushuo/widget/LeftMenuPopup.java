package com.ixvafen.tushuo.widget;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramebex.reader.widget.ReaderView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.LeftMenuAdapter;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.utils.TextUtil;

import java.util.List;

/**
 * The readers' contents drawer: the book's title, its chapter count and its chapters, the current
 * one in bold. A tap hands the chapter's position to the listener, which moves the reader and its
 * seek bar; the reader closes the drawer once the chapter has changed.
 */
public class LeftMenuPopup extends DrawerPopupView {
    List<ChapterBean> chapterList;
    String title;
    /**
     * Position of the chapter being read.
     */
    int chapterCurrentIndex;
    /**
     * 1 (the online reader) greys out and marks the unbought chapters; 2 (the cache readers) does not.
     */
    int type;
    MyOnclickListener myOnclickListener;

    public LeftMenuPopup(@NonNull Context context, List<ChapterBean> chapterList, String title, ReaderView readerView,
                         SeekBar seekBar, int chapterCurrentIndex, int type) {
        super(context);
        this.chapterList = chapterList;
        this.title = title;
        this.chapterCurrentIndex = chapterCurrentIndex;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextUtil.setText((TextView) findViewById(R.id.tv_title), title);
        ((TextView) findViewById(R.id.tv_count)).setText(getContext().getString(R.string.chapter_count, chapterList.size()));
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter();
        leftMenuAdapter.setChapterCurrentIndex(chapterCurrentIndex, type);
        recycleView.setAdapter(leftMenuAdapter);
        leftMenuAdapter.setNewInstance(chapterList);
        recycleView.scrollToPosition(chapterCurrentIndex);
        leftMenuAdapter.setOnItemClickListener((adapter, view, position) -> myOnclickListener.click(position));
    }

    public void setMyOnclickListener(MyOnclickListener myOnclickListener) {
        this.myOnclickListener = myOnclickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_xpopup_left_menu;
    }

    public interface MyOnclickListener {
        void click(int position);
    }
}
