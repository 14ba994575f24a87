/*
 * Concrete binding for the footer row, whose root is a single TextView with no expressions. The
 * view model is stored and announced through BR.viewModel, and each set or invalidate raises a
 * dirty bit and requests a rebind. executeBindings only resets the flags, however, so the view
 * model never changes the TextView.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.viewmodel.ArticleListItemVM;

/**
 * The footer has no binding expressions; the item is only stored.
 */
public class WeatherWellnessEmptyFooterLayoutBindingImpl extends WeatherWellnessEmptyFooterLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final TextView mboundView0;

    public WeatherWellnessEmptyFooterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WeatherWellnessEmptyFooterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so no observable is registered and onFieldChange has nothing to act on.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the invalidate-all bit; bit 1 marks a new item.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel != variableId) {
            return false;
        }
        // The cast throws ClassCastException if another type is passed for BR.viewModel.
        setViewModel((ArticleListItemVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ArticleListItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The entire bind: the flags are reset and no view is updated.
            this.mDirtyFlags = 0;
        }
    }
}
