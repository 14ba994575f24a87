/*
 * Declares the typed view handle for the city manager screen's layout: three public view fields
 * and a bindable CityManagerVM reference. Every inflate overload ends in inflateInternal with
 * R.layout.weather_city_manager_activity, and both bind overloads narrow the result of the base
 * bind for that same layout. The concrete subclass supplies the looked-up views and implements the
 * variable setter.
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
import com.norlavio.sweetweather.weather.viewmodel.CityManagerVM;
import com.coorchice.library.SuperTextView;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class WeatherCityManagerActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final SwipeRecyclerView rvCityList;

  @NonNull
  public final SuperTextView searchView;

  @Bindable
  protected CityManagerVM viewModel;

  /**
   * Receives views the subclass has already looked up. Parameter ctbTitle is stored as titleBar
   * and stvSearch as searchView, and the fields are final, so they cannot be swapped after
   * construction.
   */
  protected WeatherCityManagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle, SwipeRecyclerView rvCityList, SuperTextView stvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = ctbTitle;
    this.rvCityList = rvCityList;
    this.searchView = stvSearch;
  }

  @NonNull
  public static WeatherCityManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns a DataBindingComponent, so this call resolves to the
    // two-argument overload below, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherCityManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherCityManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherCityManagerActivityBinding>inflateInternal(inflater, R.layout.weather_city_manager_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherCityManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<WeatherCityManagerActivityBinding>inflateInternal(inflater, R.layout.weather_city_manager_activity, null, false, component);
  }

  public static WeatherCityManagerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherCityManagerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates the lookup to the base bind for this layout id and narrows the result to this
    // type.
    return (WeatherCityManagerActivityBinding)bind(component, view, R.layout.weather_city_manager_activity);
  }

  @Nullable
  public CityManagerVM getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the subclass; getViewModel above only returns what the last call stored.
   */
  public abstract void setViewModel(@Nullable CityManagerVM viewModel);
}
