/*
 * Decides at launch between a first-run privacy flow and straight ad display, then routes to the
 * main screen. onCreate calls initData, which reads the persisted "hasAgreePrivacy" flag: without
 * it, a delayed privacy dialog runs, persists the agreement, requests three permissions, and then
 * performs post-privacy module init; with it, the flow goes directly to the splash ad. The splash
 * ad callback either finishes this activity or calls inNextPage, which picks a destination through
 * inMain and finishes. The two Disposable fields are disposed in onDestroy, and page start/end
 * statistics are paired in onResume/onPause.
 */
package com.alreno.game.main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ad.AdHelper;
import com.ad.AdRequestOption;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brimeto.base.function.Func1;
import com.calsario.IPageView;
import com.calsario.StatisticsUtils;
import com.calsario.jiashu.UBTAgent;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valrera.android.sdk.XSSplash;
import com.valrera.android.xsbusi.XSAdSdk;
import com.alreno.game.common.main.MainServiceLocator;
import com.alreno.game.common.theater.TheaterServiceLocator;
import com.alreno.game.main.MainModuleInit;
import com.alreno.game.main.R;
import com.alreno.game.main.ui.dialog.PrivacyPolicyDialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.MMKVUtils;
import me.goldze.mvvmhabit.utils.Utils;
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil;

import org.jetbrains.annotations.Nullable;

/**
 * As an IPageView it supplies the page id, name and values that StatisticsUtils records in
 * onResume and onPause.
 */
public class SplashActivity extends FragmentActivity implements IPageView {
    /**
     * Holder the splash ad is placed into; its children are removed in onDestroy.
     */
    private FrameLayout adContainer;

    public static boolean hasRun = false;

    private Disposable splashDisposable;
    private Disposable permissionDisposable;

    /**
     * When true, onResume calls inNextPage.
     */
    private boolean pendingNextPage = false;

    /**
     * A non-market package routes through the theater service's navToMain with the launching
     * intent's data; a market package starts MainActivity directly.
     */
    private void inMain(boolean showMarket) {
        if (!MainServiceLocator.getMainService().isMarketPackage()) {
            TheaterServiceLocator.getTheaterService().navToMain(this, 1, getIntent().getData(), null);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // With showMarket true, "canShowGpsDialog" is put as false; with false the extra is
            // left absent.
            if (showMarket) {
                intent.putExtra("canShowGpsDialog", false);
            }
            // Forwards any deep-link Uri this activity was launched with, which is null when
            // launch received a null uri.
            intent.setData(getIntent().getData());
            startActivity(intent);
        }
    }

    /**
     * Finishing after starting the next screen removes the splash from the back stack.
     */
    private void inNextPage() {
        inMain(false);
        finish();
    }

    private void inRequestPrivacy() {
        // The dialog is posted 100 ms later instead of shown synchronously inside onCreate.
        Utils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PrivacyPolicyDialog.showDialog(SplashActivity.this, new Func1<Void>() {
                    @Override
                    public void run(Void obj) {
                        StatisticsUtils.onClickEvent(getApplicationContext(), "Authorize_Agree_Click", null);
                        UBTAgent.onEventPost("464");
                        // Persisting the agreement makes the next initData call skip this dialog
                        // and go straight to initSplashAd.
                        MMKVUtils.getInstance().encode("hasAgreePrivacy", true);
                        List<String> permissionsList = new ArrayList<>();
                        permissionsList.add(Manifest.permission.READ_PHONE_STATE);
                        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // The list is converted to an array because requestPermission takes a
                        // String[].
                        requestPermission(permissionsList.toArray(new String[0]));
                    }
                });
            }
        }, 100);
    }

    private void initSplashAd() {
        XSAdSdk.setRewardVideoPreLoadEnable(true);
        // Posting to the container queues the ad request on the UI thread behind work already
        // pending there, rather than running it inside onCreate.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                AdRequestOption adRequestOption = new AdRequestOption.Builder(SplashActivity.this, null).build();
                AdHelper.INSTANCE.requestSplashAd(
                        adRequestOption,
                        new XSSplash.XSSplashCallback() {
                            @Override
                            public void onSplashShowOver(boolean showed) {
                                // When an ad was shown, the activity only finishes here; when none
                                // was shown, inNextPage navigates and then finishes.
                                if (showed) {
                                    finish();
                                } else {
                                    inNextPage();
                                }
                            }
                        }
                ).checkPermission(adContainer);
            }
        });
    }

    /**
     * Only an Activity context starts the screen; any other Context returns without doing
     * anything. A null uri leaves the intent without data.
     */
    public static void launch(Context context, @Nullable Uri uri) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, SplashActivity.class);
            if (uri != null) {
                intent.setData(uri);
            }
            context.startActivity(intent);
        }
    }

    private void requestPermission(String[] permissions) {
        RxPermissions rxPermission = new RxPermissions(this);
        // Kept in a field so onDestroy can dispose the subscription and stop a late result from
        // running the init steps.
        permissionDisposable = rxPermission
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Throwable {
                        // The granted flag is not read, so module init and the splash ad proceed
                        // whether or not the permissions were granted.
                        MainModuleInit.initAfterPrivacy();
                        initSplashAd();
                    }
                });
    }

    public void initData() {
        // Initialised before any branch, so routing is ready for whichever path follows.
        ARouter.init(BaseApplication.getInstance());

        // The default of false makes a first launch, with nothing stored yet, show the privacy
        // dialog.
        boolean hasAgreePrivacy = MMKVUtils.getInstance().decodeBoolean("hasAgreePrivacy", false);
        if (!hasAgreePrivacy) {
            inRequestPrivacy();
        } else {
            initSplashAd();
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        setContentView(R.layout.main_splash_activity);
        adContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Each disposable is null-checked because it is only assigned once its flow has started.
        if (splashDisposable != null) {
            splashDisposable.dispose();
        }
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
        // Clears any ad views still attached to the container.
        adContainer.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page interval opened in onResume.
        StatisticsUtils.onPageEnd(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending navigation is carried out here, once the activity is back in the foreground.
        StatisticsUtils.onPageStart(this, this);
        if (pendingNextPage) {
            inNextPage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getPageId() {
        return "721";
    }

    @Override
    public HashMap<String, Object> getPageValue() {
        // Returns no extra values for the statistics page record.
        return null;
    }

    @Override
    public String getPageName() {
        return "Splash_Show";
    }
}
