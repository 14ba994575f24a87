/*
 * Exposes the VIP recharge dialog's label, close icon and recharge button as final fields and
 * holds its ChooseRechargeVipDialogVM. The subclass uses that model to fill the payment list and
 * to wire a click command on a text view.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterChooseRechargeVipDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvVipLabel;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final com.coorchice.library.SuperTextView rechargeButton;

  /**
   * Null until setViewModel runs; the subclass reads it on each binding pass.
   */
  @Bindable
  protected com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM mViewModel;

  /**
   * Parameter order matches slots 3, 4 and 5 in the subclass's bindings array.
   */
  protected TheaterChooseRechargeVipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvVipLabel, android.widget.ImageView closeImage, com.coorchice.library.SuperTextView rechargeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVipLabel = tvVipLabel;
    this.closeImage = closeImage;
    this.rechargeButton = rechargeButton;
  }

  /**
   * The implementation stores the model and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM viewModel);

  @Nullable
  public com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM getViewModel() {
    return mViewModel;
  }
}
