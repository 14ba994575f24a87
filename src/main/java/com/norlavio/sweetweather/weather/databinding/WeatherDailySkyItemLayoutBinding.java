/*
 * Declares the binding for one daily row of the weather_daily_sky_item_layout resource. It exposes
 * the row's icon, date and week views as public final fields, plus a DailySkyItemVM variable. The
 * static bind and inflate methods return the concrete subclass that data binding creates for that
 * layout. setItemVM is left to the subclass.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM;

public abstract class WeatherDailySkyItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDate;
    @Bindable
    protected DailySkyItemVM itemVM;
    @NonNull
    public final ImageView ivSky;
    @NonNull
    public final TextView tvWeek;

    /**
     * The three views arrive in the order icon, date, week, as the subclass pulls them from
     * bindings slots 3, 2 and 1.
     */
    protected WeatherDailySkyItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView skyIconView, TextView dateText, TextView weekText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSky = skyIconView;
        this.tvDate = dateText;
        this.tvWeek = weekText;
    }

    public static WeatherDailySkyItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherDailySkyItemLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was inflated from weather_daily_sky_item_layout.
        return (WeatherDailySkyItemLayoutBinding) bind(obj, view, R.layout.weather_daily_sky_item_layout);
    }

    @NonNull
    public static WeatherDailySkyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherDailySkyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        return (WeatherDailySkyItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_daily_sky_item_layout, root, attachToRoot, obj);
    }

    @NonNull
    public static WeatherDailySkyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherDailySkyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // its container.
        return (WeatherDailySkyItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_daily_sky_item_layout, null, false, obj);
    }

    @Nullable
    public DailySkyItemVM getItemVM() {
        return this.itemVM;
    }

    /**
     * The subclass only stores the model here, so callers cannot rely on this call to refresh the
     * views.
     */
    public abstract void setItemVM(@Nullable DailySkyItemVM dailySkyItemVM);
}
