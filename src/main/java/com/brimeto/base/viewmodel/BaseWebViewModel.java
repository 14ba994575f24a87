package com.brimeto.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * View model of a web page screen.
 */
public class BaseWebViewModel extends BaseViewModel {

    public BaseWebViewModel(@NonNull Application application) {
        super(application);
    }
}
