/*
 * Declares the search result row binding: it holds the CityNameItemVM set through setViewModel and
 * exposes no view fields. Instances are created by inflating
 * R.layout.weather_search_city_name_item_layout or by attaching to a view from it. The factories
 * without a component pass DataBindingUtil.getDefaultComponent() on, and the deprecated ones hand
 * the layout id to ViewDataBinding, which returns the concrete binding that implements
 * setViewModel.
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

/**
 * Binding for R.layout.weather_search_city_name_item_layout. It exposes no views, only the
 * CityNameItemVM held in itemVM.
 */
public abstract class WeatherSearchCityNameItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected CityNameItemVM itemVM;

  protected WeatherSearchCityNameItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value here, marks it dirty and schedules a rebind rather than
   * updating the text at once.
   */
  public abstract void setViewModel(@Nullable CityNameItemVM viewModel);

  @Nullable
  public CityNameItemVM getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return itemVM;
  }

  @NonNull
  public static WeatherSearchCityNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherSearchCityNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherSearchCityNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherSearchCityNameItemLayoutBinding>inflateInternal(inflater, R.layout.weather_search_city_name_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherSearchCityNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherSearchCityNameItemLayoutBinding>inflateInternal(inflater, R.layout.weather_search_city_name_item_layout, null, false, component);
  }

  public static WeatherSearchCityNameItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherSearchCityNameItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row inflated from this layout; the result is cast to this
    // type.
    return (WeatherSearchCityNameItemLayoutBinding)bind(component, view, R.layout.weather_search_city_name_item_layout);
  }
}
