/*
 * Binds MemberBuyBean membership-purchase records to rows showing the remark, the addtime and the
 * price.
 */
package com.ixvafen.tushuo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.MemberBuyBean;

/**
 * des:我的开通记录提供适配器
 */
public class JiluVipBuyAdapter extends BaseQuickAdapter<MemberBuyBean, BaseViewHolder> {
    public JiluVipBuyAdapter() {
        super(R.layout.activity_huiyuan_jilu_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBuyBean bean) {
        holder.setText(R.id.tv_title, bean.remark);
        holder.setText(R.id.tv_time, bean.addtime);
        // The sign is not read from the data: every amount gets a fixed leading minus, so price 30
        // shows as "-30".
        holder.setText(R.id.tv_money, "-" + bean.price);
    }


}
