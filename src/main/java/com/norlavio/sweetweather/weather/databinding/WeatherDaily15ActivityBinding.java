/*
 * Declares the view references and the view-model slot for the layout weather_daily_15_activity,
 * plus static ways to get a binding for it. inflate builds the layout together with its binding,
 * and bind attaches a binding to a view of that layout that is already inflated. A concrete
 * subclass supplies setViewModel and the binding logic; this class only stores what its
 * constructor receives. Overloads without a component fall back to DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.Daily15VM;
import com.coorchice.library.SuperTextView;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.ui.widget.CustomRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Public final fields let callers reach the views directly after inflate or bind, without id
 * lookups.
 */
public abstract class WeatherDaily15ActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView skyImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SuperTextView dailyBackground;

  @NonNull
  public final TextView tvDressing;

  @NonNull
  public final TextView dressingLabel;

  @NonNull
  public final TextView tvSky;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView sunriseLabel;

  @NonNull
  public final TextView tvTemperatureZone;

  @NonNull
  public final TextView tvUv;

  @NonNull
  public final TextView uvLabel;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView windLabel;

  @NonNull
  public final View middleLineHorizontal;

  @NonNull
  public final View middleLineVertical;

  @NonNull
  public final View weatherTipBackground;

  @Bindable
  protected Daily15VM mViewModel;

  /**
   * The argument order is fixed, and the subclass passes the mapped views in exactly this
   * sequence. Parameters named ...Text are stored in tv... fields, for example dressingText in
   * tvDressing. _localFieldCount tells the base class how many observables can be registered.
   */
  protected WeatherDaily15ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView recyclerView, CommonTitleBar titleBar, FrameLayout adContainer,
      ImageView backgroundImage, ImageView skyImage, SmartRefreshLayout refreshLayout,
      SuperTextView dailyBackground, TextView dressingText, TextView dressingLabel,
      TextView skyText, TextView sunriseText, TextView sunriseLabel, TextView temperatureZoneText,
      TextView uvText, TextView uvLabel, TextView windText, TextView windLabel,
      View middleLineHorizontal, View middleLineVertical, View weatherTipBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.adContainer = adContainer;
    this.backgroundImage = backgroundImage;
    this.skyImage = skyImage;
    this.refreshLayout = refreshLayout;
    this.dailyBackground = dailyBackground;
    this.tvDressing = dressingText;
    this.dressingLabel = dressingLabel;
    this.tvSky = skyText;
    this.tvSunrise = sunriseText;
    this.sunriseLabel = sunriseLabel;
    this.tvTemperatureZone = temperatureZoneText;
    this.tvUv = uvText;
    this.uvLabel = uvLabel;
    this.tvWind = windText;
    this.windLabel = windLabel;
    this.middleLineHorizontal = middleLineHorizontal;
    this.middleLineVertical = middleLineVertical;
    this.weatherTipBackground = weatherTipBackground;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable Daily15VM viewModel);

  @Nullable
  public Daily15VM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeatherDaily15ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherDaily15ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherDaily15ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and wraps the result in the matching binding; the
    // type argument fixes the return type.
    return ViewDataBinding.<WeatherDaily15ActivityBinding>inflateInternal(inflater, R.layout.weather_daily_15_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherDaily15ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherDaily15ActivityBinding>inflateInternal(inflater, R.layout.weather_daily_15_activity, null, false, component);
  }

  /**
   * The view given has to be the root of weather_daily_15_activity for the binding to match.
   */
  public static WeatherDaily15ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherDaily15ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (WeatherDaily15ActivityBinding)bind(component, view, R.layout.weather_daily_15_activity);
  }
}
