/*
 * Binds coin recharge options, showing the price after a yuan sign and the coin amount below it.
 */
package com.ixvafen.tushuo.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.RechargeBean;
import com.ixvafen.tushuo.utils.StringUtil;

/**
 * des:书币充值介面
 */
public class ShubiAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {
    public ShubiAdapter() {
        super(R.layout.activity_chongzhi_zhognxin_item_shubi);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeBean bean) {
        holder.setText(R.id.tv_money, "¥" + bean.price);
        // With a non-empty name, the bonus label is shown and the coins read as base plus bonus:
        // book_price 100 and zeng_price 20 give "100+20". Otherwise the label is hidden and only
        // book_price shows.
        if (!StringUtil.isEmpty(bean.name)) {
            holder.setText(R.id.tv_song, bean.name);
            holder.getView(R.id.tv_song).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_shubi, bean.book_price + "+" + bean.zeng_price);
        } else {
            holder.getView(R.id.tv_song).setVisibility(View.GONE);
            holder.setText(R.id.tv_shubi, bean.book_price + "");
        }

    }
}
