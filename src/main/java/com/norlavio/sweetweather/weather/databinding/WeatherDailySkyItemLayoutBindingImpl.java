/*
 * Locates the icon, date and week views of a daily row by id and keeps the DailySkyItemVM passed
 * in, but writes no view from it. The dirty flags only let hasPendingBindings report the first
 * pending bind, and executeBindings clears them and does nothing else. With no observable slots,
 * onFieldChange always reports no change.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM;

public class WeatherDailySkyItemLayoutBindingImpl extends WeatherDailySkyItemLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_week, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.iv_sky, 3);
    }

    public WeatherDailySkyItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WeatherDailySkyItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing observable is registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only value this class ever gives the flags, and it stays until
            // executeBindings resets them to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemVM != variableId) {
            return false;
        }
        // A null value is accepted. Any type other than DailySkyItemVM throws ClassCastException.
        setItemVM((DailySkyItemVM) variable);
        return true;
    }

    @Override
    public void setItemVM(@Nullable DailySkyItemVM ItemVM) {
        // No flag is set and no rebind is requested, so hasPendingBindings keeps whatever it
        // reported before this call.
        this.itemVM = ItemVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
