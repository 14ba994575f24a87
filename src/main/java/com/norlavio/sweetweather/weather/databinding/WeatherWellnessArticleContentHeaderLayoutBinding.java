/*
 * Abstract data binding for the article content header. It exposes the header TextView and an
 * ArticleContentItemVM variable, and its inflate and bind helpers all resolve to
 * R.layout.weather_wellness_article_content_header_layout. What a new model does to the view is
 * left to the subclass's setViewModel; the base only stores and returns it.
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
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentItemVM;

public abstract class WeatherWellnessArticleContentHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null, so callers may read or style it directly.
   */
  @NonNull
  public final TextView headerText;

  @Bindable
  protected ArticleContentItemVM viewModel;

  /**
   * Forwards the local field count unchanged; subclasses decide how many observables they watch.
   */
  protected WeatherWellnessArticleContentHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  /**
   * Takes the same item model type as the footer binding, so one ArticleContentItemVM can drive
   * either layout.
   */
  public abstract void setViewModel(@Nullable ArticleContentItemVM viewModel);

  @Nullable
  public ArticleContentItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WeatherWellnessArticleContentHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherWellnessArticleContentHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessArticleContentHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherWellnessArticleContentHeaderLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_article_content_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessArticleContentHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, no layout params from a parent are applied to
    // the root.
    return ViewDataBinding.<WeatherWellnessArticleContentHeaderLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_article_content_header_layout, null, false, component);
  }

  public static WeatherWellnessArticleContentHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherWellnessArticleContentHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Follows the same path as the default-component overload, but with a component the caller
    // chooses.
    return (WeatherWellnessArticleContentHeaderLayoutBinding)bind(component, view, R.layout.weather_wellness_article_content_header_layout);
  }
}
