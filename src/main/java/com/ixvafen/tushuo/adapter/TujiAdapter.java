/*
 * Binds each picture category to a row with its title, a three-column grid of its pictures and a
 * "more" control. Each bind builds a new PictureAdapter for the nested RecyclerView and fills it
 * from the category's pic_list. Tapping a picture opens TujiDetailActivity with that picture's id,
 * and tapping rl_more opens PictureMoreActivty with the category id and title.
 */
package com.ixvafen.tushuo.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.PictureMoreActivty;
import com.ixvafen.tushuo.activity.TujiDetailActivity;
import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.beans.PictureClassifyBean;

public class TujiAdapter extends BaseQuickAdapter<PictureClassifyBean, BaseViewHolder> {
    public TujiAdapter() {
        super(R.layout.fragment_shucheng_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PictureClassifyBean item) {
        helper.setText(R.id.tv_leixing,item.title);
        // The nested list gets a fresh adapter and layout manager on every bind, so a recycled row
        // does not keep the pictures of the category it showed before.
        RecyclerView recycleView=helper.getView(R.id.recycle_view);
        PictureAdapter adapter = new PictureAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(adapter);
        adapter.setNewData(item.pic_list);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter argument is the nested PictureAdapter, so position
                // indexes this category's pictures, and the cast expects its items to be PicBean.
                PicBean data = (PicBean) adapter.getData().get(position);
                getContext().startActivity(new Intent(getContext(), TujiDetailActivity.class).putExtra("id",data.id));
            }
        });
        helper.getView(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras go out under the keys exactly as spelled here ("categroy_id",
                // "title"), so the receiving screen must look them up with the same strings.
                getContext().startActivity(new Intent(getContext(), PictureMoreActivty.class)
                        .putExtra("categroy_id",item.id)
                        .putExtra("title",item.title)

                );
            }
        });
    }
}
