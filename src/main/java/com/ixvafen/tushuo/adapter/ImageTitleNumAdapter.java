/*
 * Banner adapter that inflates one image-and-counter page for each ImgsBean. The holder looks up
 * the image and counter views once, when it is created. onBindView then loads the picture through
 * TextUtil and writes the page counter.
 */
package com.ixvafen.tushuo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.ImgsBean;
import com.ixvafen.tushuo.utils.TextUtil;

import java.util.List;

/**
 * des:banner帮助适配器
 */
public class ImageTitleNumAdapter extends BannerAdapter<ImgsBean, ImageTitleNumAdapter.BannerViewHolder> {

    public ImageTitleNumAdapter(List<ImgsBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num,
                parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ImgsBean data, int position, int size) {
        TextUtil.getImagePath(BaseApp.getContext(), data.pic, holder.imageView, 2);
        // Adding 1 turns the zero-based position into a page number, so with size 3, positions 0
        // to 2 read "1/3" through "3/3".
        holder.numIndicator.setText((position + 1) + "/" + size);
    }

    /**
     * Caches the two child views so binding does no repeated findViewById lookups.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        TextView numIndicator;


        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);

            numIndicator = view.findViewById(R.id.numIndicator);

        }
    }
}
