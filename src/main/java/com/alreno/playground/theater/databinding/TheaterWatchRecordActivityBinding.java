/*
 * Declares the watch-record page binding. It exposes the title bar and the pull-to-refresh layout
 * as fields and holds the page view model, which the generated subclass stores and binds in
 * setViewModel.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterWatchRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.brimeto.base.ui.widget.CommonTitleBar ctbTitle;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @Bindable
  protected com.alreno.playground.theater.viewmodel.WatchRecordVM mViewModel;

  /**
   * The subclass passes both views in from its mapBindings array; the fields are final and fixed
   * for the life of the binding.
   */
  protected TheaterWatchRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brimeto.base.ui.widget.CommonTitleBar ctbTitle, com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.WatchRecordVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.WatchRecordVM getViewModel() {
    return mViewModel;
  }
}
