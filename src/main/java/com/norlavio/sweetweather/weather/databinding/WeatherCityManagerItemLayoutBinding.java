/*
 * Declares the typed view handle for one row of the city list: seven final view fields and a
 * bindable CityManagerItemVM. Inflation and binding always go through
 * R.layout.weather_city_manager_item_layout. The subclass supplies the looked-up views and
 * implements setViewModel.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.item.CityManagerItemVM;
import com.coorchice.library.SuperTextView;

public abstract class WeatherCityManagerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCityContainer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView weatherStatusIcon;

  @NonNull
  public final SuperTextView stvTipTag;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCityTemp;

  @NonNull
  public final TextView tvCityZone;

  @Bindable
  protected CityManagerItemVM viewModel;

  /**
   * The views arrive already resolved. Parameter ivWeatherStatus is stored as weatherStatusIcon,
   * and the rest keep their parameter names.
   */
  protected WeatherCityManagerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCityContainer, ImageView ivLocation,
      ImageView ivWeatherStatus, SuperTextView stvTipTag, TextView tvCityName, TextView tvCityTemp,
      TextView tvCityZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCityContainer = clCityContainer;
    this.ivLocation = ivLocation;
    this.weatherStatusIcon = ivWeatherStatus;
    this.stvTipTag = stvTipTag;
    this.tvCityName = tvCityName;
    this.tvCityTemp = tvCityTemp;
    this.tvCityZone = tvCityZone;
  }

  @NonNull
  public static WeatherCityManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload because the default component is a
    // DataBindingComponent, which gives a root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherCityManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherCityManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherCityManagerItemLayoutBinding>inflateInternal(inflater, R.layout.weather_city_manager_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherCityManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<WeatherCityManagerItemLayoutBinding>inflateInternal(inflater, R.layout.weather_city_manager_item_layout, null, false, component);
  }

  public static WeatherCityManagerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherCityManagerItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and narrows it to this type; the bind overload
    // without a component only adds the default component.
    return (WeatherCityManagerItemLayoutBinding)bind(component, view, R.layout.weather_city_manager_item_layout);
  }

  @Nullable
  public CityManagerItemVM getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the subclass, which also routes setVariable for BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable CityManagerItemVM viewModel);
}
