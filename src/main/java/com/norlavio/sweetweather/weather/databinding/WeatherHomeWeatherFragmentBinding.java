/*
 * Declares the binding for the weather_home_weather_fragment layout. Its views are exposed as
 * public final fields: a FrameLayout, two ImageViews, a page indicator, three TextViews, a mask
 * view, two ViewSwitchers and a ViewPager. A HomeWeatherVM variable sits beside them. The static
 * bind and inflate overloads return the concrete subclass that data binding maps to this layout.
 * Screen code inflates, then calls setViewModel so the subclass can attach the model's click
 * commands. The remaining views are driven by callers through these fields.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.HomeWeatherVM;
import com.brimeto.base.widget.SimpleIndicatorView;

public abstract class WeatherHomeWeatherFragmentBinding extends ViewDataBinding {
    /**
     * This is the only ImageView whose click the subclass wires; skyIconView is only located.
     */
    @NonNull
    public final ImageView actionIconView;
    @NonNull
    public final TextView cityManagerText;
    @NonNull
    public final TextView cityNameText;
    @NonNull
    public final FrameLayout clHeader;
    @NonNull
    public final SimpleIndicatorView indicatorView;
    @NonNull
    public final View vMask;
    /** Names the screen code reads for views above. */
    @NonNull
    public final TextView tvCityName;
    /**
     * Same view as cityManagerText, just as tvCityName is the same view as cityNameText, because
     * both fields are set from one constructor argument.
     */
    @NonNull
    public final TextView tvCityName2;
    /**
     * Written only by the subclass's setViewModel, which then rebinds the click commands from it.
     */
    @Bindable
    protected HomeWeatherVM viewModel;
    @NonNull
    public final ImageView skyIconView;
    @NonNull
    public final ViewSwitcher vsBg;
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final ViewSwitcher vsTitle;
    @NonNull
    public final ViewPager vp;

    /**
     * The parameters follow the order in which the subclass reads its bindings array: slots 6, 1,
     * 8, 10, 2, 3, 9, 5, 11, 4 and 7.
     */
    protected WeatherHomeWeatherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout headerLayout, ImageView actionIconView, ImageView skyIconView, SimpleIndicatorView indicatorView, TextView cityNameText, TextView cityManagerText, TextView temperatureText, View maskView, ViewPager viewPager, ViewSwitcher backgroundSwitcher, ViewSwitcher titleSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = headerLayout;
        this.actionIconView = actionIconView;
        this.skyIconView = skyIconView;
        this.indicatorView = indicatorView;
        this.cityNameText = cityNameText;
        this.cityManagerText = cityManagerText;
        // The temperatureText argument is stored only as tvTemperature.
        this.tvTemperature = temperatureText;
        this.vMask = maskView;
        this.vp = viewPager;
        this.vsBg = backgroundSwitcher;
        this.vsTitle = titleSwitcher;
        this.tvCityName = cityNameText;
        this.tvCityName2 = cityManagerText;
    }

    public static WeatherHomeWeatherFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherHomeWeatherFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was inflated from weather_home_weather_fragment.
        return (WeatherHomeWeatherFragmentBinding) bind(obj, view, R.layout.weather_home_weather_fragment);
    }

    @NonNull
    public static WeatherHomeWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherHomeWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        return (WeatherHomeWeatherFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_home_weather_fragment, root, attachToRoot, obj);
    }

    @NonNull
    public static WeatherHomeWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherHomeWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // With a null parent and attachToRoot false, the caller must add or return the root view
        // itself.
        return (WeatherHomeWeatherFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_home_weather_fragment, null, false, obj);
    }

    @Nullable
    public HomeWeatherVM getViewModel() {
        return this.viewModel;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind that attaches the
     * click commands.
     */
    public abstract void setViewModel(@Nullable HomeWeatherVM homeWeatherVM);
}
