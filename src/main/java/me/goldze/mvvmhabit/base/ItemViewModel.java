/*
 * Lets a list item reach its page's view model, which is set once at construction and never
 * replaced.
 */
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * 列表项 ViewModel，持有所在页面的 ViewModel
 */
public class ItemViewModel<VM extends BaseViewModel> {

    private final VM parentViewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.parentViewModel = viewModel;
    }

    public VM getParentViewModel() {
        return parentViewModel;
    }
}
