// Stand-in for PictureSelector's LocalMedia: one chosen picture, by its path (a file path or a content:// address).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
