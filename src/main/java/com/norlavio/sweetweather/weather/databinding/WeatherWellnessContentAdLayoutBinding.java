/*
 * Abstract binding for the ad row: it holds the bindable view model and offers static factories
 * that either inflate the layout or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the concrete subclass
 * implements setViewModel.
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
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentItemVM;

/**
 * Binding for R.layout.weather_wellness_content_ad_layout, the ad slot row of an article.
 */
public abstract class WeatherWellnessContentAdLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ArticleContentItemVM viewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the ad row passes 0.
   */
  protected WeatherWellnessContentAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ArticleContentItemVM viewModel);

  @Nullable
  public ArticleContentItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WeatherWellnessContentAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall through to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherWellnessContentAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessContentAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take the component as a plain Object.
    return ViewDataBinding.<WeatherWellnessContentAdLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_content_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessContentAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherWellnessContentAdLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_content_ad_layout, null, false, component);
  }

  public static WeatherWellnessContentAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherWellnessContentAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (WeatherWellnessContentAdLayoutBinding)bind(component, view, R.layout.weather_wellness_content_ad_layout);
  }
}
