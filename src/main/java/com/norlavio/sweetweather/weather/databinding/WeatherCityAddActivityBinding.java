/*
 * Declares the typed view references and view-model slot for the weather_city_add_activity layout,
 * with static inflate and bind entry points that all resolve to that layout id. Overloads lacking
 * a component argument substitute DataBindingUtil's default component. They then forward to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or the base bind lookup. The
 * concrete subclass supplies setViewModel and finds the views.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.AddCityVM;
import com.brimeto.base.ui.widget.CustomRecycleView;

public abstract class WeatherCityAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hotCityLabel;

  @NonNull
  public final CustomRecycleView hotCityList;

  @NonNull
  public final LinearLayout searchHeader;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final CustomRecycleView searchCityList;

  @NonNull
  public final ViewSwitcher vsSwitch;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected AddCityVM mViewModel;

  /**
   * The subclass passes bindings-array entries in this parameter order, which differs from field
   * order. Two parameters also differ in name from the fields they fill: searchEdit sets etSearch
   * and viewSwitcher sets vsSwitch. When editing, match arguments by position, not by name.
   */
  protected WeatherCityAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchHeader, CustomRecycleView hotCityList, CustomRecycleView searchCityList,
      AppCompatEditText searchEdit, TextView cancelText, TextView hotCityLabel,
      ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHeader = searchHeader;
    this.hotCityList = hotCityList;
    this.searchCityList = searchCityList;
    this.etSearch = searchEdit;
    this.cancelText = cancelText;
    this.hotCityLabel = hotCityLabel;
    this.vsSwitch = viewSwitcher;
  }

  public abstract void setViewModel(@Nullable AddCityVM viewModel);

  @Nullable
  public AddCityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeatherCityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherCityAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherCityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.weather_city_add_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeatherCityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.weather_city_add_activity, null, false, component);
  }

  public static WeatherCityAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherCityAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a weather_city_add_activity inflation.
    return (WeatherCityAddActivityBinding)bind(component, view, R.layout.weather_city_add_activity);
  }
}
