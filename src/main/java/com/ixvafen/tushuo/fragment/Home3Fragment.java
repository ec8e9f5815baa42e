/*
 * Toolbar fragment that shows the home layout under the title 首页 and writes a fixed text into its
 * bound tvContent. It supplies no presenter, and its only setup runs in initAllMembersView after
 * the base class's own setup call.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarFragment;

public class Home3Fragment extends ToolBarFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;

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

        tvContent.setText("Home three");
    }
}
