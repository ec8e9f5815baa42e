/*
 * Bottom sheet with three rows. The gallery row reports 1 to the single listener method and the
 * camera row reports 2, while cancel only closes the popup. Every row dismisses the popup first,
 * so the listener runs after the close has been requested. The listener needs to be set before the
 * rows are tapped.
 */
package com.ixvafen.tushuo.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.tushuo.R;

/**
 * Bottom popup offering where a new picture (avatar or cover) comes from: onClick(1) the gallery, onClick(2) the
 * camera. The popup closes on any choice.
 */
public class PicPopup extends BottomPopupView {
    MyOnClickListener myOnClickListener;

    public interface MyOnClickListener {
        void onClick(int type);
    }

    public PicPopup(Context context) {
        super(context);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_xiangce).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                myOnClickListener.onClick(1);
            }
        });
        findViewById(R.id.tv_paizhao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                myOnClickListener.onClick(2);
            }
        });
        // Cancel reaches no listener method, so a caller sees it only as the popup closing.
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
