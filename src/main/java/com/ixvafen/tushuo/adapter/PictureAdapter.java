/*
 * Same tile binding as BookAdapter, but for PicBean items: title text plus a cover loaded by
 * TextUtil.getImagePath into common_item's image view.
 */
package com.ixvafen.tushuo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.utils.TextUtil;

/**
 * des:通用图书展示适配器
 */
public class PictureAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {


    public PictureAdapter() {
        super(R.layout.common_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, PicBean data) {
        holder.setText(R.id.tv_title, data.title);
        // Uses the same final argument as BookAdapter, so both grids load covers alike.
        TextUtil.getImagePath(getContext(), data.pic, (ImageView) holder.getView(R.id.iv_cover),
                7);

    }


}
