/*
 * Shows the given views as ViewPager pages, adding nothing to GuidePageAdapter.
 */
package com.ixvafen.tushuo.base;

import android.view.View;

import java.util.List;

/**
 * The intro's pages.
 */
public class GuideMyPageAdapter extends GuidePageAdapter {
    public GuideMyPageAdapter(List<View> views) {
        super(views);
    }
}
