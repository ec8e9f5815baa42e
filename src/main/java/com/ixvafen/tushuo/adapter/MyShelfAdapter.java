/*
 * Shows bookshelf entries as cover-and-title tiles, each with a close icon that is visible only
 * when the entry's isEdit flag is true. Switching editing mode therefore means updating isEdit on
 * the data and refreshing the list. Taps on the icon go to the MyOnClickListener registered with
 * setMyOnClickListener, which must be set before any tap.
 */
package com.ixvafen.tushuo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.utils.TextUtil;

/**
 * des:用户书架提供适配器
 */
public class MyShelfAdapter extends BaseQuickAdapter<MyShelfsBean.DataBean, BaseViewHolder> {



    public MyShelfAdapter() {
        super(R.layout.common_item);
    }

    MyOnClickListener myOnClickListener;
    @Override
    protected void convert( BaseViewHolder holder, MyShelfsBean.DataBean data) {
        holder.setText(R.id.tv_title, data.book.title);
        TextUtil.getImagePath(getContext(), data.book.pic, (ImageView) holder.getView(R.id.iv_cover),
                7);
        if(data.isEdit){
            holder.getView(R.id.iv_close).setVisibility(View.VISIBLE);
        }
        else{
            holder.getView(R.id.iv_close).setVisibility(View.GONE);
        }
        // The listener is bound even while the icon is hidden, and it reads the adapter position
        // at tap time rather than at bind time.
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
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
