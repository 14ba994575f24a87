/*
 * Base binding for a layout driven by one InBottomVipRechargeVM. It keeps the model in a bindable
 * field, leaves storing it and rebinding to the subclass's setViewModel, and returns the stored
 * model from getViewModel.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterInVipBottomRechargeLayoutBinding extends ViewDataBinding {
  @Bindable
  protected com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM mViewModel;

  protected TheaterInVipBottomRechargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM getViewModel() {
    return mViewModel;
  }
}
