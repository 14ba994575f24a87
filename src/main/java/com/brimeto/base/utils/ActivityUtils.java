package com.brimeto.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class ActivityUtils {

    /**
     * Opens this app's page in the system settings for a result.
     *
     * @return false when there is no activity or nothing can open that page
     */
    public static boolean gotoAppSetting(Activity activity, int requestCode) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
