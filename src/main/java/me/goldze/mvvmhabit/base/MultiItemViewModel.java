package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * 多布局列表项，子类通过 getItemType 返回自己的类型，列表据此选择布局
 */
public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {

    public MultiItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }

    /**
     * No type unless a subclass gives one.
     */
    public Object getItemType() {
        return null;
    }
}
