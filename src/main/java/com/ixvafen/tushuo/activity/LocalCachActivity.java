/*
 * Lists locally stored books read from ChapterDao, with refresh and load-more turned off. Tapping
 * a row opens Cache2ReaderActivity for that row's cached chapter. The adapter's other click
 * callback asks for confirmation and, on confirm, deletes the book's chapters and reading history
 * by book_id and drops the row.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.readactivity.Cache2ReaderActivity;
import com.ixvafen.tushuo.adapter.LocalAdapter;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.database.tb.TbBookChapter;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.widget.ConfirmAddPopup;

import java.util.List;

////本地缓存
public class LocalCachActivity extends ToolBarActivity {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both pull actions are disabled because the list comes from one database read below and
        // nothing reloads it.
        swipeRefreshWidget.setEnableRefresh(false);
        swipeRefreshWidget.setEnableLoadMore(false);


        AppDatabase db = AppDatabase.getInstance();
        // The query runs on the calling thread inside initAllMembersView; an empty result simply
        // leaves the list empty.
        List<TbBookChapter> bookList = db.ChapterDao().getAllBook();

        LocalAdapter localAdapter = new LocalAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(localAdapter);
        localAdapter.addData(bookList);
        localAdapter.notifyDataSetChanged();

        localAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's current data, so positions still match after
            // rows have been removed.
            TbBookChapter bookChapter = (TbBookChapter) adapter.getData().get(position);
            // The reader receives title, chapter_id, chapter_key and book_id as extras under those
            // same key names.
            startActivity(new Intent(getContext(),
                    Cache2ReaderActivity.class)
                    .putExtra("title", bookChapter.title)
                    .putExtra("chapter_id", bookChapter.chapter_id)
                    .putExtra("chapter_key", bookChapter.chapter_key)
                    .putExtra("book_id", bookChapter.book_id)
            );

        });

        localAdapter.setMyOnClickListener(position -> {

            // localAdapter is captured here because this callback gets only a position, not the
            // adapter.
            TbBookChapter tbBookChapter = (TbBookChapter) localAdapter.getData().get(position);
            ConfirmAddPopup confirmAddPopup = new ConfirmAddPopup(getContext(), "《" + tbBookChapter.book_name + "》", "确定删除缓存吗？");
            confirmAddPopup.setMyOnClickListener(new ConfirmAddPopup.MyOnClickListener() {
                @Override
                public void confirm() {
                    ToolsUtils.showSuccess("操作成功");
                    // Chapters and reading history are both deleted by the same book_id. The row
                    // is then removed by object rather than by position.
                    db.ChapterDao().deleteByBookId(tbBookChapter.book_id);
                    db.ReadHistoryDao().deleteByBookId(tbBookChapter.book_id);
                    localAdapter.remove(tbBookChapter);
                    localAdapter.notifyDataSetChanged();

                }

                @Override
                public void cancel() {

                }
            });
            new XPopup.Builder(getContext())
                    .asCustom(confirmAddPopup)
                    .show();
        });


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_common;
    }

    @Override
    protected String provideTitle() {
        return "本地缓存";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
