/*
 * Shows one album's details. It requests img_detailes with the id from the starting intent and
 * fills the cover, title, author, category, image count and description from the reply. The reply
 * is kept in data, which the preview button passes on.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.TujiDetailBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 图集详情: started with the album's "id" (an int); img_detailes gives the album, and the preview
 * button opens TujiYulanActivity with it as "tujiBean".
 */
public class TujiDetailActivity extends ToolBarActivity {
    /**
     * The album from img_detailes. It is null until the request succeeds and stays null if it
     * fails.
     */
    TujiDetailBean data;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tuji_detail;
    }

    @Override
    protected String provideTitle() {
        return "图集详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        findViewById(R.id.tv_yulan).setOnClickListener(v -> {
            // The preview needs the album's images, so the button waits for img_detailes.
            if (data != null) {
                startActivity(new Intent(getContext(), TujiYulanActivity.class).putExtra("tujiBean", data));
            }
        });
        Map<String, Object> map = new HashMap<>();
        // The activity must be started with extras holding "id", since getExtras() is null
        // otherwise. The value is passed on as whatever type it was put in as.
        map.put("id", getIntent().getExtras().get("id"));
        HttpUtils.img_detailes(new SubscriberRes<TujiDetailBean>() {
            @Override
            public void onSuccess(TujiDetailBean bean) {
                data = bean;
                TextUtil.getImagePath(getContext(), bean.pic, (ImageView) findViewById(R.id.iv_cover), 7);
                TextUtil.setText((TextView) findViewById(R.id.tv_title), bean.title);
                TextUtil.setText((TextView) findViewById(R.id.tv_author), bean.author);
                TextUtil.setText((TextView) findViewById(R.id.tv_category), bean.category_name);
                ((TextView) findViewById(R.id.tv_num)).setText(getString(R.string.album_count, bean.img_count));
                TextUtil.setText((TextView) findViewById(R.id.tv_desc), bean.content);
            }
        }, JiamiUtil.jiami(map));
    }
}
