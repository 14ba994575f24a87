/*
 * Abstract data binding for the article content screen. It exposes the CommonTitleBar from the
 * layout and an ArticleContentVM variable, and its inflate and bind helpers all resolve to
 * R.layout.weather_wellness_article_content_activity. Other views in the layout, such as the
 * article list, stay private to the subclass, which also supplies the rebind logic behind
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
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentVM;
import com.brimeto.base.ui.widget.CommonTitleBar;

public abstract class WeatherWellnessArticleContentActivityBinding extends ViewDataBinding {
  /**
   * Never null once constructed, so callers can configure the title bar directly.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  protected ArticleContentVM viewModel;

  protected WeatherWellnessArticleContentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * The subclass implementation marks its view model bit dirty and requests a rebind, so the list
   * adapter follows the new model.
   */
  public abstract void setViewModel(@Nullable ArticleContentVM viewModel);

  @Nullable
  public ArticleContentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WeatherWellnessArticleContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherWellnessArticleContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attach, so the root returned is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessArticleContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherWellnessArticleContentActivityBinding>inflateInternal(inflater, R.layout.weather_wellness_article_content_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessArticleContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherWellnessArticleContentActivityBinding>inflateInternal(inflater, R.layout.weather_wellness_article_content_activity, null, false, component);
  }

  public static WeatherWellnessArticleContentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherWellnessArticleContentActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating one; the one-argument form above
    // supplies the default component.
    return (WeatherWellnessArticleContentActivityBinding)bind(component, view, R.layout.weather_wellness_article_content_activity);
  }
}
