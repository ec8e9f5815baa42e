/*
 * Binds each membership plan to a row showing its name, its price after a ¥ sign, and a visible
 * tv_song tag whose text depends on whether the name contains 季度.
 */
package com.ixvafen.tushuo.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.VipBean;

public class VipAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {
    public VipAdapter() {
        super(R.layout.activity_chongzhi_zhognxin_item_huiyuan);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipBean item) {
        // Appending "" shows a null name as the text "null", but the contains check below still
        // needs name to be non-null.
        helper.setText(R.id.tv_huiyuan_name, item.name + "");
        helper.setText(R.id.tv_money, "¥" + item.price);
        // Plans whose name contains 季度 get the tag 最划算, and every other plan gets 超值推荐; both
        // branches make the tag visible.
        if (item.name.contains("季度")) {
            helper.getView(R.id.tv_song).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_song, "最划算");
        } else {
            helper.getView(R.id.tv_song).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_song, "超值推荐");
        }
    }
}
