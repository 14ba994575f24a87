/*
 * Static helpers that move images into and out of the device's media store. insertImageToAlbum
 * copies a file in through MediaStore and then asks the media scanner to rescan it.
 * insertImageAlbum and updateAlbum build on it, turning the returned content string into a Uri or,
 * through getRealPathFromUri, into a path. openAlbum starts an image picker whose result returns
 * to the activity under reqCode.
 */
package com.brimeto.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

public class AlbumUtils {

    /**
     * 通知系统扫描文件，刷新相册
     */
    public static void broadAlbum(File file) {
        // The broadcast goes through the application context from Utils, so callers need no
        // Activity; the scan targets imgFile's own path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        Utils.getContext().sendBroadcast(intent);
    }

    /**
     * Queries only the DATA column and returns the first row's value. A null cursor, a cursor with
     * no columns, or any exception yields an empty string, and the cursor is closed in finally on
     * every path.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            KLog.i("getRealPathFromUri: " + contentUri);
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null || cursor.getColumnCount() <= 0) {
                KLog.w("getRealPathFromUri: invalid cursor=" + cursor + ", contentUri=" + contentUri);
                return "";
            }
            // With an empty result set the getString below throws, and the catch turns that into
            // an empty string.
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String path = cursor.getString(column_index);
            KLog.i("getRealPathFromUri: column_index=" + column_index + ", path=" + path);
            return path;
        } catch (Exception e) {
            KLog.e("getRealPathFromUri failed: " + e + ", contentUri=" + contentUri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Returns null when insertImage gave null or an empty string, otherwise the content Uri of the
     * new entry.
     */
    public static Uri insertImageAlbum(@NonNull File imgFile) {
        String url = insertImageToAlbum(imgFile);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url);
    }

    /**
     * 保存到相册
     */
    public static String insertImageToAlbum(@NonNull File imgFile) {
        try {
            // A FileNotFoundException from insertImage skips the scan broadcast, is printed, and
            // leads to null.
            String path = MediaStore.Images.Media.insertImage(Utils.getContext().getContentResolver(), imgFile.getAbsolutePath(), imgFile.getName(), null);
            broadAlbum(imgFile);
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 打开相册
     */
    public static void openAlbum(Activity activity, int reqCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Returns null if the insert failed, or an empty string if the new entry's path can't be read.
     */
    public static String updateAlbum(@NonNull File imgFile) {
        String url = insertImageToAlbum(imgFile);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return getRealPathFromUri(Utils.getContext(), uri);
    }
}
