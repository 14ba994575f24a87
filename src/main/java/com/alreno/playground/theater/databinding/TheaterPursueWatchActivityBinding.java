/*
 * Base binding for an activity layout with a CommonTitleBar, a FrameLayout and a
 * SmartRefreshLayout, plus a bindable PursueWatchVM. Subclasses pass the three views in that order
 * and implement setViewModel, which has to store the model in mViewModel for getViewModel to
 * return it.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterPursueWatchActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.brimeto.base.ui.widget.CommonTitleBar ctbTitle;

  @NonNull
  public final android.widget.FrameLayout statusContainer;

  /**
   * The com.scwang SmartRefreshLayout; this class sets no refresh or load callbacks on it.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  /**
   * Null until setViewModel stores a model; getViewModel returns it without a check.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.PursueWatchVM mViewModel;

  protected TheaterPursueWatchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brimeto.base.ui.widget.CommonTitleBar ctbTitle, android.widget.FrameLayout statusContainer, com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.statusContainer = statusContainer;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.PursueWatchVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.PursueWatchVM getViewModel() {
    return mViewModel;
  }
}
