/*
 * Concrete binding for a city list row. The constructor maps seven tagged views plus the root into
 * a bindings array and hands them to the superclass. setViewModel, setVariable and the dirty flags
 * form the rebind cycle, but its bind pass only resets the flags and never writes to a view.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.item.CityManagerItemVM;
import com.coorchice.library.SuperTextView;

public class WeatherCityManagerItemLayoutBindingImpl extends WeatherCityManagerItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id a slot from 1 to 7, with slot 0 being the root, so mapBindings is asked for
   * 8 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_city_container, 1);
    sViewsWithIds.put(R.id.iv_location, 2);
    sViewsWithIds.put(R.id.tv_city_name, 3);
    sViewsWithIds.put(R.id.tv_city_zone, 4);
    sViewsWithIds.put(R.id.stv_tip_tag, 5);
    sViewsWithIds.put(R.id.iv_weather_status, 6);
    sViewsWithIds.put(R.id.tv_city_temp, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WeatherCityManagerItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

  }
  private WeatherCityManagerItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the superclass parameters. For example, the weather status icon
    // sits in slot 6 but is the third view argument, and the temperature text in slot 7 is passed
    // before the zone text in slot 4.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (SuperTextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2L marks pending work before requestRebind schedules executeBindings, which sets
      // the flags back to 0. The lock keeps the reads in hasPendingBindings consistent with these
      // writes.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CityManagerItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CityManagerItemVM ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
