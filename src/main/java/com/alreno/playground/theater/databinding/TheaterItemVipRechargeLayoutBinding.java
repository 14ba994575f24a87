/*
 * Declares the view references and the viewModel variable for the theater_item_vip_recharge_layout
 * layout, plus static factories that inflate that layout or attach to an already inflated view. A
 * concrete subclass passes the views to the constructor and implements setViewModel. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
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

public abstract class TheaterItemVipRechargeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View selectableView;

  @NonNull
  public final SuperTextView discountText;

  @NonNull
  public final TextView bottomLineView;

  @NonNull
  public final TextView packageTimeText;

  @NonNull
  public final TextView rmbText;

  @Bindable
  protected VipPayItemVM viewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * TheaterItemVipRechargeLayoutBindingImpl passes 1. The views are stored in argument order, so
   * the subclass must pass them in this sequence.
   */
  protected TheaterItemVipRechargeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View selectableView, SuperTextView discountText,
      TextView bottomLineView, TextView packageTimeText, TextView rmbText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectableView = selectableView;
    this.discountText = discountText;
    this.bottomLineView = bottomLineView;
    this.packageTimeText = packageTimeText;
    this.rmbText = rmbText;
  }

  public abstract void setViewModel(@Nullable VipPayItemVM viewModel);

  @Nullable
  public VipPayItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemVipRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemVipRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemVipRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<TheaterItemVipRechargeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_vip_recharge_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TheaterItemVipRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no layout
    // parameters from a parent.
    return ViewDataBinding.<TheaterItemVipRechargeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_vip_recharge_layout, null, false, component);
  }

  public static TheaterItemVipRechargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemVipRechargeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout. The cast relies on the runtime
    // returning this layout's binding type for it.
    return (TheaterItemVipRechargeLayoutBinding)bind(component, view, R.layout.theater_item_vip_recharge_layout);
  }
}
