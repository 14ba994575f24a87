/*
 * Abstract binding for the wellness home fragment. It exposes the title text, header image and
 * article list as public views taken from the binding's view array, and keeps the bindable
 * WellnessHomeVM. Static inflate and bind factories go through ViewDataBinding with this layout
 * id. Only the list receives bound values, which the concrete subclass fills from the view model.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.WellnessHomeVM;
import com.brimeto.base.ui.widget.CustomRecycleView;

/**
 * Binding for R.layout.weather_wellness_home_fragment: title, header image and the article list.
 */
public abstract class WeatherWellnessHomeFragmentBinding extends ViewDataBinding {
  /**
   * Header image, held for code outside the binding; no expression updates it.
   */
  @NonNull
  public final ImageView clickImage;

  /**
   * The only view with bound values: the subclass sets its adapter and items.
   */
  @NonNull
  public final CustomRecycleView recyclerView;

  /**
   * Title view, likewise untouched by the bindings.
   */
  @NonNull
  public final TextView titleView;

  @Bindable
  protected WellnessHomeVM viewModel;

  /**
   * The three views arrive from the subclass's mapped array, each cast to its type.
   */
  protected WeatherWellnessHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clickImage, CustomRecycleView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickImage = clickImage;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable WellnessHomeVM viewModel);

  @Nullable
  public WellnessHomeVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WeatherWellnessHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload for inflating into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherWellnessHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherWellnessHomeFragmentBinding>inflateInternal(inflater, R.layout.weather_wellness_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherWellnessHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and not attached.
    return ViewDataBinding.<WeatherWellnessHomeFragmentBinding>inflateInternal(inflater, R.layout.weather_wellness_home_fragment, null, false, component);
  }

  public static WeatherWellnessHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherWellnessHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from the home fragment layout.
    return (WeatherWellnessHomeFragmentBinding)bind(component, view, R.layout.weather_wellness_home_fragment);
  }
}
