/*
 * Binds recharge-record JiluBean items to rows: remark as the title, add_time as the time, and an
 * amount built from type_p and price.
 */
package com.ixvafen.tushuo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.JiluBean;

/**
 * des:我的充值记录提供适配器
 */
public class JiluChongzhiAdapter extends BaseQuickAdapter<JiluBean, BaseViewHolder> {
    public JiluChongzhiAdapter() {
        super(R.layout.activity_chongzhi_jilu_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiluBean bean) {
        holder.setText(R.id.tv_title, bean.remark);
        holder.setText(R.id.tv_time, bean.add_time);
        // Plain string concatenation puts type_p directly before price with no separator, so the
        // sign or prefix comes from the data.
        holder.setText(R.id.tv_money, bean.type_p + bean.price);
    }


}
