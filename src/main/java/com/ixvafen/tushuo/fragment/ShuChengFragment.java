/*
 * Builds a book-city screen: a vertical list fed by ShuChengAdapter, whose header view holds an
 * image banner and a three-column grid of new books, all filled from one BookCityBean.
 * initAllMembersView requests data, wires up the adapters and the header, and sets pull-to-refresh
 * to request the data again. model finishes any open refresh and replaces the banner images, the
 * grid items and the list items. Tapping a grid item or a banner slide opens BookDetailActivity
 * with an "id" extra, and tapping the rl_xinshu header row opens BookMoreActivty with a "title"
 * extra.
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
import com.ixvafen.tushuo.activity.BookDetailActivity;
import com.ixvafen.tushuo.activity.BookMoreActivty;
import com.ixvafen.tushuo.adapter.BookAdapter;
import com.ixvafen.tushuo.adapter.ShuChengAdapter;
import com.ixvafen.tushuo.base.ToolBarFragment;
import com.ixvafen.tushuo.beans.BookBean;
import com.ixvafen.tushuo.beans.BookCityBean;
import com.ixvafen.tushuo.beans.SlideBean;
import com.ixvafen.tushuo.presenter.ShuchengPresenter;
import com.ixvafen.tushuo.utils.BannerUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.ArrayList;
import java.util.List;

public class ShuChengFragment extends ToolBarFragment<ShuchengPresenter> implements EntityView<BookCityBean> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    ShuChengAdapter adapter;
    Banner banner;
    RecyclerView recycle_view_xinshu;
    BookAdapter xinshuAdapter;

    @Override
    protected String provideTitle() {
        return "书城";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_common;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // First data request; the refresh listener below repeats this same call on each pull-down.
        presenter.getData();

        // Only pull-down refresh is used, so swipe-up load-more is switched off.
        swipeRefreshWidget.setEnableLoadMore(false);
        this.adapter = new ShuChengAdapter(getActivity());
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        // The header is inflated with no parent and without attaching because it is handed to the
        // list adapter as its header view further down, not added to a layout here.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.ui_fragment_shucheng_top, null,false);
        banner=topView.findViewById(R.id.banner);
        recycle_view_xinshu=topView.findViewById(R.id.recycle_view_xinshu);
        ((RelativeLayout) topView.findViewById(R.id.rl_xinshu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BookMoreActivty.class).putExtra("title","新书上架"));
            }
        });
        // The new-book grid shows three items per row.
        recycle_view_xinshu.setLayoutManager(new GridLayoutManager(getContext(),3));
        xinshuAdapter = new BookAdapter();
        recycle_view_xinshu.setAdapter(xinshuAdapter);
        adapter.setHeaderView(topView);
        // position indexes the grid adapter's own data list, so the cast holds because model fills
        // that list with data.new_book.
        xinshuAdapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            BookBean book = (BookBean) quickAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), BookDetailActivity.class);
            intent.putExtra("id",book.id);
            startActivity(intent);
        });
    }

    @Override
    public ShuchengPresenter createPresenter() {
        return new ShuchengPresenter();
    }

    @Override
    public void model(BookCityBean data) {
        // The refresh is finished only while the layout is in an opening state, so a load that no
        // pull-down started leaves the layout untouched.
        if (swipeRefreshWidget.getState().isOpening) swipeRefreshWidget.finishRefresh();
        // setNewInstance swaps the grid's whole list for data.new_book, and the full notify that
        // follows redraws every cell.
        xinshuAdapter.setNewInstance(data.new_book);
        xinshuAdapter.notifyDataSetChanged();
        List<String> list=new ArrayList<>();
        // Slide order is kept while mapping each picpath through TextUtil.getImagePath, so banner
        // position 2 is the image of data.slider.get(2), which the click listener relies on.
        for (SlideBean slide : data.slider) {
            list.add(TextUtil.getImagePath(slide.picpath));
        }
        BannerUtil.initImg(banner,list);
        // The listener is replaced on every model call and captures this call's data, so clicks
        // always index the latest slider list.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object object, int position) {
                SlideBean slide = data.slider.get(position);
                // The slide's link value is sent under the same "id" key that grid items use for
                // BookDetailActivity.
                startActivity(new Intent(getContext(), BookDetailActivity.class).putExtra("id",slide.link));
            }
        });
        // Only the list body is replaced with data.book_list, and the header view set earlier
        // stays in place.
        adapter.setNewData(data.book_list);
        adapter.notifyDataSetChanged();
    }
}
