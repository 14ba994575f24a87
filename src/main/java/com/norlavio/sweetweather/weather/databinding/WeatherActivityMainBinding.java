/*
 * Declares the typed view references and view-model slot for the weather_activity_main layout,
 * plus static inflate and bind entry points that all resolve to that layout id. The inflate
 * overloads without a component argument fill in DataBindingUtil's default component. They then
 * forward to the deprecated overloads, which call ViewDataBinding.inflateInternal. bind forwards
 * the same way to the base bind lookup. The concrete subclass supplies setViewModel and the actual
 * view lookup.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.MainVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class WeatherActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator bottomTab;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MainVM mViewModel;

  /**
   * Views arrive in root, tab, pager order, and the subclass must keep that order when it passes
   * entries from its mapped bindings array. _localFieldCount is the number of observable slots the
   * subclass watches.
   */
  protected WeatherActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, MagicIndicator bottomTab, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomTab = bottomTab;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainVM viewModel);

  @Nullable
  public MainVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeatherActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.weather_activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeatherActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to its
    // own container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.weather_activity_main, null, false, component);
  }

  public static WeatherActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a weather_activity_main inflation, since bind
    // looks up the binding for that layout id.
    return (WeatherActivityMainBinding)bind(component, view, R.layout.weather_activity_main);
  }
}
