/*
 * Shows the details of one book, chosen by the "id" intent extra, and lets the user shelve it or
 * start reading it. Every onResume asks BookDetailPresenter for the book and checks the local read
 * history to label the read button. The presenter answers through model(), which fills the screen
 * and keeps the bean in data for the click handlers. After an add-to-shelf request succeeds, the
 * presenter calls success(). Adding or reading with an empty user id opens LoginActivity instead.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.smtt.sdk.WebView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.readactivity.NormalReaderActivity;
import com.ixvafen.tushuo.adapter.LabelAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.presenter.BookDetailPresenter;
import com.ixvafen.tushuo.utils.LoadingUtils;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.view.EntityStateView;

public class BookDetailActivity extends ToolBarActivity<BookDetailPresenter> implements EntityStateView<BookInfoBean> {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_updte_info)
    TextView tvUpdteInfo;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.tv_one_chapter_content)
    TextView tvOneChapterContent;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    XUIAlphaLinearLayout llAdd;
    @BindView(R.id.ll_free)
    XUIAlphaLinearLayout llFree;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Latest bean from model(); stays null until model() first runs, and the add and read handlers
     * take its chapter id, key and other fields from it.
     */
    BookInfoBean data;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_free)
    TextView tvFree;

    /**
     * Makes model() close the loading dialog from initAllMembersView only once, so later reloads
     * from onResume leave dialogs alone.
     */
    boolean isFirst = true;
    int id;
    LabelAdapter labelAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_book_detail;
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvBackTitle.setVisibility(View.VISIBLE);
        tvBackTitle.setText("书籍详情");
        // Defaults to 0 when the extra is missing; the same id goes to getData, the history lookup
        // and addShelf.
        id = getIntent().getIntExtra("id", 0);
        // Tags scroll horizontally in one row.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        labelAdapter = new LabelAdapter();
        recycleView.setAdapter(labelAdapter);
        // Closed by the first model() call, guarded by isFirst.
        LoadingUtils.showDialogForLoading(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen, so shelf state and chapter info stay current
        // after the user leaves and comes back.
        presenter.getData(id);
        // The button reads "继续阅读" when read history has a record for this id, otherwise "免费阅读".
        Boolean exists = AppDatabase.getInstance().ReadHistoryDao().exists(id);
        if (exists) {
            tvFree.setText("继续阅读");
        }else{
            tvFree.setText("免费阅读");
        }
    }

    @Override
    public BookDetailPresenter createPresenter() {
        return new BookDetailPresenter();
    }

    @Override
    public void model(BookInfoBean data) {
        if (isFirst) {
            isFirst = false;
            LoadingUtils.closeLoading();
        }
        // Stores the book's free_num in the app-wide util object before the views are filled.
        BaseApp.getmUtil().setFreePageSize(data.free_num);
        this.data = data;
        TextUtil.getImagePath(getContext(), data.pic, ivCover, 7);
        TextUtil.setText(tvTitle, data.title);
        TextUtil.setText(tvAuthor, data.author);
        TextUtil.setText(tvDesc, data.content);
        labelAdapter.setNewData(data.tag_array);
        labelAdapter.notifyDataSetChanged();
        // Only a book whose serialize_text is exactly "连载中" gets the update row, with "第N章" and
        // chapter_time plus "更新"; any other book shows the total, e.g. chapter_count 120 gives
        // "共120章".
        if ("连载中".equals(data.serialize_text)) {
            llUpdate.setVisibility(View.VISIBLE);
            tvUpdteInfo.setText("第" + data.chapter_count + "章");
            TextUtil.setText(tvDesc1, data.chapter_time + "更新");
        } else TextUtil.setText(tvDesc1, "共" + data.chapter_count + "章");
        // Writes the heading back into the bean, so the object later passed to the reader as
        // "bookinfo" carries it too.
        data.content2 = "<p align=\"center\">第一章</p></br>" + data.content2;
        webView.loadDataWithBaseURL(null, data.content2, "text/html", "utf-8", null);
        // 0 leaves the add button enabled; any other value disables it and shows the
        // already-shelved icon and text.
        if (data.is_bookshelf == 0) {
            llAdd.setEnabled(true);
            ivAdd.setImageResource(R.mipmap.shu_xiang_pic3);
            tvAdd.setText("加入书架");
        } else {
            llAdd.setEnabled(false);
            ivAdd.setImageResource(R.mipmap.shu_nei_pic1);
            tvAdd.setText("已加入书架");
        }
    }

    @Override
    public void success() {
        ToolsUtils.showSuccess("操作成功");
        ivAdd.setImageResource(R.mipmap.shu_nei_pic1);
        tvAdd.setText("已加入书架");
        llAdd.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_add, R.id.ll_free})
    public void onViewClicked(View view) {
        // For ll_add and ll_free, an empty user id from the app-wide util opens LoginActivity
        // instead of acting.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_add:
                if (StringUtil.isEmpty(BaseApp.getmUtil().getUserId()))
                    startActivity(LoginActivity.class);
                else
                    presenter.addShelf(id, data.chapter_id, data.chapter_key);
                break;
            // Opens the reader with the book id, chapter id and key, title and shelf flag, plus
            // the whole bean, which putExtra only accepts if BookInfoBean is Serializable or
            // Parcelable.
            case R.id.ll_free:
                if (StringUtil.isEmpty(BaseApp.getmUtil().getUserId()))
                    startActivity(LoginActivity.class);
                else
                    startActivity(new Intent(getContext(), NormalReaderActivity.class)
                            .putExtra("book_id", data.id)
                            .putExtra("chapter_id", data.chapter_id)
                            .putExtra("chapter_key", data.chapter_key)
                            .putExtra("title", data.title)
                            .putExtra("is_bookshelf", data.is_bookshelf)
                            .putExtra("bookinfo",data));
                break;
        }
    }
}
