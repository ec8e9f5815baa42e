/*
 * Binds reading-history entries, each wrapping a book, to rows showing the title, author, last
 * chapter title and cover, and hides the divider under the final row.
 */
package com.ixvafen.tushuo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.utils.TextUtil;

/**
 * des:阅读记录提供适配器
 */
public class MyHistoryAdapter extends BaseQuickAdapter<MyShelfsBean.DataBean, BaseViewHolder> {


    public MyHistoryAdapter() {
        super(R.layout.activity_yuedu_jilu_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, MyShelfsBean.DataBean bean) {

        holder.setText(R.id.tv_title, bean.book.title)
                .setText(R.id.tv_author, bean.book.author)
                .setText(R.id.tv_zhangjie, bean.book.chapter_title);
        TextUtil.getImagePath(getContext(), bean.book.pic, (ImageView) holder.getView(R.id.iv_cover),
                8);
        // The last row is the one at position size minus 1. With 4 entries, position 3 hides
        // view_line and positions 0 to 2 show it; the else branch restores the line on recycled
        // views.
        if(getData().size()>0){
            if(holder.getAdapterPosition()==getData().size()-1){
                holder.getView(R.id.view_line).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
            }
        }
    }


}
