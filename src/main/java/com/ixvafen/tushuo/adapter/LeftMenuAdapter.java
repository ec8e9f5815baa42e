/*
 * Styles a book's chapter list in the side menu by whether each row is free, bought, current or
 * locked. setChapterCurrentIndex stores the current index and a mode that convert reads, so call
 * it before the list is refreshed. convert compares each row's adapter position with the free page
 * size from the app's user util and with the current index.
 */
package com.ixvafen.tushuo.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.ChapterBean;

/**
 * des:侧边栏详情适配器
 */
public class LeftMenuAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {

    /**
     * Adapter position of the chapter being read, drawn in bold black; it is 0 until set.
     */
    int chapterCurrentIndex;
    /**
     * Mode for unbought rows: 1 greys the title and shows the fee icon, and 2 shows them in plain
     * grey like other unread rows.
     */
    int type;

    public void setChapterCurrentIndex(int chapterCurrentIndex, int type) {
        this.chapterCurrentIndex = chapterCurrentIndex;
        this.type = type;
    }

    public LeftMenuAdapter() {
        super(R.layout.left_chapter_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChapterBean bean) {
        int free_page_size = BaseApp.getmUtil().getFreePageSize();
        holder.setText(R.id.tv_name, bean.title);
        ((TextView) holder.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        int adapterPosition = holder.getAdapterPosition();
        // With a free page size of 5, positions 0 to 4 are free, and later rows are checked
        // against is_see.
        if (holder.getAdapterPosition() < free_page_size) {
            if (adapterPosition == chapterCurrentIndex) {
                holder.setTextColor(R.id.tv_name,Color.parseColor("#000000"));
                ((TextView) holder.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.getView(R.id.iv_fee).setVisibility(View.GONE);
            } else {
                holder.setTextColor(R.id.tv_name,Color.parseColor("#666666"));
                holder.getView(R.id.iv_fee).setVisibility(View.GONE);
            }
        }
        else{
            if(bean.is_see ==1){ //用户是否购买
                if (adapterPosition == chapterCurrentIndex) {
                    holder.setTextColor(R.id.tv_name,Color.parseColor("#000000"));
                    ((TextView) holder.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    holder.getView(R.id.iv_fee).setVisibility(View.GONE);
                } else {
                    holder.setTextColor(R.id.tv_name,Color.parseColor("#666666"));
                    holder.getView(R.id.iv_fee).setVisibility(View.GONE);
                }
            }else {
                //收费(未购买)
                if(type==1){
                    holder.setTextColor(R.id.tv_name,Color.parseColor("#D1D1D1"));
                    holder.getView(R.id.iv_fee).setVisibility(View.VISIBLE);
                }else if(type==2){
                    holder.setTextColor(R.id.tv_name,Color.parseColor("#666666"));
                    holder.getView(R.id.iv_fee).setVisibility(View.GONE);
                }

            }
        }
    }


}
