/*
 * Holds typed references to the six views of the day panel. Its static factories either inflate
 * R.layout.weather_in_weather_simple_panel or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on, and the two
 * deprecated ones hand the layout id to ViewDataBinding, which returns the concrete binding whose
 * constructor fills these fields.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.coorchice.library.SuperTextView;

/**
 * Binding for R.layout.weather_in_weather_simple_panel, the day panel included twice in the city
 * weather page. It has no variable; the page fills its views.
 */
public abstract class WeatherInWeatherSimplePanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWeatherStatus;

  @NonNull
  public final SuperTextView stvPolluteStatusBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPolluteStatusTip;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherStatus;

  /**
   * The subclass passes 0 for _localFieldCount because the panel observes nothing. The views are
   * assigned once and the fields are final, so a binding always points at the views of the root it
   * was made from.
   */
  protected WeatherInWeatherSimplePanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWeatherStatus, SuperTextView stvPolluteStatusBg, TextView tvDate, TextView tvPolluteStatusTip, TextView tvTemperature, TextView tvWeatherStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeatherStatus = ivWeatherStatus;
    this.stvPolluteStatusBg = stvPolluteStatusBg;
    this.tvDate = tvDate;
    this.tvPolluteStatusTip = tvPolluteStatusTip;
    this.tvTemperature = tvTemperature;
    this.tvWeatherStatus = tvWeatherStatus;
  }

  @NonNull
  public static WeatherInWeatherSimplePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated panel is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherInWeatherSimplePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherInWeatherSimplePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherInWeatherSimplePanelBinding>inflateInternal(inflater, R.layout.weather_in_weather_simple_panel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherInWeatherSimplePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<WeatherInWeatherSimplePanelBinding>inflateInternal(inflater, R.layout.weather_in_weather_simple_panel, null, false, component);
  }

  public static WeatherInWeatherSimplePanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherInWeatherSimplePanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from this layout; the result is cast to this
    // type.
    return (WeatherInWeatherSimplePanelBinding)bind(component, view, R.layout.weather_in_weather_simple_panel);
  }
}
