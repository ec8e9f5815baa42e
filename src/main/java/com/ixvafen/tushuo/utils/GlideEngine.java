package com.ixvafen.tushuo.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture chooser's image engine, which PersonActivity and FileUploadActivity hand to it.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
