/*
 * Declares the typed view references and view-model slot for the weather_air_quality_activity
 * layout, with static inflate and bind entry points that all resolve to that layout id. Overloads
 * without a component argument substitute DataBindingUtil's default component. They then forward
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal or the base bind lookup.
 * The nine view fields are assigned once in the constructor from views the concrete subclass
 * finds. Of these, dailyList is the one the subclass fills through a binding expression; the
 * others are plain view references.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.AirQualityVM;
import com.norlavio.sweetweather.weather.widget.CircleProgress;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.ui.widget.CustomRecycleView;

public abstract class WeatherAirQualityActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView airLevelStatus;

  @NonNull
  public final TextView airLevelTip;

  @NonNull
  public final TextView airQualityText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final CardView dailyCard;

  @NonNull
  public final CustomRecycleView dailyList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected AirQualityVM mViewModel;

  /**
   * Parameter order differs from field declaration order. The subclass passes bindings-array
   * entries in exactly this sequence, so adding a view means changing both together.
   */
  protected WeatherAirQualityActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgress circleProgress, CustomRecycleView dailyList,
      CommonTitleBar titleBar, CardView dailyCard, FrameLayout adContainer, ImageView bgImage,
      TextView airLevelStatus, TextView airLevelTip, TextView airQualityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.dailyList = dailyList;
    this.titleBar = titleBar;
    this.dailyCard = dailyCard;
    this.adContainer = adContainer;
    this.bgImage = bgImage;
    this.airLevelStatus = airLevelStatus;
    this.airLevelTip = airLevelTip;
    this.airQualityText = airQualityText;
  }

  public abstract void setViewModel(@Nullable AirQualityVM viewModel);

  @Nullable
  public AirQualityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeatherAirQualityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherAirQualityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherAirQualityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.weather_air_quality_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeatherAirQualityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.weather_air_quality_activity, null, false, component);
  }

  public static WeatherAirQualityActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherAirQualityActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a weather_air_quality_activity inflation.
    return (WeatherAirQualityActivityBinding)bind(component, view, R.layout.weather_air_quality_activity);
  }
}
