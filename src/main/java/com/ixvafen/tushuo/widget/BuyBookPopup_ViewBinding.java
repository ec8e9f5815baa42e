/*
 * ButterKnife binding for BuyBookPopup. The constructor finds each annotated view in the source by
 * id, casts it and stores it in the popup's field. It also sends tv_confirm clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing every field and
 * the click listener, and it may be called only once.
 */
package com.ixvafen.tushuo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

public class BuyBookPopup_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how it detects a second call.
     */
    private BuyBookPopup target;

    /**
     * Kept so that unbind can remove the click listener from the confirm view.
     */
    private View tvConfirmView;

    @UiThread
    public BuyBookPopup_ViewBinding(BuyBookPopup target) {
        // The popup itself serves as the root for the view lookups.
        this(target, target);
    }

    @UiThread
    public BuyBookPopup_ViewBinding(final BuyBookPopup target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has the wrong type.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvReMoney = Utils.findRequiredViewAsType(source, R.id.tv_re_money, "field 'tvReMoney'", TextView.class);
        target.tvHaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_have_money, "field 'tvHaveMoney'", TextView.class);
        target.ivBuy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", XUIAlphaTextView.class);
        tvConfirmView = view;
        // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyBookPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvDesc = null;
        target.recycleView = null;
        target.tvReMoney = null;
        target.tvHaveMoney = null;
        target.ivBuy = null;
        target.tvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
