/*
 * Toolbar fragment titled 首页 that binds a text view, a RecyclerView and a SmartRefreshLayout from
 * the home layout. Setup writes a fixed text and attaches refresh and load-more listeners that
 * load nothing.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarFragment;

public class HomeFragment extends ToolBarFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home  ;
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
        tvContent.setText("Home one");
        // The refresh listener calls finishRefresh at once, so a pull only opens and closes the
        // header and changes no data.
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                swipeRefreshWidget.finishRefresh();
            }
        });

        // Load-more likewise finishes immediately, so the footer never stays in its loading state.
        swipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                swipeRefreshWidget.finishLoadMore();
            }
        });
    }
}
