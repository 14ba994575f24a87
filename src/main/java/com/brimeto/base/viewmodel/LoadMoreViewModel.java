package com.brimeto.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Paged list view model: a refresh loads page 1, each load-more the next page. Subclasses load
 * getPage() in loadData and set hasMore from the answer.
 */
public class LoadMoreViewModel extends RefreshViewModel {

    private int page = 1;

    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();

    public BindingCommand<Object> loadMoreCommand = new BindingCommand<>(() -> {
        page++;
        loadData(false);
    });

    public BindingCommand<Object> onLoadMoreCommand = loadMoreCommand;

    public LoadMoreViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void requestData() {
        page = 1;
        loadData(true);
    }

    public void loadData(boolean isRefresh) {
    }

    public int getPage() {
        return page;
    }
}
