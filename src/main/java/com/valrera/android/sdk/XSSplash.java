/*
 * Runs the app's startup flow. checkPermission may first request runtime permissions, then
 * onPermissionCheckComplete picks one of three paths: registration, finishing at once, or a splash
 * ad. Registration adds a full-screen overlay, gets a device token through FMAgent and posts it to
 * logon/user; on success it saves the returned ids and finishes. The ad path either shows an ad
 * that is already cached, or starts a load with a 5 second fallback. Every exit goes through
 * goToMain, where the isJump flag makes the callback fire at most once and all pending handler
 * posts are cleared.
 */
package com.valrera.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.inter.FMCallback;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.valrera.android.sdk.loading.AVLoadingIndicatorView;
import com.valrera.android.sdk.manager.TrackingIOHelper;
import com.valrera.android.sdk.permission.Action;
import com.valrera.android.sdk.permission.AndPermission;
import com.valrera.android.sdk.utils.PermissionUtils;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.xsbusi.XSBusi;
import com.valrera.android.xsbusi.network.HttpRequestHelper;
import com.valrera.android.xsbusi.utils.Utils;

import java.util.List;

import org.json.JSONObject;

public class XSSplash {

    private XSSplashCallback callback;
    Handler handler = new Handler();
    /**
     * Set by the first goToMain; any later call, including the 5 s fallback, then returns at once.
     */
    private boolean isJump = false;
    private ATSplashAd splashAd;
    private Activity splashActivity;
    /**
     * loadingView and loadingIndicator are assigned only in login(), so showLoading and
     * hideLoading rely on login having run first.
     */
    private View loadingView;
    private AVLoadingIndicatorView loadingIndicator;
    private boolean isOpenMain;
    private boolean isFirstOpen;

    public interface XSSplashCallback {
        /**
         * notOpenMain is the inverse of the isOpenMain intent extra.
         */
        void onSplashShowOver(boolean notOpenMain);
    }

    public XSSplash(Activity activity, XSSplashCallback callback) {
        this.splashActivity = activity;
        this.callback = callback;
        // A missing extra defaults to true, so a plain launch counts as opening main.
        isOpenMain = splashActivity.getIntent().getBooleanExtra("isOpenMain", true);
        SharedPreferences sp = activity.getSharedPreferences("xsbusisdk_common", Context.MODE_PRIVATE);
        isFirstOpen = sp.getBoolean("isFirstOpen", true);
        // The stored flag is cleared right away with a synchronous commit, so this instance still
        // sees true but the next construction sees false, even if this run ends early.
        if (isFirstOpen) {
            sp.edit().putBoolean("isFirstOpen", false).commit();
        }

        // The event name ends in 1 or 0; a default launch sends splash_open_1.
        UnityNative.OnEvent("splash_open_" + (isOpenMain ? 1 : 0));
    }

    private void goToMain() {
        if (isJump) return;
        isJump = true;
        // Drops the 5 s fallback and any other pending posts, so nothing re-enters after the jump.
        handler.removeCallbacksAndMessages(null);
        callback.onSplashShowOver(!isOpenMain);
    }

    private void loadAd(final ViewGroup container) {
        //1:新建开屏广告的实例
        ViewGroup.LayoutParams params = container.getLayoutParams();
        DisplayMetrics metrics = splashActivity.getResources().getDisplayMetrics();
        // The container is resized in place to full width and six-sevenths of the screen height;
        // for example, a height of 1920 px gives 1920 * 6 / 7 = 1645 px with integer division.
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels * 6 / 7;

        String appId = "YOUR_SPLASH_PLACEMENT_ID";
        splashAd = new ATSplashAd(splashActivity, appId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // A load flagged as timed out is not shown; only an on-time load cancels the
                // fallback and displays the ad.
                if (!isTimeout) {
                    handler.removeCallbacksAndMessages(null);
                    splashAd.show(splashActivity, container);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (!isJump) {
                    handler.removeCallbacksAndMessages(null);
                    goToMain();
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                handler.removeCallbacksAndMessages(null);
                goToMain();
            }

            // The fallback was already removed when the ad loaded, so a showing ad is not cut off
            // at 5 s.
            @Override
            public void onAdShow(ATAdInfo entity) {

            }


            @Override
            public void onAdClick(ATAdInfo entity) {
                // A click ends the splash just as a dismiss does.
                handler.removeCallbacksAndMessages(null);
                goToMain();
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
                handler.removeCallbacksAndMessages(null);
                goToMain();
            }
        });
        // A cached ad is shown immediately, and the method returns before the fallback is posted,
        // so only a click, dismiss or error ends that splash.
        if (splashAd.isAdReady()) {
            splashAd.show(splashActivity, container);
            return;
        } else {
            splashAd.loadAd();
        }

        // Posted after a load is started, so the splash never waits more than 5 s for an ad
        // that never loads.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isJump) goToMain();
            }
        }, 5000);
    }

    private void login() {
        // The overlay is inflated without a parent and then added over the activity content;
        // tapping anywhere on it retries registration.
        View loginView = LayoutInflater.from(splashActivity).inflate(R.layout.xs_layout_login, null);
        loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces repeated taps so that only one registration attempt starts per quick
                // burst.
                if (Utils.isFastClick()) {
                    return;
                }
                tryLogin();
            }
        });
        loadingView = loginView.findViewById(R.id.loading);
        loadingIndicator = (AVLoadingIndicatorView) loginView.findViewById(R.id.avi);
        ((FrameLayout) splashActivity.findViewById(android.R.id.content)).addView(loginView,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The first attempt starts immediately, without waiting for a tap.
        tryLogin();
    }

    /**
     * Hides the spinner and shows the message but leaves the overlay in place, so the user can tap
     * to retry.
     */
    private void onLoginError(String msg) {
        hideLoading();
        showToast(msg);
    }

    private void onLoginSuccess() {
        UnityNative.OnEvent("LOGIN_SUCCESS");
        goToMain();
    }

    /**
     * Tracking and the service check run before the tdid lookup on every path. An empty tdid
     * forces registration even on first open; first open with a tdid finishes without an ad; any
     * later open with a tdid reports and then loads an ad.
     */
    private void onPermissionCheckComplete(boolean isFirstOpen, ViewGroup container) {
        //1:跟踪服务初始化
        TrackingIOHelper.init();
        XSBusi.checkService();
        //3:获取用户tdid
        String tdid = UnityNative.getTdid();
        if (TextUtils.isEmpty(tdid)) {
            login();
        } else {
            if (isFirstOpen) {
                goToMain();
            } else {
                TrackingIOHelper.checkReport();
                loadAd(container);
            }
        }
    }

    /**
     * Posted to the UI thread so that callers on any thread can use it.
     */
    private void showToast(final String msg) {
        splashActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SafeToast.show(ValreRaApplication.mApplication, msg, Toast.LENGTH_SHORT);
            }
        });
    }

    private void tryLogin() {
        // The spinner shows before the token request; the token callback then chains into
        // registration.
        showLoading();
        FMAgent.initWithCallback(splashActivity, FMAgent.ENV_PRODUCTION, new FMCallback() {
            @Override
            public void onEvent(String token) {
                xxxregister(token);
            }
        });
    }

    private void xxxregister(String token) {
        try {
            UnityNative.OnEvent("REGISTER_START");
            JSONObject requestJson = new JSONObject();
            // The request carries the FMAgent token, device info, udid, the current permission
            // value, and type 1.
            requestJson.put("blackBox", token);
            requestJson.put("mobileInfo", UnityNative.GetDeviceInfo());
            requestJson.put("phoneId", UnityNative.getUdid());
            requestJson.put("p", PermissionUtils.getPermissionInt());
            requestJson.put("type", 1);
            HttpRequestHelper.post("logon/user", requestJson.toString(), new HttpRequestHelper.RequestCallback() {
                @Override
                public void onRequestError() {
                    onLoginError("网络异常，请检查您的网络连接，然后点击页面重试");
                }

                @Override
                public void onRequestOk(String response) {
                    try {
                        JSONObject jobj = new JSONObject(response);
                        // Success requires the code field to read "0"; any other code shows the
                        // server's msg with a retry hint.
                        if ("0".equals(jobj.getString("code"))) {
                            JSONObject data = jobj.getJSONObject("data");
                            String tdid = data.getString("deviceId");
                            int code = data.getInt("code");
                            // Even with a success code, an empty deviceId is treated as a server
                            // error.
                            if (!TextUtils.isEmpty(tdid)) {
                                UnityNative.saveTDID(tdid);
                                UnityNative.saveTDCode(code);
                                // Stores the permission value as it was at registration, alongside
                                // the tdid and code.
                                UnityNative.savePermission(PermissionUtils.getPermissionInt());
                                onLoginSuccess();
                            } else {
                                onLoginError("服务器数据异常，请点击页面重试");
                            }
                        } else {
                            onLoginError(jobj.optString("msg") + "，请点击页面重试");
                        }
                    } catch (Exception e) {
                        onLoginError("服务器数据异常，请点击页面重试");
                        UnityNative.OnEvent("REGISTER_ERROR:" + response);
                    }
                }
            });
        } catch (Exception e) {
            onLoginError("网络异常，请检查您的网络连接，然后点击页面重试");
        }
    }

    public void checkPermission(final ViewGroup container) {
        // Uses the isFirstOpen value captured by the constructor.
        checkPermission(isFirstOpen, container);
    }

    public void hideLoading() {
        // Acts only while the loading view is visible and the activity is alive; the 100 ms delay
        // gives smoothToHide time before the view is set to GONE.
        if (loadingView.getVisibility() == View.VISIBLE && !splashActivity.isFinishing()) {
            splashActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingIndicator.smoothToHide();
                    loadingIndicator.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the activity may start finishing during the
                            // delay.
                            if(!splashActivity.isFinishing()) {
                                loadingView.setVisibility(View.GONE);
                            }
                        }
                    }, 100);
                }
            });
        }
    }

    public void showLoading() {
        // Acts only when the view is GONE, so a second call while the spinner is showing does
        // nothing.
        if (loadingView.getVisibility() == View.GONE && !splashActivity.isFinishing()) {
            splashActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingIndicator.smoothToShow();
                }
            });
        }
    }

    private void checkPermission(final boolean isFirstOpen, final ViewGroup container) {
        // Permissions are requested only when opening main and a request is needed; grant and
        // denial both continue the same way, so a denial never blocks startup.
        if(isOpenMain && PermissionUtils.needPermissionRequest()) {
            AndPermission.with(ValreRaApplication.mApplication)
                    .runtime()
                    .permission(PermissionUtils.PERMISSIONS_NEED)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // The startup flow continues before the grant bookkeeping in
                            // PermissionUtils runs.
                            onPermissionCheckComplete(isFirstOpen, container);

                            PermissionUtils.onPermissionGranted(permissions);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            onPermissionCheckComplete(isFirstOpen, container);
                            PermissionUtils.onPermissionDenied(permissions);
                        }
                    }).start();
        } else {
            onPermissionCheckComplete(isFirstOpen, container);
        }
    }
}
