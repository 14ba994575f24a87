/*
 * Records the host Application and two activity class names in statics, and watches activity
 * lifecycles to keep a weak reference to the main activity in AdVideoHelper. init must run before
 * any code that reads mApplication, such as PermissionUtils, UnityNative and TrackingIOHelper,
 * which reach preferences or resources through it. When the main activity is created, the
 * full-screen reward ad starts loading if preloading is on. When that activity is destroyed, the
 * reference is cleared.
 */
package com.valrera.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.manager.ADFullManager;
import com.valrera.android.sdk.manager.AdVideoHelper;
import com.valrera.android.xsbusi.XSAdSdk;

import java.lang.ref.WeakReference;

/**
 * Holds the application for the ad SDK and tracks the main activity by its class name, so ads
 * loaded in the background can be shown in it.
 */
public class ValreRaApplication {
    public static Application mApplication;
    public static String mainActivityName;
    public static String splashActivityName;

    public static void init(Application application, String mainActivity, String splashActivity) {
        mApplication = application;
        mainActivityName = mainActivity;
        splashActivityName = splashActivity;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The match is on the fully qualified class name, so mainActivityName must equal
                // what getClass().getName() returns, package included.
                if (activity.getClass().getName().equals(mainActivityName)) {
                    // The weak reference lets the activity be collected once it is gone, even
                    // before onActivityDestroyed clears it.
                    AdVideoHelper.mainActivity = new WeakReference<>(activity);
                    // The full-screen slot shows in the main activity, so its preload starts here.
                    if (XSAdSdk.isRewardVideoPreLoadEnable()) ADFullManager.getInstance().loadRewardAd(activity, new AdData());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The reference is cleared only when the destroyed activity is the one held.
                // Destroying another activity, or an older main instance after a newer one was
                // created, leaves the current reference in place.
                if (AdVideoHelper.mainActivity.get() == activity) {
                    AdVideoHelper.mainActivity = new WeakReference<>(null);
                }
            }
        });
    }
}
