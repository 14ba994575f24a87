// Stand-in for the JPush SDK's JPushInterface (JPush is not served). No push connection is made:
// the registration id is a stable id generated and kept on this device.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushStandIn";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Creates the device's registration id on first use. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_REGISTRATION_ID, null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        if (debugMode) Log.d(TAG, "init " + getRegistrationID(context));
    }

    /** No notifications are posted by the stand-in, so their number and style are not kept. */
    public static void setLatestNotificationNumber(Context context, int number) {
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    /** Nothing stops the stand-in's push. */
    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    /** Empty until init ran, like an unregistered device. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Opens the system's notification settings page of this app. */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        Log.d(TAG, "notification opened msgId=" + msgId + " rom=" + romType);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
