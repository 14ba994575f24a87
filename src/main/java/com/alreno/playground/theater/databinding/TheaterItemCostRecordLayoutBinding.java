/*
 * Declares the views and the bindable view-model slot for one row of a cost-record list, and
 * offers static inflate and bind helpers that create the binding for that layout. The view fields
 * are filled once in the constructor and do not change after that. Rebinding itself is left to a
 * subclass, which implements setItemViewModel.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.CostRecordItemVM;

public abstract class TheaterItemCostRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinDescText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View vTopMargin;

  @Bindable
  protected CostRecordItemVM itemViewModel;

  /**
   * Views arrive in a fixed order from the subclass, and _localFieldCount is the number of
   * observable slots that the subclass uses.
   */
  protected TheaterItemCostRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView coinDescText, TextView timeText, TextView nameText,
      View topMarginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinDescText = coinDescText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.vTopMargin = topMarginView;
  }

  /**
   * A subclass stores the model in itemViewModel and schedules a rebind, so getItemViewModel
   * returns whatever was last passed here, including null.
   */
  public abstract void setItemViewModel(@Nullable CostRecordItemVM itemViewModel);

  @Nullable
  public CostRecordItemVM getItemViewModel() {
    return itemViewModel;
  }

  @NonNull
  public static TheaterItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false the root only supplies
    // layout parameters.
    return ViewDataBinding.<TheaterItemCostRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_cost_record_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCostRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_cost_record_layout, null, false, component);
  }

  public static TheaterItemCostRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemCostRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from this
    // layout.
    return (TheaterItemCostRecordLayoutBinding)bind(component, view, R.layout.theater_item_cost_record_layout);
  }
}
