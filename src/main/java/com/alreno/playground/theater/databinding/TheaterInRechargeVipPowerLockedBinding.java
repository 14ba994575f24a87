/*
 * Base binding for a power-locked VIP layout. It exposes a TextView, tvVipCenter, and keeps a
 * bindable PlayControlItemVM. Subclasses implement setViewModel to store the model and schedule a
 * rebind, and getViewModel returns the last stored model or null.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterInRechargeVipPowerLockedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvVipCenter;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  protected TheaterInRechargeVipPowerLockedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvVipCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVipCenter = tvVipCenter;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }
}
