/*
 * Base binding for a locked VIP recharge layout. It exposes three TextViews (tvUpdatedDesc,
 * tvPursueWatch and tvRechargeVip) and keeps a bindable PlayControlItemVM. Subclasses implement
 * setViewModel to store the model and schedule a rebind, and getViewModel returns the model or
 * null.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterInRechargeVipLockedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvUpdatedDesc;

  @NonNull
  public final android.widget.TextView tvPursueWatch;

  @NonNull
  public final android.widget.TextView tvRechargeVip;

  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  /**
   * The subclass passes tvUpdatedDesc from slot 2, tvPursueWatch from slot 1 and tvRechargeVip
   * from slot 3, so the argument order does not follow the slot order.
   */
  protected TheaterInRechargeVipLockedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvUpdatedDesc, android.widget.TextView tvPursueWatch, android.widget.TextView tvRechargeVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUpdatedDesc = tvUpdatedDesc;
    this.tvPursueWatch = tvPursueWatch;
    this.tvRechargeVip = tvRechargeVip;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }
}
