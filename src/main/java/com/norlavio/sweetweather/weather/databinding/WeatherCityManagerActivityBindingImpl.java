/*
 * Concrete binding for the city manager screen. It resolves the tagged views once in the
 * constructor, but its bind pass only clears the dirty flags, so no view is ever updated from the
 * view model.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.CityManagerVM;
import com.coorchice.library.SuperTextView;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WeatherCityManagerActivityBindingImpl extends WeatherCityManagerActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root, so mapBindings is asked for
   * 4 slots: the root plus these three.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ctb_title, 1);
    sViewsWithIds.put(R.id.stv_search, 2);
    sViewsWithIds.put(R.id.rv_city_list, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1L, with all bits set, so the binding counts as pending until invalidateAll narrows
   * it to 0x2L.
   */
  private long mDirtyFlags = -1L;

  public WeatherCityManagerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

  }
  private WeatherCityManagerActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the superclass parameter order (title, list, search), which is why slot
    // 3 comes before slot 2. A localFieldCount of 0 means no observable fields are registered, so
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (CommonTitleBar) bindings[1]
        , (SwipeRecyclerView) bindings[3]
        , (SuperTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the lookup tag on the root view; setRootTag then links this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setViewModel((CityManagerVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CityManagerVM ViewModel) {
    // Stores the reference only; no flag is set and no rebind is requested.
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
