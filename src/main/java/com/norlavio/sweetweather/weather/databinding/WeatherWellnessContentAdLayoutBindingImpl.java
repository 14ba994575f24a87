/*
 * Concrete binding for the ad row. It maps just the root FrameLayout and keeps a dirty-flag word
 * so the framework's pending-binding checks work. With no observed fields and no expressions,
 * executeBindings only clears the flags. Setting the view model still notifies BR.viewModel
 * observers and requests a rebind.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentItemVM;

/**
 * The ad row has no binding expressions; the item is only stored. No code loads an ad into it.
 */
public class WeatherWellnessContentAdLayoutBindingImpl extends WeatherWellnessContentAdLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    public WeatherWellnessContentAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WeatherWellnessContentAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is invalidate-all; setViewModel uses bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any set or invalidate until the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, so the caller knows this binding does not hold it.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ArticleContentItemVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ArticleContentItemVM ViewModel) {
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
            // Clearing the flags is the whole bind; no view is touched.
            this.mDirtyFlags = 0;
        }
    }
}
