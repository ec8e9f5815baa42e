/*
 * Shows the sign-in screen: a header with a points text, a seven-column week strip and a sign-in
 * button, placed above a refreshable list of SignJiluBean records. The record list is loaded
 * through the swipe-refresh base with QiandaoPresenter, while the header is filled by model from a
 * FuliBean. Tapping the button calls sign_dao with the user id and, on success, asks for a
 * refresh.
 */
package com.ixvafen.tushuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.QiandaoAdapter;
import com.ixvafen.tushuo.adapter.WeekAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.FuliBean;
import com.ixvafen.tushuo.beans.SignJiluBean;
import com.ixvafen.tushuo.beans.WeekBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.presenter.QiandaoPresenter;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class QiandaoActivity extends MySwipeRefreshActivity<QiandaoPresenter, QiandaoAdapter, SignJiluBean> implements EntityArrayView<SignJiluBean, FuliBean> {
    RecyclerView recyclerViewQiandao;
    XUIAlphaTextView tvQiandao;
    WeekAdapter weekAdapter;
    TextView tvShubi;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The header is inflated without a parent and then attached with addHeaderView, so it
        // scrolls together with the records. Its child views therefore have to be looked up on
        // top, not on the activity.
        View top = LayoutInflater.from(getContext()).inflate(R.layout.activity_qiandao_top, null, false);
        tvShubi = top.findViewById(R.id.tv_shubi);
        tvQiandao = top.findViewById(R.id.tv_qiandao);
        recyclerViewQiandao = top.findViewById(R.id.recycle_view_qiandao);
        adapter.addHeaderView(top);
        weekAdapter = new WeekAdapter();
        // Seven columns put each run of seven WeekBean entries on one row.
        recyclerViewQiandao.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerViewQiandao.setAdapter(weekAdapter);
        tvQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Map<String, Object> map = new HashMap<>();
                map.put("uid", BaseApp.getmUtil().getUserId());
                HttpUtils.sign_dao(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToolsUtils.showSuccess("签到成功");
                        // After a successful sign-in the data is reloaded instead of the views
                        // being changed locally.
                        requestDataRefresh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));

            }
        });
    }

    @Override
    protected String provideTitle() {
        return "福利中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qiandao;
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected QiandaoAdapter provideAdapter() {
        return new QiandaoAdapter();
    }

    @Override
    public QiandaoPresenter createPresenter() {
        return new QiandaoPresenter();
    }

    @Override
    public void model(FuliBean data) {
        // The old list is cleared before setNewData replaces it, and notifyDataSetChanged then
        // redraws the grid.
        weekAdapter.getData().clear();
        weekAdapter.setNewData(data.week);
        weekAdapter.notifyDataSetChanged();
        TextUtil.setText(tvShubi, data.sign_integral);
        try {
            // The loop stops at the first entry whose tomorrow field equals the literal label and
            // whose is_sign is 1, then shows the button as signed with the red background. If no
            // entry matches, the button keeps its current look, and a null week list throws into
            // the empty catch.
            for (WeekBean week : data.week) {
                if ("今天".equals(week.tomorrow) && week.is_sign == 1) {
                    TextUtil.setText(tvQiandao, "已签到");
                    tvQiandao.setBackground(getContext().getResources().getDrawable(R.drawable.radius_solid_red1));
                    break;
                }
            }
        } catch (Exception e) {
        }
    }
}
