/*
 * Feeds a banner from a list of image path strings. Each page is a full-size ImageView built in
 * code with centre-crop scaling, and binding hands the page's string to TextUtil.getImagePath
 * together with the context given at construction.
 */
package com.ixvafen.tushuo.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.tushuo.utils.TextUtil;

import java.util.List;

public class BaseBannerAdapter extends BannerAdapter<String, BaseBannerAdapter.BannerViewHolder> {

    /**
     * Context used for image loading on bind; it comes from the constructor, not from the page's
     * parent view.
     */
    Context ctx;
    public BaseBannerAdapter(List<String> datas,Context ctx) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.ctx = ctx;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // The 7 is passed unchanged to TextUtil.getImagePath; MultipleTypesAdapter passes 2 to the
        // same call.
        TextUtil.getImagePath(ctx,data,holder.imageView,7);
    }


    /**
     * The holder keeps the ImageView that is also its item view, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
