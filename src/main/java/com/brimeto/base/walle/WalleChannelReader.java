package com.brimeto.base.walle;

import android.content.Context;
import android.text.TextUtils;

import java.util.zip.ZipFile;

/**
 * Reads the channel name written into the comment of the installed APK; returns the default when
 * the package carries none or cannot be read.
 */
public class WalleChannelReader {

    public static String getChannel(Context context, String defaultChannel) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String channel = apk.getComment();
            if (!TextUtils.isEmpty(channel)) {
                return channel.trim();
            }
        } catch (Exception ignored) {
        }
        return defaultChannel;
    }
}
