/*
 * Binds sign-in reward records to rows showing the remark, the add_time and the reward amount.
 */
package com.ixvafen.tushuo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.SignJiluBean;

/**
 * des:签到记录提供适配器
 */
public class QiandaoAdapter extends BaseQuickAdapter<SignJiluBean, BaseViewHolder> {

    public QiandaoAdapter() {
        super(R.layout.activity_qiandao_jiangli_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignJiluBean bean) {
        holder.setText(R.id.tv_title, bean.remark);
        holder.setText(R.id.tv_time, bean.add_time);
        // The plus sign is fixed, not read from the data, so price 10 shows as "+10".
        holder.setText(R.id.tv_money, "+" + bean.price);
    }
}
