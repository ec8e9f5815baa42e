/*
 * Shows the images of one picture set as swipeable full-screen pages, and asks the server whether
 * the reader may view a page before letting them move past it. initAllMembersView reads the
 * TujiDetailBean from the intent and fills the banner, the thumbnail info list and one
 * PinchImageView page per image. It then wires the pager and checks the first image. checkTuji
 * with its nested buy callback, the PayEvent subscriber and the page buttons share isScroll,
 * positionIndex and the single BuyPicturePopup: a 400 response locks swiping and shows the popup,
 * and a successful purchase unlocks it again. The EventBus registration made during setup is
 * removed in onDestroy.
 */
package com.ixvafen.tushuo.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boycy815.pinchimageview.PinchImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.youth.banner.Banner;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.GuidePageAdapter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.ImgsBean;
import com.ixvafen.tushuo.beans.PayEvent;
import com.ixvafen.tushuo.beans.TujiDetailBean;
import com.ixvafen.tushuo.beans.UserViewInfo;
import com.ixvafen.tushuo.network.BaseEntityRes;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.BannerUtil;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.widget.BuyPicturePopup;
import com.ixvafen.tushuo.widget.ControlViewpger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图集预览图片
 */
public class TujiYulanActivity extends ToolBarActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_my_back)
    ImageView ivMyBack;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.viewPager)
    ControlViewpger viewPager;
    @BindView(R.id.tv_pre)
    XUIAlphaTextView tvPre;
    @BindView(R.id.tv_next)
    XUIAlphaTextView tvNext;

    /**
     * Picture set passed in under the "tujiBean" intent extra; its imgs list drives the banner,
     * the pages and the counter, and its id is sent as novel_id in every request.
     */
    TujiDetailBean data;
    /**
     * One inflated page per image, in the same order as data.imgs, handed to GuidePageAdapter.
     */
    List<View> views = new ArrayList<>();
    boolean isPass = true;
    /**
     * Index of the page currently shown, updated in onPageSelected and read by the previous and
     * next buttons.
     */
    int positionIndex = 0;
    /**
     * False while the server has refused the current page, and the next button then re-runs the
     * check instead of advancing; it becomes true again on a non-400 check, a successful purchase
     * or a type-2 PayEvent.
     */
    boolean isScroll = true;
    GuidePageAdapter guidePageAdapter;
    /**
     * Created on the first 400 response and reused afterwards, so one popup instance serves the
     * whole screen.
     */
    BuyPicturePopup buyPicturePopup;
    /**
     * One entry per image holding its resolved path; computeBoundsBackward fills in the screen
     * bounds.
     */
    List<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Pages up to and including this index are not rechecked when selected; at 0, every page after
     * the first triggers a check.
     */
    int free_num = 0;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tuji_yulan;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ImmersionBar.with(this).reset().init();
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // setup call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        data = (TujiDetailBean) getIntent().getSerializableExtra("tujiBean");

        BannerUtil.initImgTuji(banner,data.imgs);

        mThumbViewInfoList.clear();
        for (ImgsBean pic : data.imgs) {
            UserViewInfo userViewInfo = new UserViewInfo(TextUtil.getImagePath(pic.pic));
            mThumbViewInfoList.add(userViewInfo);
        }
        //根据图片，图集大小，创建view添加到集合中
        for (ImgsBean pic : data.imgs) {
            View view = LayoutInflater.from(this).inflate(R.layout.ui_banner_image, null, false);

            PinchImageView iv_img = view.findViewById(R.id.iv_img);
            TextUtil.getImagePath(getContext(), pic.pic, iv_img, 12);
            views.add(view);
        }

        // Captured once here and reused by the page listener for the counter; selecting position 2
        // of 5 images shows 3/5.
        int bannerSize = data.imgs.size();
        if (bannerSize > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("1/" + data.imgs.size());
        }

        //设置适配器
        guidePageAdapter = new GuidePageAdapter(views);
        //保持多个页面为加载状态
        viewPager.setOffscreenPageLimit(views.size() - 1);
        viewPager.setAdapter(guidePageAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ToolsUtils.print("tupian1", position + "");
            }

            @Override
            public void onPageSelected(int position) {
                positionIndex = position;
                ToolsUtils.print("tupian2", position + "");
                tvNum.setText((position + 1) + "/" + bannerSize);
                // With free_num 0, swiping to position 1 sends a check, while returning to
                // position 0 does not; the first page is covered by the call made after the
                // listener is set.
                if (position > free_num) {
                    checkTuji(data.imgs.get(position).id);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ToolsUtils.print("tupian3", state + "");
            }
        });
        checkTuji(data.imgs.get(0).id);

    }

    /**
     * Gives every thumbnail entry from the given index to the end the same rectangle: the global
     * visible rect of the view's iv_img, or an empty Rect when view is null.
     */
    private void computeBoundsBackward(int mFirstCompletelyVisiblePos, View view) {
        for (int i = mFirstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            Rect bounds = new Rect();
            if (view != null) {
                ImageView thumbView = (ImageView) view.findViewById(R.id.iv_img);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * Runs on the main thread because it dismisses the popup; type 2 sets isScroll back to true so
     * the next button advances again, and type 1 does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEvent event) {
        if (event.getType() == 2) {//支付图集完成
            isScroll = true;
            if (null != buyPicturePopup) {
                buyPicturePopup.dismiss();
            }
        } else if (event.getType() == 1) {//查询图集完成

        }
    }

    //购买图集
    public void checkTuji(int pid) {
        // Sends the user id and the set id through JiamiUtil.jiami to img_check_spend; the
        // response code decides whether paging stays unlocked, and pid is used only if the user
        // buys, as chapter_id.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("novel_id", data.id);
        HttpUtils.img_check_spend(new SubscriberRes<Object>() {
            @Override
            public void onNext(BaseEntityRes<Object> res) {
                // The response is read in onNext, where its code is available; a 400 disables
                // swiping, creates the popup once and shows it unless it is already showing.
                if (res.code == 400) {
                    viewPager.setScanScroll(false);
                    isScroll = false;
                    if(buyPicturePopup==null) {
                        buyPicturePopup = new BuyPicturePopup(getContext(), data);
                    }
                    if (!buyPicturePopup.isShow()) {
                        new XPopup.Builder(getContext())
                                .enableDrag(false)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .asCustom(buyPicturePopup)
                                .show();
                    }

                    // The listener is replaced on every 400 so it captures the pid of the image
                    // just refused; the clicked value is sent as "type" to img_spend.
                    buyPicturePopup.setMyOnClickListener(new BuyPicturePopup.MyOnClickListener() {
                        @Override
                        public void click(int isClick) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", isClick);
                            map.put("uid", BaseApp.getmUtil().getUserId());
                            map.put("novel_id", data.id);
                            map.put("chapter_id", pid);
                            HttpUtils.img_spend(new SubscriberRes<Object>() {
                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }

                                @Override
                                public void onSuccess(Object res) {
                                    // A successful purchase unlocks both the swipe gesture and the
                                    // next button, then closes the popup.
                                    viewPager.setScanScroll(true);
                                    isScroll = true;
                                    buyPicturePopup.dismiss();
                                }
                            }, JiamiUtil.jiami(map));
                        }
                    });

                } else {
                    // Any other code unlocks paging, which also clears a lock left by an earlier
                    // refusal.
                    isScroll = true;
                    viewPager.setScanScroll(true);
                }
            }

            @Override
            public void onSuccess(Object res) {

            }
        }, JiamiUtil.jiami(map));

    }

    @OnClick({R.id.iv_my_back, R.id.tv_next, R.id.tv_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_back://返回
                finishActivity();
                break;
            case R.id.tv_next://下一页
                if(isScroll) {
                    // With 5 pages, index 4 equals the count minus 1, so the warning shows instead
                    // of a move.
                    if (positionIndex < guidePageAdapter.getCount() - 1) {
                        viewPager.setCurrentItem(positionIndex + 1, true);
                    } else {
                        ToolsUtils.showWarning("没有下一张了！");
                    }
                }else{
                    // While locked, pressing next runs the check again for the current image,
                    // which shows the purchase popup again on a 400.
                    checkTuji(data.imgs.get(positionIndex).id);
                }
                break;
            case R.id.tv_pre://上一页
                // Going back is allowed even while paging is locked.
                if (positionIndex > 0) {
                    viewPager.setCurrentItem(positionIndex - 1, true);
                }else{
                    ToolsUtils.showWarning("没有上一张了！");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initAllMembersView so a destroyed activity no longer
        // receives PayEvents.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
