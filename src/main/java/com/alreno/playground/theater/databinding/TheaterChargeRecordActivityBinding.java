/*
 * Holds the title bar and refresh layout of the theater_charge_record_activity layout, along with
 * the ChargeRecordVM behind them, and offers inflate and bind factories for that layout. The
 * refresh layout is reachable through both refreshLayout and srl, which the constructor sets to
 * the same instance. The concrete subclass implements setViewModel, and getViewModel just returns
 * the stored field.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.ChargeRecordVM;

public abstract class TheaterChargeRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @Bindable
  protected ChargeRecordVM viewModel;

  /**
   * Only two views are passed in, and both refresh fields are filled from refreshLayout. Because
   * they are final, srl and refreshLayout always refer to the same object.
   */
  protected TheaterChargeRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar titleBar, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.srl = refreshLayout;
  }

  public abstract void setViewModel(@Nullable ChargeRecordVM viewModel);

  @Nullable
  public ChargeRecordVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every factory here builds or wraps the same view tree shape.
    return ViewDataBinding.<TheaterChargeRecordActivityBinding>inflateInternal(inflater, R.layout.theater_charge_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<TheaterChargeRecordActivityBinding>inflateInternal(inflater, R.layout.theater_charge_record_activity, null, false, component);
  }

  public static TheaterChargeRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterChargeRecordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from theater_charge_record_activity, because that layout id selects the
    // binding built for it.
    return (TheaterChargeRecordActivityBinding)bind(component, view, R.layout.theater_charge_record_activity);
  }
}
