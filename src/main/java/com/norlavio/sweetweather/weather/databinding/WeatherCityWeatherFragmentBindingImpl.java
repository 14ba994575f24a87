/*
 * Binds a city weather screen to a CityWeatherVM. The view model and two of its observable fields
 * supply text, visibility, a pull-to-refresh listener and a click handler, and two included
 * simple-panel layouts are bound alongside it. Setters and field-change callbacks only set bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the view groups whose mask they hit. Observable fields are
 * registered again on each pass, so replacing the view model moves the listeners to the new
 * model's fields.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;

/**
 * Fills the inherited view fields from the inflated layout and keeps the dirty-bit bookkeeping
 * that decides which of them executeBindings refreshes.
 */
public class WeatherCityWeatherFragmentBindingImpl extends WeatherCityWeatherFragmentBinding  {

    /**
     * Describes the include hosted in slot 2: the simple-panel layout is inflated there twice, and
     * the two panel bindings land in slots 10 and 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found without binding tags; slots 12 to 27 are filled
     * this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count and has to agree with the count the public constructor passes
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(2, 
            new String[] {"weather_in_weather_simple_panel", "weather_in_weather_simple_panel"},
            new int[] {10, 11},
            new int[] {R.layout.weather_in_weather_simple_panel,
                R.layout.weather_in_weather_simple_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_container, 12);
        sViewsWithIds.put(R.id.stv_tip, 13);
        sViewsWithIds.put(R.id.ts_tip, 14);
        sViewsWithIds.put(R.id.tv_share, 15);
        sViewsWithIds.put(R.id.stv_today_tomorrow_bg, 16);
        sViewsWithIds.put(R.id.v_middle_line, 17);
        sViewsWithIds.put(R.id.cl_future_24_hours_container, 18);
        sViewsWithIds.put(R.id.tv_future_24_hours_label, 19);
        sViewsWithIds.put(R.id.v_line, 20);
        sViewsWithIds.put(R.id.wv_future_24_hours, 21);
        sViewsWithIds.put(R.id.fl_ad_container, 22);
        sViewsWithIds.put(R.id.cl_future_15_days_container, 23);
        sViewsWithIds.put(R.id.tv_future_15_days_label, 24);
        sViewsWithIds.put(R.id.v_line1, 25);
        sViewsWithIds.put(R.id.weather_view, 26);
        sViewsWithIds.put(R.id.view_status_container, 27);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout2;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and returns the 28-element array that the private
     * constructor unpacks.
     */
    public WeatherCityWeatherFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout of bindings: 0 is the root FrameLayout, 1 to 9 are views located by their
     * binding tags, 10 and 11 are the included panel bindings, and 12 to 27 come from
     * sViewsWithIds. The 4 passed to super is the number of observable local fields, matching ids
     * 0 to 3 in onFieldChange.
     */
    private WeatherCityWeatherFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[22]
            , (com.norlavio.sweetweather.weather.databinding.WeatherInWeatherSimplePanelBinding) bindings[10]
            , (com.norlavio.sweetweather.weather.databinding.WeatherInWeatherSimplePanelBinding) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.TextSwitcher) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[27]
            , (com.norlavio.sweetweather.weather.widget.weatherview.WeatherView) bindings[26]
            , (com.norlavio.sweetweather.weather.widget.weatherview.w24.Weather24DayView) bindings[21]
            );
        // mapBindings found these views by their tags; each tag is cleared once the reference is
        // held, so it does not stay on the view.
        this.forecastLayout.setTag(null);
        this.backgroundImage.setTag(null);
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.refreshLayout.setTag(null);
        this.stvSetting.setTag(null);
        this.uvText.setTag(null);
        this.feelsLikeText.setTag(null);
        this.svAirQuality.setTag(null);
        this.tvCity.setTag(null);
        this.tvWind.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout of mDirtyFlags: 0x1 obSkyConDesc, 0x2 and 0x4 the panel fields, 0x8
                // obWeatherDetail, 0x10 the view model, 0x20 a full rebind. Setting 0x20 alone is
                // enough because every mask tested in executeBindings (0x31, 0x30, 0x38) contains
                // it.
                mDirtyFlags = 0x20L;
        }
        // The included panels keep their own dirty state, so they are invalidated separately.
        simplePanelFirst.invalidateAll();
        simplePanelSecond.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding or either included panel still has unbound changes; the
     * lock covers only the read of this object's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (simplePanelFirst.hasPendingBindings()) {
            return true;
        }
        if (simplePanelSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic setter keyed by BR id; returning false for any id other than BR.viewModel tells
        // the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norlavio.sweetweather.weather.viewmodel.CityWeatherVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlavio.sweetweather.weather.viewmodel.CityWeatherVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three masks, so a new view model refreshes every bound view and
            // registers both observable fields again.
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding know its viewModel property changed; the rebind itself is
        // scheduled on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the panel bindings observe with the lifecycle used here.
        simplePanelFirst.setLifecycleOwner(lifecycleOwner);
        simplePanelSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration and selects the handler. Unknown ids
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObSkyConDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInTodayWeatherPanel((com.norlavio.sweetweather.weather.databinding.WeatherInWeatherSimplePanelBinding) object, fieldId);
            case 2 :
                return onChangeInTomorrowWeatherPanel((com.norlavio.sweetweather.weather.databinding.WeatherInWeatherSimplePanelBinding) object, fieldId);
            case 3 :
                return onChangeViewModelObWeatherDetail((androidx.databinding.ObservableField<com.norlavio.sweetweather.weather.bean.WeatherDetailResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for all properties (BR.ALL) marks bit 0x1; a notification for a
     * single property id is ignored and returns false.
     */
    private boolean onChangeViewModelObSkyConDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelObSkyConDesc, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the panel binding registered as field 1, marking bit 0x2.
     */
    private boolean onChangeInTodayWeatherPanel(com.norlavio.sweetweather.weather.databinding.WeatherInWeatherSimplePanelBinding InTodayWeatherPanel, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the panel binding registered as field 2, marking bit 0x4.
     */
    private boolean onChangeInTomorrowWeatherPanel(com.norlavio.sweetweather.weather.databinding.WeatherInWeatherSimplePanelBinding InTomorrowWeatherPanel, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for obWeatherDetail, registered as field 3; bit 0x8 is in the 0x38 mask only.
     */
    private boolean onChangeViewModelObWeatherDetail(androidx.databinding.ObservableField<com.norlavio.sweetweather.weather.bean.WeatherDetailResponse> ViewModelObWeatherDetail, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObSkyConDescGet = null;
        int viewModelObWeatherDetailIsNullViewGONEViewVISIBLE = 0;
        com.norlavio.sweetweather.weather.bean.HourlyBean viewModelObWeatherDetailHourly = null;
        com.norlavio.sweetweather.weather.viewmodel.CityWeatherVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.norlavio.sweetweather.weather.bean.WeatherDetailResponse> viewModelObWeatherDetail = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand refreshCommandViewModelRefreshCommand = null;
        com.norlavio.sweetweather.weather.bean.WeatherDetailResponse viewModelObWeatherDetailGet = null;
        com.norlavio.sweetweather.weather.bean.WeatherRealTime viewModelObWeatherDetailRealtime = null;
        java.lang.String viewModelObWeatherDetailHourlySunsetString = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand specificCommandViewModelObArQualityClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObSkyConDesc = null;
        boolean viewModelObWeatherDetailIsNull = false;
        java.lang.String viewModelObWeatherDetailRealtimeTemperatureString = null;
        java.lang.String viewModelObWeatherDetailHourlySunriseString = null;

        // Mask 0x31 is obSkyConDesc (0x1), view model (0x10) and full rebind (0x20). Example:
        // obSkyConDesc changes, flags are 0x1, so this block and the tvCity update run, while a
        // change to obWeatherDetail (0x8) skips both.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.obSkyConDesc
                    viewModelObSkyConDesc = viewModel.getObSkyConDesc();
                }
                // Makes this binding the listener of the current field under local id 0 and drops
                // any earlier registration in that slot; with a null field the slot ends up
                // unregistered.
                updateRegistration(0, viewModelObSkyConDesc);


                if (viewModelObSkyConDesc != null) {
                    // read viewModel.obSkyConDesc.get()
                    viewModelObSkyConDescGet = viewModelObSkyConDesc.get();
                }
        }
        // Mask 0x30: the commands are plain reads, so they refresh only when the view model itself
        // changes or on a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    refreshCommandViewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.obArQualityClickCommand
                    specificCommandViewModelObArQualityClickCommand = viewModel.getObArQualityClickCommand();
                }
        }
        // Mask 0x38 adds bit 0x8, so a new response set on obWeatherDetail rebinds visibility and
        // the three texts without touching the commands.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.obWeatherDetail
                    viewModelObWeatherDetail = viewModel.getObWeatherDetail();
                }
                // Same registration step as for field 0, under local id 3.
                updateRegistration(3, viewModelObWeatherDetail);


                if (viewModelObWeatherDetail != null) {
                    // read viewModel.obWeatherDetail.get()
                    viewModelObWeatherDetailGet = viewModelObWeatherDetail.get();
                }


                // read viewModel.obWeatherDetail.get() == null
                viewModelObWeatherDetailIsNull = (viewModelObWeatherDetailGet) == (null);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelObWeatherDetailIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Each nested read is null-guarded. A missing response, hourly part or realtime
                // part leaves the matching strings null, and the views then get null text.
                if (viewModelObWeatherDetailGet != null) {
                    // read viewModel.obWeatherDetail.get().hourly
                    viewModelObWeatherDetailHourly = viewModelObWeatherDetailGet.getHourly();
                    // read viewModel.obWeatherDetail.get().realtime
                    viewModelObWeatherDetailRealtime = viewModelObWeatherDetailGet.getRealtime();
                }


                // read viewModel.obWeatherDetail.get() == null ? View.GONE : View.VISIBLE
                viewModelObWeatherDetailIsNullViewGONEViewVISIBLE = ((viewModelObWeatherDetailIsNull) ? (View.GONE) : (View.VISIBLE));

                if (viewModelObWeatherDetailHourly != null) {
                    // read viewModel.obWeatherDetail.get().hourly.sunset
                    viewModelObWeatherDetailHourlySunsetString = viewModelObWeatherDetailHourly.getSunset();
                    // read viewModel.obWeatherDetail.get().hourly.sunrise
                    viewModelObWeatherDetailHourlySunriseString = viewModelObWeatherDetailHourly.getSunrise();
                }

                if (viewModelObWeatherDetailRealtime != null) {
                    // read viewModel.obWeatherDetail.get().realtime.temperature
                    viewModelObWeatherDetailRealtimeTemperatureString = viewModelObWeatherDetailRealtime.getTemperature();
                }
        }
        // The refresh command goes to the refresh layout's listener adapter and the air-quality
        // click command goes to stvSetting; both are null when no view model is set.
        if ((dirtyFlags & 0x30L) != 0) {

            com.brimeto.base.binding.refreshview.ViewAdapter.refreshListener(this.refreshLayout, refreshCommandViewModelRefreshCommand, null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvSetting, specificCommandViewModelObArQualityClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // backgroundImage and svAirQuality share one visibility. With no view model or an
            // empty obWeatherDetail, get() yields null, IsNull is true and both become GONE; once
            // a response is held, both become VISIBLE.
            this.backgroundImage.setVisibility(viewModelObWeatherDetailIsNullViewGONEViewVISIBLE);
            // uvText receives the hourly sunrise string, feelsLikeText the hourly sunset string,
            // and tvWind the realtime temperature string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uvText, viewModelObWeatherDetailHourlySunriseString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feelsLikeText, viewModelObWeatherDetailHourlySunsetString);
            this.svAirQuality.setVisibility(viewModelObWeatherDetailIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWind, viewModelObWeatherDetailRealtimeTemperatureString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // tvCity shows the current obSkyConDesc string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelObSkyConDescGet);
        }
        // The included panels run their own bindings after this binding's views have been updated.
        executeBindingsOn(simplePanelFirst);
        executeBindingsOn(simplePanelSecond);
    }
}
