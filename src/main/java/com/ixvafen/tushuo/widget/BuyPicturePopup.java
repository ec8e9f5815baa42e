/*
 * Bottom sheet for buying a picture set described by a TujiDetailBean. onCreate binds the views,
 * registers on the EventBus, shows dan_price and price with the coin suffix, and calls getData.
 * The user_info reply from getData shows the balance and reveals either the recharge row or the
 * buy-all button, depending on whether the balance covers price. Clicks go to the listener with
 * code 2 from the buy-all button and code 1 from the confirm row, while the recharge row opens the
 * recharge screen. A PayEvent of type 1 reloads the balance.
 */
package com.ixvafen.tushuo.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.RechargeCenterActivity;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.beans.PayEvent;
import com.ixvafen.tushuo.beans.TujiDetailBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyPicturePopup extends BottomPopupView {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_re_money)
    TextView tvReMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_have_money)
    TextView tvHaveMoney;
    @BindView(R.id.iv_hui)
    ImageView ivHui;
    @BindView(R.id.tv_confirm_desc)
    TextView tvConfirmDesc;
    @BindView(R.id.tv_buy_all)
    XUIAlphaTextView tvBuyAll;
    @BindView(R.id.ll_buzu)
    XUIAlphaLinearLayout llBuzu;
    @BindView(R.id.ll_confirm)
    XUIAlphaLinearLayout llConfirm;
    /**
     * Must be set before tv_buy_all or ll_confirm is tapped, because both call it.
     */
    MyOnClickListener myOnClickListener;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    int type;
    TujiDetailBean tujiDetailBean;

    public BuyPicturePopup(@NonNull Context context, TujiDetailBean tujiDetailBean) {
        super(context);
        this.tujiDetailBean = tujiDetailBean;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The guard prevents a second registration, because EventBus rejects registering one
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TextUtil.getImagePath(getContext(), tujiDetailBean.pic, ivCover, 7);
        TextUtil.setText(tvTitle, tujiDetailBean.title);
        TextUtil.setText(tvAuthor, tujiDetailBean.author);
        TextUtil.setText(tvDesc, tujiDetailBean.content);
        TextUtil.setText(tvReMoney, tujiDetailBean.dan_price + "书币");
        TextUtil.setText(tvAllMoney, tujiDetailBean.price + "书币");
        getData();
    }

    /**
     * Runs on the main thread. Type 1 fetches the balance again after a payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEvent payEvent) {
        if (payEvent.getType() == 1) {
            getData();
        }
    }

    public void getData() {

        Map map = new HashMap();
        map.put("id", BaseApp.getmUtil().getUserId());
        HttpUtils.user_info(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean appraisalBean) {
                TextUtil.setText(tvHaveMoney, appraisalBean.book_price + "书币");
                // Only the full price decides. A balance of "80" against a price of 100 gives 80 <
                // 100 and shows ll_buzu, while "100" or more shows tv_buy_all. dan_price plays no
                // part here.
                if (Integer.parseInt(appraisalBean.book_price) < tujiDetailBean.price) {
                    llBuzu.setVisibility(VISIBLE);
                } else {
                    tvBuyAll.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus drops this popup once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tv_buy_all, R.id.ll_buzu, R.id.ll_confirm})
    public void onViewClicked(View view) {
        // The listener gets code 2 from tv_buy_all and code 1 from ll_confirm. ll_buzu opens the
        // recharge screen without attaching the bean.
        switch (view.getId()) {
            case R.id.tv_buy_all:
                myOnClickListener.click(2);
                break;
            case R.id.ll_buzu:
                getContext().startActivity(new Intent(getContext(), RechargeCenterActivity.class));
                break;
            case R.id.ll_confirm:
                myOnClickListener.click(1);
                break;
        }
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_xpopup_buy_tuji;
    }

    public interface MyOnClickListener {
        void click(int type);
    }


}
