/*
 * Declares the binding for one item of the weather_hot_city_name_item_layout resource. It keeps no
 * view fields, only a CityNameItemVM in the @Bindable field itemVM. The subclass fills that field
 * through setViewModel, and getViewModel reads it back. The static bind and inflate methods return
 * that subclass for the layout.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM;

public abstract class WeatherHotCityNameItemLayoutBinding extends ViewDataBinding {
    @Bindable
    protected CityNameItemVM itemVM;

    /**
     * Passes only the component, the root and the local field count; none of the layout's views
     * are kept as fields.
     */
    protected WeatherHotCityNameItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static WeatherHotCityNameItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherHotCityNameItemLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was inflated from this layout.
        return (WeatherHotCityNameItemLayoutBinding) bind(obj, view, R.layout.weather_hot_city_name_item_layout);
    }

    @NonNull
    public static WeatherHotCityNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherHotCityNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        return (WeatherHotCityNameItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_hot_city_name_item_layout, root, attachToRoot, obj);
    }

    @NonNull
    public static WeatherHotCityNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherHotCityNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // With a null parent and attachToRoot false, the caller must add the returned root view
        // itself.
        return (WeatherHotCityNameItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_hot_city_name_item_layout, null, false, obj);
    }

    /**
     * Reads the itemVM field; the accessor pair is named ViewModel rather than itemVM.
     */
    @Nullable
    public CityNameItemVM getViewModel() {
        return this.itemVM;
    }

    /**
     * Left to the concrete subclass for this layout, the same one that bind and inflate return.
     */
    public abstract void setViewModel(@Nullable CityNameItemVM item_vm);
}
