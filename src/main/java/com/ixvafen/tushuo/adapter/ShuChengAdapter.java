/*
 * Builds the discovery screen as a list of categories. Each row holds a title, a nested
 * three-column grid of that category's books, and a "more" control. Tapping a book opens
 * BookDetailActivity with its id and a shared-element transition from the tapped view. Tapping
 * more opens BookMoreActivty with the category's id and title.
 */
package com.ixvafen.tushuo.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.BookDetailActivity;
import com.ixvafen.tushuo.activity.BookMoreActivty;
import com.ixvafen.tushuo.beans.BookBean;
import com.ixvafen.tushuo.beans.BookClassifyBean;

/**
 * des:发现界面图书展示适配器
 */
public class ShuChengAdapter extends BaseQuickAdapter<BookClassifyBean, BaseViewHolder> {

    /**
     * Kept because makeSceneTransitionAnimation takes an Activity, not just a Context.
     */
    Activity activity;

    public ShuChengAdapter(Activity activity) {
        super(R.layout.fragment_shucheng_item1);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookClassifyBean bookClassifyBean) {

        holder.setText(R.id.tv_leixing, bookClassifyBean.title);

        RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recycle_view);
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // drops its old grid state and shows only the new book_list.
        BookAdapter bookAdapter = new BookAdapter();
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerview.setAdapter(bookAdapter);
        bookAdapter.setNewData(bookClassifyBean.book_list);
        bookAdapter.notifyDataSetChanged();
        //跳转图书详情界面
        bookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BookBean bookBean = (BookBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), BookDetailActivity.class);
                // The transition name "img_cover" must match the one set on the detail screen's
                // cover view, or the shared-element animation cannot link the two views.
                intent.putExtra("id", bookBean.id);
                getContext().startActivity(intent, ActivityOptions
                        .makeSceneTransitionAnimation(activity, view, "img_cover")
                        .toBundle());
            }
        });
        //查看更多
        holder.getView(R.id.rl_more).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The extra keys must match what BookMoreActivty reads, so renaming them
                        // on one side only breaks the category lookup.
                        getContext().startActivity(
                                new Intent(getContext(), BookMoreActivty.class)
                                        .putExtra("categroy_id", bookClassifyBean.id)
                                        .putExtra("title", bookClassifyBean.title));

                    }
                });


    }


}
