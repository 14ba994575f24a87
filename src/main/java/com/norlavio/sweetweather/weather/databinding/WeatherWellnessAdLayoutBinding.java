/*
 * Abstract data binding for the wellness ad layout. It holds the CardView and FrameLayout taken
 * from the inflated view tree and an ArticleListItemVM variable. Every static helper ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.weather_wellness_ad_layout. The concrete
 * subclass decides what setViewModel does, and getViewModel just returns the stored field.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.ArticleListItemVM;

public abstract class WeatherWellnessAdLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views the subclass maps out of the layout.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout adContainer;

  @Bindable
  protected ArticleListItemVM viewModel;

  protected WeatherWellnessAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.adContainer = adContainer;
  }

  /**
   * Each subclass decides whether storing a new model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ArticleListItemVM viewModel);

  @Nullable
  public ArticleListItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WeatherWellnessAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherWellnessAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherWellnessAdLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherWellnessAdLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_ad_layout, null, false, component);
  }

  public static WeatherWellnessAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherWellnessAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on a view that is already inflated, instead of
    // inflating a new one.
    return (WeatherWellnessAdLayoutBinding)bind(component, view, R.layout.weather_wellness_ad_layout);
  }
}
