package com.brimeto.base.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * View model of CommonJsWebViewActivity; pages hand it to their JS bridge.
 */
public class CommonJsViewModel extends BaseViewModel {

    public CommonJsViewModel(@NonNull Application application) {
        super(application);
    }
}
