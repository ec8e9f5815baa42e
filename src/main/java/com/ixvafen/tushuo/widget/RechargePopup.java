/*
 * Bottom sheet that shows one purchase option and collects a payment channel before handing the
 * order back. The constructor stores the package's id, kind, name, price and rate, and onCreate
 * renders them. Two selectable rows flip the channel field and swap their check icons. Pay
 * dismisses the popup and passes type, belong_id, the current channel and the unchanged price
 * string to the listener.
 */
package com.ixvafen.tushuo.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.tushuo.R;

/**
 * Bottom popup for one package of the recharge screen: shows it, lets the user choose Alipay
 * (channel 1, the default) or WeChat Pay (channel 2), and hands the choice to
 * MyOnclickListener.pay. type is 1 for coins (name holds the coins) and 2 for VIP (name holds
 * the VIP name).
 */
public class RechargePopup extends BottomPopupView {
    int belong_id;
    int type;
    String name;
    String price;
    String exchange_num;
    /**
     * Starts at 1, so pressing pay without touching either row sends channel 1.
     */
    int channel = 1;
    MyOnclickListener myOnclickListener;

    public interface MyOnclickListener {
        void pay(int type, int belong_id, int channel, String price);
    }

    public RechargePopup(Context context, int belong_id, int type, String name, String price, String exchange_num) {
        super(context);
        this.belong_id = belong_id;
        this.type = type;
        this.name = name;
        this.price = price;
        this.exchange_num = exchange_num;
    }

    public void setMyOnclickListener(MyOnclickListener myOnclickListener) {
        this.myOnclickListener = myOnclickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_recharge;
    }

    @Override
    protected void onCreate() {
        // With type 1 and name "100" the name line reads "100书币"; with type 2 the name shows
        // unchanged. The price gets a ¥ prefix, and the rate line reads "1元=" followed by
        // exchange_num and "书币".
        super.onCreate();
        ((TextView) findViewById(R.id.tv_name)).setText(type == 1 ? name + "书币" : name);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + price);
        ((TextView) findViewById(R.id.tv_bili)).setText("1元=" + exchange_num + "书币");
        ImageView ivZhifubao = findViewById(R.id.iv_zhifubao);
        ImageView ivWeixin = findViewById(R.id.iv_weixin);
        findViewById(R.id.ll_zhifubao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                channel = 1;
                // Each row sets its own icon to the checked image and the other to the unchecked
                // one, so after any tap exactly one row looks selected.
                ivZhifubao.setImageResource(R.mipmap.shu_mu_xuan1);
                ivWeixin.setImageResource(R.mipmap.shu_mu_xuan0);
            }
        });
        findViewById(R.id.ll_weixin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                channel = 2;
                ivZhifubao.setImageResource(R.mipmap.shu_mu_xuan0);
                ivWeixin.setImageResource(R.mipmap.shu_mu_xuan1);
            }
        });
        findViewById(R.id.tv_pay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                myOnclickListener.pay(type, belong_id, channel, price);
            }
        });
    }
}
