/*
 * Lists offline-cached books from TbBookChapter records, binding each one's name, author and
 * cover. Taps on a row's delete area go to the MyOnClickListener. Set that listener through
 * setMyOnClickListener before any row can be tapped, because the click handler calls it directly.
 */
package com.ixvafen.tushuo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.database.tb.TbBookChapter;
import com.ixvafen.tushuo.utils.TextUtil;

/**
 * des:用户离线图书提供适配器
 */
public class LocalAdapter extends BaseQuickAdapter<TbBookChapter, BaseViewHolder> {



    public LocalAdapter() {
        super(R.layout.activity_huancun_item);
    }


    MyOnClickListener myOnClickListener;

    @Override
    protected void convert(BaseViewHolder holder, TbBookChapter book) {
        holder.setText(R.id.tv_title, book.book_name)
                .setText(R.id.tv_author, book.book_author);
        TextUtil.getImagePath(getContext(), book.book_img, (ImageView) holder.getView(R.id.iv_cover),
                8);
        // A new listener is attached on every bind, and it reads the holder's adapter position
        // when the tap happens, so it reports where the row is at that moment.
        holder.getView(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myOnClickListener.click( holder.getAdapterPosition());
            }
        });
    }
    public interface MyOnClickListener {

        void click(int pos);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;

    }

}
