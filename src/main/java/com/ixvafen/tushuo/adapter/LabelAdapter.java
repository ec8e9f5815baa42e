/*
 * Shows each string in the list as one label item.
 */
package com.ixvafen.tushuo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;

/**
 * des:图书标签适配器
 */
public class LabelAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelAdapter() {
        super(R.layout.ui_label_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String label) {
        // Prepending "" turns a null label into the text "null" rather than passing null to
        // setText.
        holder.setText(R.id.tv_label, "" + label);

    }

}
