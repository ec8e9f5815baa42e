/*
 * Renders help-center questions as expandable rows. Title and content are always bound, and each
 * QuestionBean's isOpen flag decides whether the content block shows and which arrow icon appears.
 */
package com.ixvafen.tushuo.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.QuestionBean;

/**
 * des:帮助中心提供适配器
 */
public class HelpAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public HelpAdapter() {
        super(R.layout.activity_help_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean question) {
        helper.setText(R.id.tv_title, question.title)
                .setText(R.id.tv_content, question.content);
        // Both branches set the visibility and the icon, so a recycled row never keeps the open
        // state of the item it showed before.
        if (question.isOpen) {
            helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_jiantou1, R.mipmap.my_xia1);
        } else {
            helper.getView(R.id.ll_content).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_jiantou1, R.mipmap.my_next2);
        }
    }


}
