/*
 * Lists the user's uploaded books with title, author, upload time, cover and a review-status
 * label. Status 0, 1 and 2 map to pending, approved and rejected, each with its own text colour.
 */
package com.ixvafen.tushuo.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.ShareBean;
import com.ixvafen.tushuo.utils.TextUtil;

/**
 * des:图书上传审核状态提供适配器
 */
public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {


    public ShareAdapter() {
        super(R.layout.activity_gongxiang_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareBean data) {

        holder.setText(R.id.tv_title, data.title);
        holder.setText(R.id.tv_author, data.author);
        // The fixed label is prepended to create_time, which is shown as received without
        // formatting.
        holder.setText(R.id.tv_time, "上传时间："+data.create_time);
        // #7F000000 is black at about half alpha, so a pending status reads dimmer than the blue
        // approved and red rejected states.
        if (data.status == 0) {
            holder.setText(R.id.tv_status, "待审核");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#7F000000"));
        } else if (data.status == 1) {
            holder.setText(R.id.tv_status, "已通过");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#286EFF"));
        } else if (data.status == 2) {
            holder.setText(R.id.tv_status, "不通过");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#db2323"));
        }
        TextUtil.getImagePath(getContext(), data.pic, (ImageView) holder.getView(R.id.iv_cover),
                7);
    }


}
