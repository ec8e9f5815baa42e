/*
 * Binds each BookBean to the shared common_item layout. The title goes into the title text view,
 * and the pic value goes to TextUtil.getImagePath, which fills the cover image view.
 */
package com.ixvafen.tushuo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.BookBean;
import com.ixvafen.tushuo.utils.TextUtil;

/**
 * des:通用图书展示适配器
 */
public class BookAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    public BookAdapter() {
        super(R.layout.common_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookBean book) {
        holder.setText(R.id.tv_title, book.title);
        // The cover view is cast to ImageView because getImagePath takes that type; the final
        // argument is passed through unchanged.
        TextUtil.getImagePath(getContext(), book.pic, (ImageView) holder.getView(R.id.iv_cover),
                7);

    }


}
