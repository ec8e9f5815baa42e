/*
 * Binds purchase-record JiluBean items to rows showing the remark, the add_time and an amount made
 * of type_p followed by price.
 */
package com.ixvafen.tushuo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.JiluBean;

/**
 * des:我的购物记录提供适配器
 */
public class JiluGoumaiAdapter extends BaseQuickAdapter<JiluBean, BaseViewHolder>  {
    public JiluGoumaiAdapter() {
        super(R.layout.activity_goumai_jilu_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiluBean bean) {
        holder.setText(R.id.tv_title, bean.remark);
        holder.setText(R.id.tv_time, bean.add_time);
        // No separator is added, so whatever prefix type_p holds appears directly against the
        // price digits.
        holder.setText(R.id.tv_money, bean.type_p + bean.price);
    }


}
