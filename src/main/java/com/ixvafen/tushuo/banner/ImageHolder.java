/*
 * Holder for image banner pages; its item view must itself be an ImageView, because the
 * constructor casts it.
 */
package com.ixvafen.tushuo.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageHolder(@NonNull View view) {
        super(view);
        imageView = (ImageView) view;
    }

    public ImageView imageView;
}
