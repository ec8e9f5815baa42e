/*
 * Builds a bookshelf screen with two three-column grids, one of books from BookAdapter and one of
 * pictures from PictureAdapter, both refilled from a BookShelfIndexBean. initAllMembersView sets
 * up the grids, requests data, turns the toolbar's tv_edit into a link to the user's shelf and
 * makes pull-to-refresh request the data again. model finishes any open refresh and replaces both
 * grids' contents. Tapping a book opens BookDetailActivity and tapping a picture opens
 * TujiDetailActivity, each with an "id" extra. The ll_jubao row opens FankuiActivity through the
 * generated click binding.
 */
package com.ixvafen.tushuo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.BookDetailActivity;
import com.ixvafen.tushuo.activity.FankuiActivity;
import com.ixvafen.tushuo.activity.LoginActivity;
import com.ixvafen.tushuo.activity.MyShelfActivity;
import com.ixvafen.tushuo.activity.TujiDetailActivity;
import com.ixvafen.tushuo.adapter.BookAdapter;
import com.ixvafen.tushuo.adapter.PictureAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.ToolBarFragment;
import com.ixvafen.tushuo.beans.BookBean;
import com.ixvafen.tushuo.beans.BookShelfIndexBean;
import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.presenter.ShujiaPresenter;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.view.EntityView;

public class ShujiaFragment extends ToolBarFragment<ShujiaPresenter> implements EntityView<BookShelfIndexBean> {
    @BindView(R.id.recycle_view_jingcai)
    RecyclerView recycleViewJingcai;
    @BindView(R.id.ll_jubao)
    LinearLayout llJubao;
    @BindView(R.id.recycle_view_hot)
    RecyclerView recycleViewHot;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    BookAdapter bookAdapter;
    PictureAdapter picAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shujia;
    }

    @Override
    protected String provideTitle() {
        return "书架";
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        bookAdapter = new BookAdapter();
        picAdapter = new PictureAdapter();
        bookAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        picAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recycleViewHot.setLayoutManager(new GridLayoutManager(getContext(),3));
        // swapAdapter with false keeps any existing item views; on first setup none exist yet, so
        // it acts like setAdapter.
        recycleViewHot.swapAdapter(picAdapter,false);
        recycleViewJingcai.setLayoutManager(new GridLayoutManager(getContext(),3));
        recycleViewJingcai.swapAdapter(bookAdapter,false);
        presenter.getData();
        // tv_edit is inherited from ToolBarFragment; here it is made visible and restyled as a
        // themed link with a trailing arrow.
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("我的书架");
        tv_edit.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        // The arguments are left, top, right and bottom drawables, so the arrow sits to the right
        // of the text and 0 means no drawable on that side.
        tv_edit.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.youjiantou,0);
        tv_edit.setCompoundDrawablePadding(10);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id from BaseApp's util counts as logged out, so the user is sent
                // to LoginActivity instead of MyShelfActivity.
                if(StringUtil.isEmpty(BaseApp.getmUtil().getUserId())) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyShelfActivity.class);
                }

            }
        });
        // Only pull-down refresh is used, so load-more is off.
        swipeRefreshWidget.setEnableLoadMore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        // position indexes the book adapter's own list, which model fills from data.book, so the
        // cast to BookBean holds.
        bookAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            BookBean data = (BookBean) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), BookDetailActivity.class);
            intent.putExtra("id",data.id);
            startActivity(intent);
        });
        picAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The picture list comes from data.picture, so each item is cast to PicBean and its id
            // is forwarded.
            PicBean data = (PicBean) adapter.getData().get(position);
            startActivity(new Intent(getContext(), TujiDetailActivity.class).putExtra("id",data.id));
        });
    }

    @Override
    public ShujiaPresenter createPresenter() {
        return new ShujiaPresenter();
    }

    @OnClick(R.id.ll_jubao)
    public void onViewClicked() {
        startActivity(FankuiActivity.class);
    }

    @Override
    public void model(BookShelfIndexBean data) {
        // The refresh is finished only while a pull-down is in progress, so a load that no
        // pull-down started leaves the layout alone.
        if (swipeRefreshWidget.getState().isOpening) swipeRefreshWidget.finishRefresh();
        // The adapter's current list is cleared in place and refilled, so old items never remain
        // next to new ones after a refresh.
        bookAdapter.getData().clear();
        bookAdapter.addData(data.book);
        bookAdapter.notifyDataSetChanged();
        picAdapter.getData().clear();
        picAdapter.addData(data.picture);
        picAdapter.notifyDataSetChanged();
    }
}
