/*
 * Abstract data binding for the article content footer. It exposes no views, only an
 * ArticleContentItemVM variable, and its static inflate and bind helpers all resolve to
 * R.layout.weather_wellness_article_content_footer_layout. The footer's back button stays private
 * in the subclass, which turns a new view model into a click binding.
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

public abstract class WeatherWellnessArticleContentFooterLayoutBinding extends ViewDataBinding {
  /**
   * Holds the item view model; the subclass reads the parent model from it to find the back
   * command.
   */
  @Bindable
  protected ArticleContentItemVM viewModel;

  /**
   * Takes no view arguments, unlike the header base, because this layout exposes no view publicly.
   */
  protected WeatherWellnessArticleContentFooterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations mark the model dirty and request a rebind so that the back button's command is
   * refreshed.
   */
  public abstract void setViewModel(@Nullable ArticleContentItemVM viewModel);

  @Nullable
  public ArticleContentItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WeatherWellnessArticleContentFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default DataBindingComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherWellnessArticleContentFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessArticleContentFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the footer layout under the given parent and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<WeatherWellnessArticleContentFooterLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_article_content_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessArticleContentFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WeatherWellnessArticleContentFooterLayoutBinding>inflateInternal(inflater, R.layout.weather_wellness_article_content_footer_layout, null, false, component);
  }

  public static WeatherWellnessArticleContentFooterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherWellnessArticleContentFooterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that already holds this layout.
    return (WeatherWellnessArticleContentFooterLayoutBinding)bind(component, view, R.layout.weather_wellness_article_content_footer_layout);
  }
}
