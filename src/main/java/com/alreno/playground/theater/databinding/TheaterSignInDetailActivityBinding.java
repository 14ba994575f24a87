/*
 * Declares the sign-in detail layout's title bar, three text views and the binding of its included
 * bottom section, plus a bindable SignInDetailVM. The constructor stores each view and registers
 * the included binding as a child of this one.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterSignInDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.brimeto.base.ui.widget.CommonTitleBar ctbTitle;

  @NonNull
  public final android.widget.TextView tvSignSuccessTip;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvTomorrowSignInGold;

  /**
   * A binding object built by the subclass from the included layout, not a view.
   */
  @NonNull
  public final TheaterInSignInBottomLayoutBinding inBottom;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.SignInDetailVM mViewModel;

  protected TheaterSignInDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brimeto.base.ui.widget.CommonTitleBar ctbTitle, android.widget.TextView tvSignSuccessTip, android.widget.TextView tvNickName, android.widget.TextView tvTomorrowSignInGold, TheaterInSignInBottomLayoutBinding inBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.tvSignSuccessTip = tvSignSuccessTip;
    this.tvNickName = tvNickName;
    this.tvTomorrowSignInGold = tvTomorrowSignInGold;
    this.inBottom = inBottom;
    // Links the child to this binding, so the child's rebind requests are routed through this
    // parent.
    setContainedBinding(this.inBottom);
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.SignInDetailVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.SignInDetailVM getViewModel() {
    return mViewModel;
  }
}
