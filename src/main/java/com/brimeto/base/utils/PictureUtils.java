/*
 * Saves a Bitmap as JPEG or PNG to shared storage and registers it with the media store. On API 29
 * and up both entry points go through saveSignImage, which inserts a MediaStore row and writes
 * into its URI. Earlier versions write a file under DCIM, then insert it and broadcast a scan.
 * Failure returns "" in both cases. Success returns a content URI string on 29 and up but a
 * filesystem path before that, so callers must accept either.
 */
package com.brimeto.base.utils;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

public class PictureUtils {

    /**
     * 保存图片默认：jpg
     *
     * @param bt 需要保存的bitmap
     * @param fileName 名称
     */
    public static String saveBitmap(Bitmap bt, String fileName) {
        // Defaults to JPEG.
        return saveBitmap(bt, fileName, false);
    }

    /**
     * 保存图片到相册(适配Android 10)
     *
     * @param displayName 名称
     * @param bmp 需要保存的bitmap
     * @param png 格式 jpg || png
     */
    public static String saveSignImage(String displayName, Bitmap bmp, boolean png) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            // On 29 and up RELATIVE_PATH places the image under DCIM; before that, DATA is set to
            // the public Pictures directory path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //android Q中不再使用DATA字段，而用MediaStore.MediaColumns.RELATIVE_PATH代替
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");//存储路径
            } else {
                values.put(MediaStore.MediaColumns.DATA,
                           Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                   .getPath());
            }
            //设置文件类型
            if (png) {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            } else {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            }

            Uri uri = Utils.getContext()
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values);
            // insert returns null when the row can't be made; the method then falls through and
            // returns "".
            if (uri != null) {
                //文件插入系统相册
                OutputStream os = Utils.getContext()
                        .getContentResolver()
                        .openOutputStream(uri);
                // The finally block closes the stream even if compress throws. Quality 90 is used
                // for both formats.
                if (os != null) {
                    try {
                        if (png) {
                            bmp.compress(Bitmap.CompressFormat.PNG, 90, os);
                        } else {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        }
                        os.flush();
                    } finally {
                        os.close();
                    }
                }
                // The URI is returned once the row exists, even if no output stream was opened.
                return uri.toString();
            }

        } catch (Exception e) {
            // Any exception from insert, open or write is printed and the method returns "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存图片
     *
     * @param bmp 需要保存的bitmap
     * @param fileName 名称
     * @param png 格式 jpg || png
     */
    public static String saveBitmap(Bitmap bmp, String fileName, boolean png) {
        // A null or empty name becomes the current millisecond count. The extension is chosen by
        // png, so name "a" with png false becomes "a.jpg".
        if (TextUtils.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + "";
        }
        if (png) {
            fileName += ".png";
        } else {
            fileName += ".jpg";
        }
        // API 29 and up delegates to the MediaStore route and returns its URI string instead of a
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveSignImage(fileName, bmp, png);
        }
        String brand = Build.BRAND;
        String savePath = "";//保存路径
        // Brands matching xiaomi or Huawei, ignoring case, save into DCIM/Camera and create that
        // one folder if it is missing; all others save directly under DCIM.
        if (brand.equalsIgnoreCase("xiaomi")) {//判断手机品牌是不是小米的
            savePath = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/Camera/";
            File fileDir = new File(savePath);
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            savePath = savePath + fileName;
        } else if (brand.equalsIgnoreCase("Huawei")) {//判断手机品牌是不是华为的
            savePath = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/Camera/";
            File fileDir = new File(savePath);
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            savePath = savePath + fileName;
        } else {
            savePath = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/" + fileName;
        }
        KLog.v("saveBitmap brand", brand + "");
        File file = new File(savePath);
        // A file that already has this name is deleted first, so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        boolean isSuccess = false;
        try {
            fos = new FileOutputStream(file);
            if (png) {
                isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            } else {
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            if (isSuccess) {
                fos.flush();
                fos.close();// 关闭流
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                if (png) {
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                } else {
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                }
                Utils.getContext()
                        .getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                //发送广播通知更新媒体库
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.parse("file://" + savePath);
                scannerIntent.setData(uri);
                Utils.getContext()
                        .sendBroadcast(scannerIntent);
                return savePath;
            }
        } catch (FileNotFoundException e) {
            KLog.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            KLog.e("IOException", "IOException:" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            KLog.e("IOException", "IOException:" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closes the stream on failure paths too; if compress returned false, the method ends
            // by returning "".
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return "";
    }

}
