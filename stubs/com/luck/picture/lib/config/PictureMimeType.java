// Stand-in for PictureSelector's PictureMimeType: the media kind a selection is opened for (the
// stand-in picks images only).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
