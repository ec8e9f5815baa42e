package com.ixvafen.tushuo.utils;

import com.ixvafen.tushuo.adapter.ImageTitleNumAdapter;
import com.ixvafen.tushuo.banner.BaseBannerAdapter;
import com.ixvafen.tushuo.banner.DataBean;
import com.ixvafen.tushuo.banner.MultipleTypesAdapter;
import com.ixvafen.tushuo.beans.ImgsBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * Fills a banner with its pages.
 */
public class BannerUtil {

    /**
     * Image pages from full image addresses, with dots below.
     */
    public static void initImg(Banner banner, List<String> urls) {
        banner.setAdapter(new BaseBannerAdapter(urls, banner.getContext()));
        banner.setIndicator(new CircleIndicator(banner.getContext()));
    }

    /**
     * A picture set's images; each page shows its own "n/N" counter.
     */
    public static void initImgTuji(Banner banner, List<ImgsBean> imgs) {
        banner.setAdapter(new ImageTitleNumAdapter(imgs));
    }

    /**
     * Image, video and title pages, as each item's viewType says.
     */
    public static void multipleInit(Banner banner, List<DataBean> items) {
        banner.setAdapter(new MultipleTypesAdapter(banner.getContext(), items));
        banner.setIndicator(new CircleIndicator(banner.getContext()));
    }
}
