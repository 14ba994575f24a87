/*
 * Declares the typed binding for the second VIP recharge item layout. It exposes a background
 * view, a discount SuperTextView, four text view fields and a bindable pay item model, and the
 * generated subclass provides the model's setter. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the theater_item_vip_recharge_layout2 resource, and
 * the default binding component is used when none is passed.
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

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.VipPayItemVM;

public abstract class TheaterItemVipRechargeLayout2Binding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final SuperTextView stvDiscount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvRechargePackageTime;

  @NonNull
  public final TextView tvRmb;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final TextView tvRechargeDesc;

  @Bindable
  protected VipPayItemVM viewModel;

  protected TheaterItemVipRechargeLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, SuperTextView payButton, TextView priceText,
      TextView tipText, TextView titleText) {
    // The local field count is passed on so the base class can size its observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.stvDiscount = payButton;
    this.titleText = priceText;
    this.tvRechargePackageTime = tipText;
    this.tvRmb = titleText;
    this.tvRechargeDesc = priceText;
  }

  public abstract void setViewModel(@Nullable VipPayItemVM viewModel);

  @Nullable
  public VipPayItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemVipRechargeLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemVipRechargeLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemVipRechargeLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemVipRechargeLayout2Binding>inflateInternal(inflater, R.layout.theater_item_vip_recharge_layout2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterItemVipRechargeLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach to one.
    return ViewDataBinding.<TheaterItemVipRechargeLayout2Binding>inflateInternal(inflater, R.layout.theater_item_vip_recharge_layout2, null, false, component);
  }

  public static TheaterItemVipRechargeLayout2Binding bind(@NonNull View view) {
    // Uses whatever default component is set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemVipRechargeLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from theater_item_vip_recharge_layout2, the id passed
    // to the base bind.
    return (TheaterItemVipRechargeLayout2Binding)bind(component, view, R.layout.theater_item_vip_recharge_layout2);
  }
}
