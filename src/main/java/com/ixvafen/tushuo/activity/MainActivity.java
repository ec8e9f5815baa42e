/*
 * Main screen with four bottom tabs, each showing a lazily created fragment in fl_content. A tab
 * click runs onViewClicked, which animates the tab and calls select. select hides every created
 * fragment and shows or adds the chosen one in a single transaction. onViewClicked then recolors
 * all four labels and icons so that only the chosen tab uses the theme color. onCreate picks the
 * starting tab from the index extra by simulating a click, loads qq and wx values from
 * HttpUtils.get_qq into BaseApp's util, and starts MainWorkService through DaemonEnv.
 */
package com.ixvafen.tushuo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quasavel.daemon.DaemonEnv;
import com.quasavel.daemon.IntentWrapper;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.baohuo.MainWorkService;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.QQBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.fragment.MyFragment;
import com.ixvafen.tushuo.fragment.PictureFragment;
import com.ixvafen.tushuo.fragment.ShuChengFragment;
import com.ixvafen.tushuo.fragment.ShujiaFragment;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.AnimationUtil;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.tv_home)
    TextView                   tvHome;
    @BindView(R.id.iv_home)
    ImageView                  ivHome;
    @BindView(R.id.tv_new_num_tip)
    TextView                   tvNewNumTip;
    @BindView(R.id.iv_merchant)
    ImageView                  ivMerchant;
    @BindView(R.id.tv_merchant)
    TextView                   tvMerchant;
    @BindView(R.id.tv_news)
    TextView                   tvNews;
    @BindView(R.id.iv_news)
    ImageView                  ivNews;
    @BindView(R.id.tv_wode)
    TextView                   tvWode;
    @BindView(R.id.ll_wode)
    XUIAlphaLinearLayout             llWode;
    /**
     * One fragment per tab, null until its tab is first selected. select creates and adds each
     * fragment at most once per activity instance.
     */
    Fragment                   tab0;
    Fragment                   tab1;
    Fragment                   tab2;
    Fragment                   tab3;
    @BindView(R.id.iv_wode)
    ImageView                  ivWode;
    @BindView(R.id.fl_content)
    FrameLayout                flContent;
    @BindView(R.id.rg_tab)
    LinearLayout               rgTab;
    /**
     * Starting tab read from the index extra. Values 0 to 3 select a tab, and any other value
     * selects none.
     */
    int                        index;
    ImmersionBar               immersionBar;
    @BindView(R.id.ll_shouye)
    XUIAlphaLinearLayout             llShouye;
    @BindView(R.id.ll_shangcheng)
    XUIAlphaLinearLayout             llShangcheng;
    @BindView(R.id.ll_xiaoxi)
    XUIAlphaLinearLayout             llXiaoxi;
    /**
     * Count of recent Back presses. Each press adds 1, and the handler subtracts 1 after 2000 ms.
     */
    int                        isExit   = 0;
    Handler                    handler  = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit--;
        }
    };
    public static String       TAG      = "JPushInterface";
    /**
     * Points to the live instance. onDestroy clears it only if it still refers to this instance,
     * so a newer instance's reference is kept.
     */
    public static MainActivity mainActivity;
 
    /**
     * Set to true when the delayed start in initService runs, and set to false by stopService.
     */
    public static boolean isCanStartWorkService = false;

    // Instance state is intentionally not saved.
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. It sends a broadcast right away and starts the service 1000
        // ms later.
        initService();
        index = getIntent().getIntExtra("index", 0);
        // Called for its side effect, and the returned value is discarded.
        AppDatabase.getInstance();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        // Sets a white status bar with dark icons and lays out the content to fit the system
        // windows.
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white).init();
        mainActivity = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // performClick goes through the bound click listener, so the first tab is shown by the
        // same code as a user tap. This needs ButterKnife.bind to have run. An index outside 0 to
        // 3 leaves fl_content empty.
        if (index == 0) {
            llShouye.performClick();
        } else if (index == 1) {
            llShangcheng.performClick();
        } else if (index == 2) {
            llXiaoxi.performClick();
        } else if (index == 3) {
            llWode.performClick();
        }
        getQQkefu();
    }


    @OnClick({R.id.ll_shouye, R.id.ll_shangcheng, R.id.ll_xiaoxi, R.id.ll_wode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shouye: //首页
                // Each case follows the same pattern: animate, select the fragment, then give the
                // chosen tab the selected color and icon and the other three the normal ones.
                AnimationUtil.addScaleAnimition(llShouye, null);
                select(0);
                tvHome.setTextColor(getResources().getColor(R.color.theme_color));
                ivHome.setImageResource(R.mipmap.home_home1);


                tvMerchant.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivMerchant.setImageResource(R.mipmap.home_shucheng0);


                tvNews.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivNews.setImageResource(R.mipmap.home_tuji0);


                tvWode.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivWode.setImageResource(R.mipmap.home_my0);
                break;
            case R.id.ll_shangcheng: //书城
                AnimationUtil.addScaleAnimition(llShangcheng, null);
                select(1);
                tvHome.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivHome.setImageResource(R.mipmap.home_home0);
 
                tvMerchant.setTextColor(getResources().getColor(R.color.theme_color));
                ivMerchant.setImageResource(R.mipmap.home_shucheng1);
 
                tvNews.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivNews.setImageResource(R.mipmap.home_tuji0);


                tvWode.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivWode.setImageResource(R.mipmap.home_my0);
                break;
            case R.id.ll_xiaoxi: //图集
                AnimationUtil.addScaleAnimition(llXiaoxi, null);
                select(2);
                tvHome.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivHome.setImageResource(R.mipmap.home_home0);

                tvMerchant.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivMerchant.setImageResource(R.mipmap.home_shucheng0);
                tvNews.setTextColor(getResources().getColor(R.color.theme_color));
                ivNews.setImageResource(R.mipmap.home_tuji1);

                tvWode.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivWode.setImageResource(R.mipmap.home_my0);
                break;
            case R.id.ll_wode: //我的
                AnimationUtil.addScaleAnimition(llWode, null);
                select(3);
                tvHome.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivHome.setImageResource(R.mipmap.home_home0);

                tvMerchant.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivMerchant.setImageResource(R.mipmap.home_shucheng0);

                tvNews.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                ivNews.setImageResource(R.mipmap.home_tuji0);
                tvWode.setTextColor(getResources().getColor(R.color.theme_color));
                ivWode.setImageResource(R.mipmap.home_my1);
                break;
        }
    }

    public void select(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding every existing fragment first leaves only the chosen one visible after commit. A
        // new fragment is added and shown in the same transaction, and an index outside 0 to 3
        // leaves all fragments hidden.
        hiddenFragment(ft);
        switch (index) {
            case 0:
                if (tab0 == null) {
                    tab0 = new ShujiaFragment();
                    ft.add(R.id.fl_content, tab0);
                }
                ft.show(tab0);
                break;
            case 1:
                if (tab1 == null) {
                    tab1 = new ShuChengFragment();
                    ft.add(R.id.fl_content, tab1);
                }
                ft.show(tab1);
                break;
            case 2:
                if (tab2 == null) {
                    tab2 = new PictureFragment();
                    ft.add(R.id.fl_content, tab2);
                }
                ft.show(tab2);
                break;
            case 3:
                if (tab3 == null) {
                    tab3 = new MyFragment();
                    ft.add(R.id.fl_content, tab3);
                }
                ft.show(tab3);
                break;
        }
        // commit is asynchronous, so the change applies when the fragment manager next runs its
        // pending transactions.
        ft.commit();
    }

    public void hiddenFragment(FragmentTransaction ft) {
        if (tab0 != null) {
            ft.hide(tab0);
        }
        if (tab1 != null) {
            ft.hide(tab1);
        }
        if (tab2 != null) {
            ft.hide(tab2);
        }
        if (tab3 != null) {
            ft.hide(tab3);
        }
    }

    public void getQQkefu() {
        // The empty map is still passed through JiamiUtil.jiami as the request argument.
        HashMap<String, Object> hashMap = new HashMap<>();
        HttpUtils.get_qq(new SubscriberRes<QQBean>() {
            @Override
            public void onSuccess(QQBean qqBean) {
                // Only onSuccess writes to BaseApp's util, and other outcomes change nothing here.
                BaseApp.getmUtil().setQq(qqBean.qq);
                BaseApp.getmUtil().setWx(qqBean.wx);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(hashMap));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is counted and then answered with false. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isExit++;
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //双击退出应用
    private void exit() {
        // For example, the first press sets isExit to 1 and shows the hint. A second press within
        // 2000 ms raises it to 2 and finishes every activity in the task affinity. If the delayed
        // decrement runs first, the count drops back to 0 and the next press only shows the hint
        // again.
        if (isExit < 2) {
            ToolsUtils.showInfo("再按一次退出应用");
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // super.onBackPressed calls the base implementation directly, which bypasses this
            // class's override that routes Back to IntentWrapper.
            finishAffinity();
            super.onBackPressed();
        }
    }

 
    @Override
    public void onBackPressed() {
        // Back delivered here goes only to IntentWrapper, because the superclass method is not
        // called.
        IntentWrapper.onBackPressed(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) mainActivity = null;
    }
 
    public void initService() {
         
        // The start broadcast goes out at once, while the service start waits 1000 ms on a Handler
        // for the current thread.
        DaemonEnv.sendStartWorkBroadcast(MainActivity.this);
         
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The flag is set just before the service is started.
                isCanStartWorkService = true;
                DaemonEnv.startServiceSafely(MainActivity.this, MainWorkService.class);
            }
        }, 1000);
    }
 
    public void stopService() {
        // Sends the stop broadcast and clears the flag that initService sets.
        DaemonEnv.sendStopWorkBroadcast(MainActivity.this);
        isCanStartWorkService = false;
    }
}
