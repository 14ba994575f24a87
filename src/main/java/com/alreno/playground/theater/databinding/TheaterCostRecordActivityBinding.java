/*
 * Declares the typed binding for the cost record screen: a title bar, a refresh layout and a
 * bindable CostRecordVM. The refresh layout is exposed under two names that point at one view. The
 * static inflate and bind overloads all resolve to R.layout.theater_cost_record_activity, and
 * setViewModel is left to the concrete binding.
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
import com.alreno.playground.theater.viewmodel.CostRecordVM;

public abstract class TheaterCostRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Set by the subclass setter and read during binding. It is null until set.
   */
  @Bindable
  protected CostRecordVM viewModel;

  /**
   * Takes only two views. The subclass keeps the recycler and the root as its own private fields.
   */
  protected TheaterCostRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar titleBar, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    // Both fields hold the same instance, so a listener or setting applied through srl also
    // affects refreshLayout.
    this.srl = refreshLayout;
  }

  public abstract void setViewModel(@Nullable CostRecordVM viewModel);

  @Nullable
  public CostRecordVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterCostRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterCostRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCostRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterCostRecordActivityBinding>inflateInternal(inflater, R.layout.theater_cost_record_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterCostRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root to a window or
    // parent.
    return ViewDataBinding.<TheaterCostRecordActivityBinding>inflateInternal(inflater, R.layout.theater_cost_record_activity, null, false, component);
  }

  public static TheaterCostRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCostRecordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout. The result is cast to this type.
    return (TheaterCostRecordActivityBinding)bind(component, view, R.layout.theater_cost_record_activity);
  }
}
