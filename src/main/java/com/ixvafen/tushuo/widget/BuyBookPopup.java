/*
 * Bottom sheet for buying a book. onCreate binds the views, fills them from the BookInfoBean given
 * to the constructor and starts getData, whose user_info reply shows the balance and sets type.
 * The confirm button reads type and either opens the recharge screen with the book attached or
 * calls the listener set by setMyOnClickListener. The buy icon toggles the server's is_auto_book
 * value, which xuan tracks. A PayEvent of type 1 reloads the balance while the popup is
 * registered, from onCreate until onDestroy.
 */
package com.ixvafen.tushuo.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.RechargeCenterActivity;
import com.ixvafen.tushuo.adapter.LabelAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.beans.PayEvent;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyBookPopup extends BottomPopupView {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_re_money)
    TextView tvReMoney;
    @BindView(R.id.tv_have_money)
    TextView tvHaveMoney;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.tv_confirm)
    XUIAlphaTextView tvConfirm;
    LabelAdapter labelAdapter;
    /**
     * Must be non-null, because the constructor reads is_auto_book from it at once.
     */
    BookInfoBean bookInfoBean;
    /**
     * Must be set before a confirm tap while type is 1, because that tap calls it.
     */
    MyOnClickListener myOnClickListener;
    /**
     * Holds 0 when the balance is below the book price and 1 otherwise. It keeps the int default 0
     * until the first user_info reply, so a confirm tap before that reply opens the recharge
     * screen.
     */
    int type;
    /**
     * Holds the current is_auto_book value as "1" or "0". It starts from the bean and flips on
     * each tap of the buy icon.
     */
    String xuan;

    public BuyBookPopup(@NonNull Context context, BookInfoBean bookInfoBean) {
        super(context);
        this.bookInfoBean = bookInfoBean;
        xuan = bookInfoBean.is_auto_book;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        labelAdapter = new LabelAdapter();
        recycleView.setAdapter(labelAdapter);

        TextUtil.getImagePath(getContext(), bookInfoBean.pic, ivCover, 7);
        TextUtil.setText(tvTitle, bookInfoBean.title);
        TextUtil.setText(tvAuthor, bookInfoBean.author);
        TextUtil.setText(tvDesc, bookInfoBean.content);
        TextUtil.setText(tvReMoney, bookInfoBean.booke_nav_price + "书币");
        getData();
        // The starting icon follows the bean's flag, and only the exact string "1" selects the
        // chosen image.
        if ("1".equals(bookInfoBean.is_auto_book)) {
            ivBuy.setImageResource(R.mipmap.shu_mu_xuan1);
        } else {
            ivBuy.setImageResource(R.mipmap.shu_mu_xuan0);
        }
        labelAdapter.setNewData(bookInfoBean.tag_array);
        labelAdapter.notifyDataSetChanged();
        ivBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", BaseApp.getmUtil().getUserId());
                // Flips xuan before the request and sends the new value as an int. A value of "1"
                // sends 0, and any other value sends 1.
                if ("1".equals(xuan)) {
                    map.put("is_auto_book", 0);
                    xuan = "0";
                } else {
                    map.put("is_auto_book", 1);
                    xuan = "1";
                }
                HttpUtils.is_auto_book(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The icon changes to match xuan only after the server call succeeds.
                        if ("0".equals(xuan)) {
                            ivBuy.setImageResource(R.mipmap.shu_mu_xuan0);
                        } else if ("1".equals(xuan)) {
                            ivBuy.setImageResource(R.mipmap.shu_mu_xuan1);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
            }
        });
        // The guard prevents a second registration if onCreate runs again, because EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void getData() {
        Map map = new HashMap();
        map.put("id", BaseApp.getmUtil().getUserId());
        HttpUtils.user_info(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean appraisalBean) {
                TextUtil.setText(tvHaveMoney, appraisalBean.book_price + "书币");
                // The balance arrives as a string and is parsed as an int. For example, a balance
                // of "30" against a price of 50 gives 30 < 50, so the button asks for a recharge
                // and type becomes 0. A balance of "50" or more shows start reading and sets type
                // to 1.
                if (Integer.parseInt(appraisalBean.book_price) < bookInfoBean.booke_nav_price) {
                    tvConfirm.setText("余额不足请充值");
                    type = 0;
                } else {
                    tvConfirm.setText("开始阅读");
                    type = 1;

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

    }

    /**
     * Delivered on the main thread. A PayEvent of type 1 fetches the balance again after a
     * payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEvent payEvent) {
        if (payEvent.getType() == 1) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops holding this destroyed popup.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // The recharge path passes the book as the "bookinfo" extra, and the read path hands off
        // to the listener.
        if (type == 0) {
            getContext().startActivity(new Intent(getContext(), RechargeCenterActivity.class).putExtra("bookinfo", bookInfoBean));
        } else {
            myOnClickListener.click();
        }
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_xpopup_buy_book;
    }

    public interface MyOnClickListener {
        void click();
    }


}
