/*
 * Runs a picture-set tab. It builds a vertical list whose separately inflated header holds a
 * banner and a three-column grid, and it requests data from PicturePresenter at setup and on
 * pull-to-refresh. model() fills the banner from slider, the grid from pic_book and the list from
 * pic_list. Grid taps open TujiDetailActivity with the item id and a shared-element transition.
 * Banner taps open it with the slide's link, and the header row opens PictureMoreActivty.
 */
package com.ixvafen.tushuo.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.PictureMoreActivty;
import com.ixvafen.tushuo.activity.TujiDetailActivity;
import com.ixvafen.tushuo.adapter.PictureAdapter;
import com.ixvafen.tushuo.adapter.TujiAdapter;
import com.ixvafen.tushuo.base.ToolBarFragment;
import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.beans.SlideBean;
import com.ixvafen.tushuo.beans.TujiBean;
import com.ixvafen.tushuo.presenter.PicturePresenter;
import com.ixvafen.tushuo.utils.BannerUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.ArrayList;
import java.util.List;

public class PictureFragment extends ToolBarFragment<PicturePresenter> implements EntityView<TujiBean> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;

    TujiAdapter adapter;
    Banner banner;
    RecyclerView recycle_view_xintu;
    PictureAdapter pictureAdapter;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_common;
    }

    @Override
    protected String provideTitle() {
        return "图集";
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // model() uses banner and both adapters, so the presenter's result must not be delivered
        // before they are assigned below.
        presenter.getData();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TujiAdapter();
        recycleView.setAdapter(adapter);
        // The header is inflated with no parent and attached through setHeaderView, so it scrolls
        // as the first row of the list.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.ui_fragment_tuji_top,null,false);
        banner=topView.findViewById(R.id.banner);
        recycle_view_xintu=topView.findViewById(R.id.recycle_view_xintu);
        recycle_view_xintu=topView.findViewById(R.id.recycle_view_xintu);
        // New items are shown three per row.
        recycle_view_xintu.setLayoutManager(new GridLayoutManager(getContext(),3));
        pictureAdapter = new PictureAdapter();
        recycle_view_xintu.setAdapter(pictureAdapter);
        adapter.setHeaderView(topView);
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter parameter hides the field and is pictureAdapter here, so its data
                // holds PicBean items.
                PicBean item = (PicBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), TujiDetailActivity.class);
                intent.putExtra("id", item.id);
                // Passes the tapped view with the transition name "img_pic_cover" and the
                // platform's fade animations.
                startActivityByAnim(intent, view, "img_pic_cover",android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        ((RelativeLayout) topView.findViewById(R.id.rl_xinshu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(),PictureMoreActivty.class).putExtra("title","图集新上"));
            }
        });
        swipeRefreshWidget.setEnableLoadMore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
    }



    @Override
    public PicturePresenter createPresenter() {
        return new PicturePresenter();
    }

    @Override
    public void model(TujiBean data) {
        if (swipeRefreshWidget.getState().isOpening) {
            swipeRefreshWidget.finishRefresh();
        }
        List<String> list_bar = new ArrayList<>();
        // Each slide's picpath is converted through TextUtil before the banner loads it, keeping
        // the list in slider order.
        for (SlideBean slider : data.slider) {
            list_bar.add(TextUtil.getImagePath(slider.picpath));
        }
        BannerUtil.initImg(banner,list_bar);
        // The listener is replaced on each model() call and reads the latest data. Position 2, for
        // example, opens slider.get(2).link.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object object, int position) {
                startActivity(new Intent(getContext(),TujiDetailActivity.class).putExtra("id",data.slider.get(position).link));
            }
        });
        // setNewData replaces the previous items, so a refresh shows only the newest response.
        pictureAdapter.setNewData(data.pic_book);
        pictureAdapter.notifyDataSetChanged();
        adapter.setNewData(data.pic_list);
        adapter.notifyDataSetChanged();
    }
}
