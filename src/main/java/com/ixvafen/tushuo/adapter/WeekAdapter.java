/*
 * Binds one day of a sign-in week strip: the weekday and date labels, plus a background image and
 * text colours chosen from the day's sign state.
 */
package com.ixvafen.tushuo.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.WeekBean;

public class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {
    public WeekAdapter() {
        super(R.layout.activity_qiandao_rili_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeekBean item) {
        helper.setText(R.id.tv_xingqi, item.week);
        helper.setText(R.id.tv_riqi, item.tomorrow);
        // is_sign == 1 is checked first, so a signed day gets fu_pic1 with both labels in #BFBFBF
        // even when it is today.
        if (item.is_sign == 1) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.fu_pic1);
            helper.setTextColor(R.id.tv_xingqi, Color.parseColor("#BFBFBF"));
            helper.setTextColor(R.id.tv_riqi, Color.parseColor("#BFBFBF"));
        } else {
            // Unsigned days are split on the tomorrow label: the one equal to 今天 is highlighted
            // with my_fuli_pic1 and its own two colours, and the rest use my_fuli_pic2 and
            // #BFBFBF. equals is called on tomorrow, so it must not be null here.
            if (item.tomorrow.equals("今天")) {
                helper.setImageResource(R.id.iv_bg, R.mipmap.my_fuli_pic1);
                helper.setTextColor(R.id.tv_xingqi, Color.parseColor("#FFEA2C2A"));
                helper.setTextColor(R.id.tv_riqi, Color.parseColor("#FF323A45"));
            } else {
                helper.setImageResource(R.id.iv_bg, R.mipmap.my_fuli_pic2);
                helper.setTextColor(R.id.tv_xingqi,Color.parseColor("#BFBFBF"));
                helper.setTextColor(R.id.tv_riqi, Color.parseColor("#BFBFBF"));
            }
        }
    }
}
