package com.ixvafen.tushuo.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;

public class TextUtil {

    /**
     * Shows the text, or nothing when there is none.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(StringUtil.isEmpty(text) ? "" : text);
    }

    /**
     * The full address of an image: the server gives paths relative to its own address.
     */
    public static String getImagePath(String path) {
        if (StringUtil.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        String server = BaseApp.getContext().getString(R.string.server_url);
        return server + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Loads the image into the view: shape 1 is a circle (avatars), any other value rounds the
     * corners by that many dp.
     */
    public static void getImagePath(Context context, String path, ImageView imageView, int shape) {
        RequestOptions options;
        if (shape == 1) {
            options = RequestOptions.circleCropTransform();
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            options = RequestOptions.bitmapTransform(new RoundedCorners((int) (shape * density)));
        }
        Glide.with(context).load(getImagePath(path)).apply(options).into(imageView);
    }

    /**
     * The file path behind a content:// address.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        return FileChooseUtil.getInstance(context).getChooseFileResultPath(uri);
    }
}
