/*
 * Declares the typed view handle for the city weather page: final fields for the background,
 * scrolling content, refresh layout, forecast panels, text readouts and weather drawing views,
 * plus a bindable CityWeatherVM held in mViewModel. The constructor assigns each view passed in,
 * and several are stored under two field names, so the same object can be reached either way.
 * Inflation and binding always use R.layout.weather_city_weather_fragment, and the concrete
 * subclass supplies the views and implements setViewModel.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.CityWeatherVM;
import com.norlavio.sweetweather.weather.widget.weatherview.WeatherView;
import com.norlavio.sweetweather.weather.widget.weatherview.w24.Weather24DayView;
import com.coorchice.library.SuperTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WeatherCityWeatherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final ConstraintLayout clFuture24HoursContainer;

  @NonNull
  public final SuperTextView stvSetting;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final View stvTodayTomorrowBg;

  @NonNull
  public final TextView feelsLikeText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ConstraintLayout forecastLayout;

  @NonNull
  public final Weather24DayView wvFuture24Hours;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * An included panel binding rather than a plain view; the constructor registers it as contained.
   */
  @NonNull
  public final WeatherInWeatherSimplePanelBinding simplePanelFirst;

  @NonNull
  public final WeatherInWeatherSimplePanelBinding simplePanelSecond;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final SuperTextView subtitleView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextSwitcher tsTip;

  @NonNull
  public final View thirdDivider;

  /**
   * Holds the view passed as titleView, while stvAirQuality holds the one passed as airQualityTag.
   */
  @NonNull
  public final SuperTextView svAirQuality;

  @NonNull
  public final TextView uvText;

  @NonNull
  public final WeatherView weatherView;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView visibilityText;

  /** Names the screen code reads for views above. */
  @NonNull
  public final SmartRefreshLayout srlContainer;

  @NonNull
  public final WeatherInWeatherSimplePanelBinding inTodayWeatherPanel;

  @NonNull
  public final WeatherInWeatherSimplePanelBinding inTomorrowWeatherPanel;

  @NonNull
  public final SuperTextView stvAirQuality;

  /**
   * Read by getViewModel. It is named mViewModel here, unlike the viewModel field in the city
   * manager bindings.
   */
  @Bindable
  protected CityWeatherVM mViewModel;

  /**
   * Several parameter names differ from the fields they fill: contentLayout goes to
   * clFuture24HoursContainer, divider to stvTodayTomorrowBg, tempSwitcher to tsTip, dateText to
   * tvWind, sunriseText to tvCity, and hourlyView to wvFuture24Hours.
   */
  protected WeatherCityWeatherFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      ConstraintLayout forecastLayout, FrameLayout backgroundContainer,
      WeatherInWeatherSimplePanelBinding simplePanelFirst,
      WeatherInWeatherSimplePanelBinding simplePanelSecond, ImageView backgroundImage,
      NestedScrollView scrollView, SmartRefreshLayout refreshLayout, SuperTextView titleView,
      SuperTextView subtitleView, View divider, TextSwitcher tempSwitcher, TextView windText,
      TextView pressureText, TextView visibilityText, TextView uvText, TextView feelsLikeText,
      SuperTextView airQualityTag, TextView dateText, TextView sunriseText, View firstDivider,
      View secondDivider, View thirdDivider, FrameLayout chartContainer, WeatherView weatherView,
      Weather24DayView hourlyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clFuture24HoursContainer = contentLayout;
    this.forecastLayout = forecastLayout;
    this.backgroundContainer = backgroundContainer;
    this.simplePanelFirst = simplePanelFirst;
    // Marks this binding as the panel's container, so rebind requests raised by the panel are
    // forwarded to this binding instead of being scheduled on their own.
    setContainedBinding(this.simplePanelFirst);
    this.simplePanelSecond = simplePanelSecond;
    setContainedBinding(this.simplePanelSecond);
    this.backgroundImage = backgroundImage;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.svAirQuality = titleView;
    this.subtitleView = subtitleView;
    this.stvTodayTomorrowBg = divider;
    this.tsTip = tempSwitcher;
    this.windText = windText;
    this.pressureText = pressureText;
    this.visibilityText = visibilityText;
    this.uvText = uvText;
    this.feelsLikeText = feelsLikeText;
    this.stvSetting = airQualityTag;
    this.tvWind = dateText;
    this.tvCity = sunriseText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.chartContainer = chartContainer;
    this.weatherView = weatherView;
    this.wvFuture24Hours = hourlyView;
    // These four lines add second names for objects already stored above. srlContainer is
    // refreshLayout, the two in*WeatherPanel fields are the two simple panels, and stvAirQuality
    // is the same view as stvSetting. Changing one assignment without its partner leaves the two
    // names pointing at different objects.
    this.srlContainer = refreshLayout;
    this.inTodayWeatherPanel = simplePanelFirst;
    this.inTomorrowWeatherPanel = simplePanelSecond;
    this.stvAirQuality = airQualityTag;
  }

  @NonNull
  public static WeatherCityWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload because the default component is a
    // DataBindingComponent, so the page root is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherCityWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherCityWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherCityWeatherFragmentBinding>inflateInternal(inflater, R.layout.weather_city_weather_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherCityWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // attach it.
    return ViewDataBinding.<WeatherCityWeatherFragmentBinding>inflateInternal(inflater, R.layout.weather_city_weather_fragment, null, false, component);
  }

  public static WeatherCityWeatherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherCityWeatherFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the base class and narrows it to this type.
    return (WeatherCityWeatherFragmentBinding)bind(component, view, R.layout.weather_city_weather_fragment);
  }

  @Nullable
  public CityWeatherVM getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass; getViewModel only reflects what this method stores.
   */
  public abstract void setViewModel(@Nullable CityWeatherVM viewModel);
}
