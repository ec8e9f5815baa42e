/*
 * Shows banner pages of three kinds from DataBean items. getItemViewType reads each item's
 * viewType, onCreateHolder inflates the matching layout, and onBindView casts the holder by that
 * same type to load an image, set up a video player with a cover, or show a title.
 */
package com.ixvafen.tushuo.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.utils.TextUtil;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {

    private final Context context;

    public MultipleTypesAdapter(Context context, List<DataBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types 1, 2 and 3 map to the image, video and title layouts; any other value falls back
        // to the image layout.
        switch (viewType) {
            case 1:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
                break;
            case 2:
                holder = new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
                break;
            case 3:
                holder = new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
                break;
            default:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the adapter position into a data index before viewType is read; a
        // null viewType would throw when it is unboxed to int.
        return getData(getRealPosition(position)).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
        int itemViewType = holder.getItemViewType();
        // An unknown type gets an ImageHolder from onCreateHolder but matches no case here, so
        // that page is left without content.
        switch (itemViewType) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                TextUtil.getImagePath(context, data.imageUrl, imageHolder.imageView, 2);

                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                // The same imageUrl field serves as the video source here and as the cover image
                // source below.
                videoHolder.player.setUp(data.imageUrl, true, null);
                videoHolder.player.getBackButton().setVisibility(View.GONE);
                //增加封面
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                TextUtil.getImagePath(context, data.imageUrl, imageView, 2);
                videoHolder.player.setThumbImageView(imageView);
                break;
            case 3:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.title.setText(data.title);
                titleHolder.title.setBackgroundColor(context.getResources().getColor(R.color.theme_black));
                break;
        }
    }


}
