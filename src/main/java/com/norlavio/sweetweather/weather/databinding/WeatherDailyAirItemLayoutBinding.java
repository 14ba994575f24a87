/*
 * Declares the binding for one daily list row of the weather_daily_air_item_layout resource. It
 * exposes the row's views as public final fields, next to the DailySkyItemVM that feeds them. Its
 * static bind and inflate methods return the concrete subclass that data binding creates for that
 * layout. Callers inflate or bind first and then call setItemVM. The subclass decides which views
 * are written from the model.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM;
import com.coorchice.library.SuperTextView;

public abstract class WeatherDailyAirItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View vBg;
    /**
     * dateText and tvDate are set from the same constructor argument, so both names refer to one
     * TextView. The same holds for weekText and tvWeek.
     */
    @NonNull
    public final TextView dateText;
    /** Names the screen code reads for views above. */
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvWeek;
    @Bindable
    protected DailySkyItemVM itemVM;
    @NonNull
    public final SuperTextView stvPolluteStatusBg;
    @NonNull
    public final TextView weekText;

    /**
     * Receives the views the subclass has already located, in this order: status background, date,
     * week, background. The date and week views are each stored under two field names.
     */
    protected WeatherDailyAirItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView pollutionStatusView, TextView dateText, TextView weekText, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvPolluteStatusBg = pollutionStatusView;
        this.dateText = dateText;
        this.weekText = weekText;
        this.vBg = backgroundView;
        this.tvDate = dateText;
        this.tvWeek = weekText;
    }

    /**
     * Uses the default DataBindingComponent. The cast in the two-argument form assumes the view
     * was inflated from this row layout.
     */
    public static WeatherDailyAirItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherDailyAirItemLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (WeatherDailyAirItemLayoutBinding) bind(obj, view, R.layout.weather_daily_air_item_layout);
    }

    @NonNull
    public static WeatherDailyAirItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherDailyAirItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        return (WeatherDailyAirItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_daily_air_item_layout, root, attachToRoot, obj);
    }

    @NonNull
    public static WeatherDailyAirItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherDailyAirItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to its container itself.
        return (WeatherDailyAirItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_daily_air_item_layout, null, false, obj);
    }

    @Nullable
    public DailySkyItemVM getItemVM() {
        return this.itemVM;
    }

    /**
     * Implemented by WeatherDailyAirItemLayoutBindingImpl, which stores the model, sets a dirty
     * bit and schedules a rebind.
     */
    public abstract void setItemVM(@Nullable DailySkyItemVM dailySkyItemVM);
}
