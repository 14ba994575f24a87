/*
 * Abstract binding for the end-of-list footer row, typed to ArticleListItemVM like the article
 * rows. It stores the bindable view model and provides static factories that inflate the footer
 * layout or bind an existing view. All of them resolve to ViewDataBinding helpers with this layout
 * id, and setViewModel is left to the concrete subclass.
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
import com.norlavio.sweetweather.weather.viewmodel.ArticleListItemVM;

/**
 * Binding for R.layout.weather_wellness_empty_footer_layout, the end-of-list row.
 */
public abstract class WeatherWellnessEmptyFooterLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ArticleListItemVM viewModel;

  /**
   * The footer subclass passes 0 observable slots.
   */
  protected WeatherWellnessEmptyFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ArticleListItemVM viewModel);

  @Nullable
  public ArticleListItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WeatherWellnessEmptyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated factories pass DataBindingUtil's default component into the deprecated
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherWellnessEmptyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessEmptyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated footer is added to root.
    return ViewDataBinding.<WeatherWellnessEmptyFooterLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_empty_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessEmptyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.<WeatherWellnessEmptyFooterLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_empty_footer_layout, null, false, component);
  }

  public static WeatherWellnessEmptyFooterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherWellnessEmptyFooterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the footer layout.
    return (WeatherWellnessEmptyFooterLayoutBinding)bind(component, view, R.layout.weather_wellness_empty_footer_layout);
  }
}
