/*
 * Lists help questions in a RecyclerView. The presenter fetches them and hands the list back
 * through model, which replaces the adapter's contents. Tapping a row flips that question's isOpen
 * flag and redraws the list.
 */
package com.ixvafen.tushuo.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.HelpAdapter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.QuestionBean;
import com.ixvafen.tushuo.presenter.HelpPresenter;
import com.ixvafen.tushuo.view.EntityView;

import java.util.ArrayList;

//帮助中心
public class HelpActivity extends ToolBarActivity<HelpPresenter> implements EntityView<ArrayList<QuestionBean>> {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    HelpAdapter helpAdapter;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        presenter.getData();

        helpAdapter = new HelpAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(helpAdapter);


        // Toggles isOpen in place on the adapter's own item, then notifies the whole list so the
        // row rebinds with its new state.
        helpAdapter.setOnItemClickListener((adapter, view, position) -> {

            QuestionBean question = helpAdapter.getData().get(position);
            if (question.isOpen) {
                question.isOpen = false;
            } else
                question.isOpen = true;

            helpAdapter.notifyDataSetChanged();

        });

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_help;
    }

    @Override
    protected String provideTitle() {
        return "帮助中心";
    }

    /**
     * The HelpPresenter built here is the presenter whose getData is called in initAllMembersView.
     */
    @Override
    public HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    public void model(ArrayList<QuestionBean> data) {
        // Clearing before adding makes each delivery replace the old list rather than append to
        // it; an empty delivery leaves the list empty.
        helpAdapter.getData().clear();
        helpAdapter.addData(data);
        helpAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
