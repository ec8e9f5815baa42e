package com.ixvafen.tushuo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Puts the text on the clipboard and tells the user.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToolsUtils.showSuccess("复制成功");
    }

    /**
     * The file as a multipart body part.
     */
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }
}
