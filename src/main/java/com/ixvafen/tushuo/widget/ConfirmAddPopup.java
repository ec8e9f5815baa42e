/*
 * Shows a centred confirmation dialog from the ui_xpopup_confirm_add layout, filling its title and
 * content views from the two strings given to the constructor. onCreate wires both buttons to
 * dismiss the popup and then call confirm or cancel on the listener, so setMyOnClickListener has
 * to be called before either button is tapped.
 */
package com.ixvafen.tushuo.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.utils.TextUtil;

/**
 * A yes/no dialog: a title (the book's name), a question, cancel and confirm. Either button closes
 * it, then tells the listener.
 */
public class ConfirmAddPopup extends CenterPopupView {
    String title;
    String content;
    MyOnClickListener myOnClickListener;

    public ConfirmAddPopup(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextUtil.setText((TextView) findViewById(R.id.tv_title), title);
        TextUtil.setText((TextView) findViewById(R.id.tv_content), content);
        // Both handlers request the dismiss before telling the listener, so the callback always
        // runs with the popup already closing.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            myOnClickListener.confirm();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            myOnClickListener.cancel();
        });
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_xpopup_confirm_add;
    }

    public interface MyOnClickListener {
        void confirm();

        void cancel();
    }
}
