/*
 * Resolves a chooser's Uri to a readable file path. A file Uri gives its path directly. A content
 * Uri first asks the provider for a MediaStore data path, and if that path is missing or not on
 * disk, its content is streamed into a cache file. Each getInstance call builds a new helper.
 */
package com.ixvafen.tushuo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the address a file chooser returns into a path on disk.
 */
public class FileChooseUtil {
    private Context context;

    private FileChooseUtil(Context context) {
        // The application context is kept so that the helper does not hold an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    /**
     * file:// gives its path; content:// gives the provider's file path, or, when the provider
     * has none, a copy of the content in the app's cache. Null when it cannot be read.
     */
    public String getChooseFileResultPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String path = queryColumn(uri, MediaStore.MediaColumns.DATA);
        // The data column can be null, empty or point to a file that no longer exists, so it is
        // checked before use.
        if (!StringUtil.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return copyToCache(uri);
    }

    private String queryColumn(Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex gives -1 when the provider lacks the column, and that is treated
                // as no value.
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            ToolsUtils.print("文件", e.getMessage());
        }
        return null;
    }

    private String copyToCache(Uri uri) {
        String name = queryColumn(uri, OpenableColumns.DISPLAY_NAME);
        if (StringUtil.isEmpty(name)) {
            // Without a display name, the Uri's last path segment names the copy.
            name = uri.getLastPathSegment();
        }
        // getName strips any directory parts, which keeps the copy directly in the cache
        // directory. An existing file of that name is overwritten.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            ToolsUtils.print("文件", e.getMessage());
            return null;
        }
    }
}
