package com.brimeto.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of a pull-to-refresh page: a refresh runs requestData.
 */
public class RefreshViewModel extends BaseViewModel {

    public BindingCommand<Object> refreshCommand = new BindingCommand<>(this::requestData);

    public BindingCommand<Object> onRefreshCommand = refreshCommand;

    public RefreshViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the page's data from the start.
     */
    public void requestData() {
    }
}
