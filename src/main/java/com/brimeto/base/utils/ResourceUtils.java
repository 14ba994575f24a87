/*
 * Static lookups of resources and manifest meta-data through the application context from
 * Utils.getContext(), so callers don't need a Context of their own.
 */
package com.brimeto.base.utils;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import me.goldze.mvvmhabit.utils.Utils;

public class ResourceUtils {
    private ResourceUtils() {

    }

    public static int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(Utils.getContext(), colorId);
    }

    /**
     * Returns the dimension converted to whole pixels for the current display.
     */
    public static int getDimensionPixelSize(@DimenRes int resId) {
        return Utils.getContext().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(Utils.getContext(), resId);
    }

    /**
     * The activity's own class names the component. Throws NameNotFoundException if the manifest
     * doesn't declare it, and returns null when the key is missing from its meta-data bundle.
     */
    public static String getMetaDataForActivity(Activity activity, String name) throws PackageManager.NameNotFoundException {
        ComponentName cn = new ComponentName(activity, activity.getClass());
        ActivityInfo info = Utils.getContext().getPackageManager().getActivityInfo(cn, PackageManager.GET_META_DATA);
        return info.metaData.getString(name);
    }

    /**
     * Reads the meta-data declared on this package's application element.
     */
    public static String getMetaDataForApplication(String name) throws PackageManager.NameNotFoundException {
        Context context = Utils.getContext();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData.getString(name);
    }

    public static String getMetaDataForReceiver(BroadcastReceiver receiver, String name) throws PackageManager.NameNotFoundException {
        // The receiver's class is paired with the application context to name the component to
        // look up.
        ComponentName cn = new ComponentName(Utils.getContext(), receiver.getClass());
        ActivityInfo info = Utils.getContext().getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
        return info.metaData.getString(name);
    }

    public static String getMetaDataForService(Service service, String name) throws PackageManager.NameNotFoundException {
        // Unlike the other lookups, this one uses the service's own Context for both the component
        // name and the PackageManager.
        ComponentName cn = new ComponentName(service, service.getClass());
        ServiceInfo info = service.getPackageManager().getServiceInfo(cn, PackageManager.GET_META_DATA);
        return info.metaData.getString(name);
    }

    public static String getString(@StringRes int resId) {
        return Utils.getContext().getResources().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        // formatArgs fill the string's placeholders as String.format does, so "%1$d items" with 3
        // gives "3 items".
        return Utils.getContext().getResources().getString(resId, formatArgs);
    }
}
