package com.brimeto.base.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareUtils {

    private ShareUtils() {

    }

    /**
     * 多张图片分享
     *
     * @param filesPath 分享文件目录
     */
    public static void shareImages(Context context, @NonNull List<String> filesPath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<>();
        // Missing paths and directories are dropped, so a list with no valid files still opens the
        // chooser, just with no streams.
        for (String filePath : filesPath) {
            File shareFile = new File(filePath);
            if (shareFile.exists() && shareFile.isFile()) {
                imageUris.add(Uri.fromFile(shareFile));
            }
        }
        shareIntent.setType("image/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // NEW_TASK lets a non-Activity context, such as the application, start the chooser.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        context.startActivity(Intent.createChooser(shareIntent, "多图分享"));

    }

    /**
     * 多张图片微信分享
     *
     * @param filesPath 分享文件目录
     */
    public static boolean shareImagesWX(Context context, List<String> filesPath) {
        // Shows a toast and returns false when the target package isn't installed. True only means
        // the activity was started.
        if (!APPThirdPartyUtils.isAvailable(context, APPThird.WX.getPackageName())) {
            ToastUtils.showShort("您尚未安装微信");
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        Intent intent = new Intent();
        // Targets that package's ShareImgUI activity directly, skipping the chooser.
        ComponentName comp = new ComponentName(APPThird.WX.getPackageName(),
                                               "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String filePath : filesPath) {
            // Strings beginning with "content" are used as URIs as they are; every other string is
            // treated as a filesystem path.
            if (filePath.startsWith("content")) {
                imageUris.add(Uri.parse(filePath));
            } else {
                File shareFile = new File(filePath);
                if (shareFile.exists() && shareFile.isFile()) {
                    Uri uri = Uri.fromFile(shareFile);
                    imageUris.add(uri);
                    KLog.d(() -> uri.toString());
                }
            }

        }
        intent.putExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;

    }

    /**
     * 单张分享
     *
     * @param chooserTitle 分享框title
     * @param subject      短信，邮箱主题
     * @param text         短信，邮箱文本
     * @param imagePath    图片地址
     */
    public static void shareMsg(Context context, String chooserTitle, String subject, String text, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty path sends plain text, and a path to an existing file sends it as a JPEG
        // stream. Any other path sets no MIME type and sends only the subject and text.
        if (imagePath == null || imagePath.equals("")) {
            intent.setType("text/plain"); // 纯文本
        } else {
            File f = new File(imagePath);
            if (f.exists() && f.isFile()) {
                intent.setType("image/jpg");
                Uri u = Uri.fromFile(f);
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, chooserTitle));

    }

    /**
     * 多张图片分享
     *
     * @param filesPath 分享文件目录
     */
    public static void shareImages(Context context, @NonNull List<String> filesPath, int requestCode) {
        // Builds URIs the same way as the other shareImages, with no VM policy change, and
        // launches for a result under requestCode.
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String filePath : filesPath) {
            File shareFile = new File(filePath);
            if (shareFile.exists() && shareFile.isFile()) {
                imageUris.add(Uri.fromFile(shareFile));
            }
        }
        shareIntent.setType("image/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only an Activity can receive a result, so for any other context nothing is started and
        // no error is raised.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(Intent.createChooser(shareIntent, "多图分享"),
                                                        requestCode);
        }

    }

    /**
     * 多张图片微信分享
     *
     * @param filesPath 分享文件目录
     */
    public static boolean shareImagesWX(Context context, ArrayList<Uri> filesPath) {
        // Takes ready URIs and passes the list on unchanged, without checking that they exist.
        if (!APPThirdPartyUtils.isAvailable(context, APPThird.WX.getPackageName())) {
            ToastUtils.showShort("您尚未安装微信");
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(APPThird.WX.getPackageName(),
                                               "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, filesPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;

    }

}
