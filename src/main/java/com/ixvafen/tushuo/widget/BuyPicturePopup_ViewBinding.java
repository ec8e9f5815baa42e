/*
 * Binds the purchase popup's views to its fields and wires three clickable views to one handler,
 * and unbind undoes both. The constructor must run after the popup's layout exists, because every
 * lookup throws if an id is missing or has the wrong type. After unbind the popup's fields are
 * null, so the popup must not touch them again.
 */
package com.ixvafen.tushuo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;

/**
 * Binds the album purchase popup's views by id and routes the buy-all, recharge and buy-one taps
 * to onViewClicked. unbind undoes both.
 */
public class BuyPicturePopup_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind uses null to detect a second call.
     */
    private BuyPicturePopup target;

    /**
     * Kept apart from the popup's field so that its listener can still be removed after that field
     * is nulled.
     */
    private View tvBuyAllView;

    private View llBuzuView;

    private View llConfirmView;

    @UiThread
    public BuyPicturePopup_ViewBinding(BuyPicturePopup target) {
        // The popup is itself the view tree that is searched for the ids.
        this(target, target);
    }

    @UiThread
    public BuyPicturePopup_ViewBinding(final BuyPicturePopup target, View source) {
        this.target = target;

        // Reused for each clickable lookup before it is cast and stored.
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // absent or the view has another type.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tvReMoney = Utils.findRequiredViewAsType(source, R.id.tv_re_money, "field 'tvReMoney'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvHaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_have_money, "field 'tvHaveMoney'", TextView.class);
        target.ivHui = Utils.findRequiredViewAsType(source, R.id.iv_hui, "field 'ivHui'", ImageView.class);
        target.tvConfirmDesc = Utils.findRequiredViewAsType(source, R.id.tv_confirm_desc, "field 'tvConfirmDesc'", TextView.class);
        // Each clickable view is kept in its own field so unbind can detach its click listener.
        view = Utils.findRequiredView(source, R.id.tv_buy_all, "field 'tvBuyAll' and method 'onViewClicked'");
        // castView checks the type separately because the untyped view is also needed for the
        // listener.
        target.tvBuyAll = Utils.castView(view, R.id.tv_buy_all, "field 'tvBuyAll'", XUIAlphaTextView.class);
        tvBuyAllView = view;
        // Debouncing ignores repeated taps that arrive before the next frame, so one press buys
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed on so that onViewClicked can tell the three buttons
                // apart by id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buzu, "field 'llBuzu' and method 'onViewClicked'");
        target.llBuzu = Utils.castView(view, R.id.ll_buzu, "field 'llBuzu'", XUIAlphaLinearLayout.class);
        llBuzuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
        target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", XUIAlphaLinearLayout.class);
        llConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvLabel gets no listener, so it needs no stored view for unbind.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the field can be cleared before the popup's own fields are
        // nulled.
        BuyPicturePopup target = this.target;
        // Unbinding is one-shot; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the popup drop its view references, and the popup must
        // not read them after this.
        target.ivCover = null;
        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvDesc = null;
        target.llAll = null;
        target.tvReMoney = null;
        target.tvAllMoney = null;
        target.tvHaveMoney = null;
        target.ivHui = null;
        target.tvConfirmDesc = null;
        target.tvBuyAll = null;
        target.llBuzu = null;
        target.llConfirm = null;
        target.tvLabel = null;

        // Clearing the listeners stops the views from keeping a reference to the popup.
        tvBuyAllView.setOnClickListener(null);
        // The stored views are nulled as well, so this binding holds no views after unbind.
        tvBuyAllView = null;
        llBuzuView.setOnClickListener(null);
        llBuzuView = null;
        llConfirmView.setOnClickListener(null);
        llConfirmView = null;
    }
}
