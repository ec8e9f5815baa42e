// Stand-in for PictureSelector 2.x: picks a picture through the system's own screens (the
// gallery by ACTION_GET_CONTENT, the camera by ACTION_IMAGE_CAPTURE) and reads the answer back
// from the activity result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    /**
     * The gallery answers with the picture's address (content://...); the camera answers with the
     * shot as a bitmap in the "data" extra, which is saved as a JPEG temp file (on Android the temp
     * folder is the app's cache folder). A cancelled pick has no
     * result intent, so data is null and this throws.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data.getData() != null) {
            result.add(new LocalMedia(data.getData().toString()));
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            try {
                File file = File.createTempFile("shot_", ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            } catch (IOException e) {
                return result;
            }
        }
        return result;
    }
}
