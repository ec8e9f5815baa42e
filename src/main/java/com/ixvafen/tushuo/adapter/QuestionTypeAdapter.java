/*
 * Renders feedback question types as selectable chips. Each TypeBean's isCheck flag chooses
 * between a blue outlined selected style and a black-on-grey unselected style.
 */
package com.ixvafen.tushuo.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.TypeBean;

/**
 * des:意见反馈问题类型适配器
 */
public class QuestionTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    public QuestionTypeAdapter() {
        super(R.layout.activity_fankui_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean typeBean) {
        // Text, colour and background are all set in both branches, so a recycled chip never keeps
        // another item's look; this adapter only reads isCheck and never changes it.
        if (typeBean.isCheck) {
            helper.setText(R.id.tv_name, typeBean.name);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#286EFF"));
            helper.setBackgroundResource(R.id.tv_name, R.drawable.radius_no_solid_blue1);
        } else {
            helper.setText(R.id.tv_name, typeBean.name);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.black));
            helper.setBackgroundResource(R.id.tv_name, R.drawable.radius_no_solid_gray1);
        }
    }
}
