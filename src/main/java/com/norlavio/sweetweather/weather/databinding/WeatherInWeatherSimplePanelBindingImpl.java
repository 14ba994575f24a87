/*
 * Builds the day panel binding purely by locating its views. A static id table lists the six child
 * views, mapBindings fills an array of seven with the root at index 0, and the constructor hands
 * indexes 1 to 6 to the parent fields in order. Since nothing is observed, setVariable and
 * onFieldChange always return false, and executeBindings only clears the flag that invalidateAll
 * set.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.coorchice.library.SuperTextView;

/**
 * The panel has no binding expressions: every view is found by id and filled by the page.
 */
public class WeatherInWeatherSimplePanelBindingImpl extends WeatherInWeatherSimplePanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Each value is the array index the view lands in. It must match the cast and argument
        // order in the private constructor, or a view would be cast to the wrong type.
        sViewsWithIds.put(R.id.iv_weather_status, 1);
        sViewsWithIds.put(R.id.stv_pollute_status_bg, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_pollute_status_tip, 4);
        sViewsWithIds.put(R.id.tv_temperature, 5);
        sViewsWithIds.put(R.id.tv_weather_status, 6);
    }

    public WeatherInWeatherSimplePanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WeatherInWeatherSimplePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (SuperTextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it just makes hasPendingBindings true until the next pass
            // clears it.
            this.mDirtyFlags = 1;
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
        return false;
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
