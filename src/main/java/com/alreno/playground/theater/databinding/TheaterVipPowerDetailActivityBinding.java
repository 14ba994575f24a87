/*
 * Declares the view handles and the VipPowerDetailVM variable for the VIP power detail screen, and
 * offers static factories to inflate or bind that layout. The screen embeds the bottom recharge
 * layout as a nested binding. The subclass fills the final fields through the protected
 * constructor and implements setViewModel.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.ui.widget.CustomRecycleView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.VipPowerDetailVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TheaterVipPowerDetailActivityBinding extends ViewDataBinding {
  @Bindable
  protected VipPowerDetailVM mViewModel;

  @NonNull
  public final TheaterInVipBottomRechargeLayoutBinding bottomRechargeLayout;
  @NonNull
  public final CommonTitleBar titleBar;
  @NonNull
  public final MagicIndicator mi;
  @NonNull
  public final CustomRecycleView recyclerView;

  protected TheaterVipPowerDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, TheaterInVipBottomRechargeLayoutBinding bottomRechargeLayout,
      MagicIndicator tabIndicator, CustomRecycleView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.bottomRechargeLayout = bottomRechargeLayout;
    // Makes this binding the container of the included one, so rebind requests from the nested
    // binding are routed through this binding.
    setContainedBinding(this.bottomRechargeLayout);
    // The tabIndicator argument is stored under the field name mi.
    this.mi = tabIndicator;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the model and requests a rebind, which passes the model's bottom
   * recharge view model into the nested binding.
   */
  public abstract void setViewModel(@Nullable VipPowerDetailVM viewModel);

  @Nullable
  public VipPowerDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterVipPowerDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterVipPowerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the default component on to the deprecated ones, which do
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipPowerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterVipPowerDetailActivityBinding>inflateInternal(inflater, R.layout.theater_vip_power_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterVipPowerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterVipPowerDetailActivityBinding>inflateInternal(inflater, R.layout.theater_vip_power_detail_activity, null, false, component);
  }

  public static TheaterVipPowerDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipPowerDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the framework created a binding for this layout id.
    return (TheaterVipPowerDetailActivityBinding)bind(component, view, R.layout.theater_vip_power_detail_activity);
  }
}
