/*
 * Toolbar fragment titled 首页 whose layout holds a banner. During setup it reads the bannerList
 * string array and turns each entry into a DataBean. Each DataBean takes that string as imageUrl,
 * a fixed title and a view type chosen by position. The whole list is then passed to
 * BannerUtil.multipleInit together with the bound banner.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.banner.DataBean;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarFragment;
import com.ixvafen.tushuo.utils.BannerUtil;

import java.util.ArrayList;
import java.util.List;

public class Home4Fragment extends ToolBarFragment {

    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home4  ;
    }

    @Override
    protected String provideTitle() {
        return "首页";
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);


        String[] stringArray = getResources().getStringArray(R.array.bannerList);
        List<DataBean> bannerItems = new ArrayList<>();
        List<String> listUrl = new ArrayList<>();
        for (int i=0; i<stringArray.length;i++){
            listUrl.add(stringArray[i]);
            DataBean dataBean = new DataBean();
            // Positions 0 and 1 get viewType 2 and every later position gets 1, so four entries
            // give the types 2, 2, 1, 1.
            if(i==0 || i==1){
               dataBean.viewType = 2;
            }else if(i==2){
                dataBean.viewType = 1;
            }else{
                dataBean.viewType = 1;
            }
            dataBean.imageUrl = stringArray[i];
            dataBean.title = "轮播测试";
            bannerItems.add(dataBean);
        }
        BannerUtil.multipleInit(banner,bannerItems);


    }
}
