/*
 * Bottom sheet that builds one text row per category in the constructor's list, in list order,
 * inside ll_fenlei. Tapping a row passes that row's FenleiBean to the listener. Unlike the other
 * popups, it does not dismiss itself, so closing is left to the listener.
 */
package com.ixvafen.tushuo.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.beans.FenleiBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * Bottom popup listing the upload categories (two_category); a tap hands the category to the
 * listener.
 */
public class FenleiPopup extends BottomPopupView {
    List<FenleiBean> list;
    MyOnClickListener myOnClickListener;

    public FenleiPopup(Context context, List<FenleiBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_fenlei;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llFenlei = findViewById(R.id.ll_fenlei);
        for (FenleiBean bean : list) {
            // With attachToRoot false the row takes its layout params from the container and is
            // attached by addView below; an empty list leaves the container empty.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.popup_fenlei_item, llFenlei, false);
            item.setText(bean.title);
            item.setOnClickListener(v -> myOnClickListener.click(bean));
            llFenlei.addView(item);
        }
    }

    public interface MyOnClickListener {
        void click(FenleiBean bean);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }
}
