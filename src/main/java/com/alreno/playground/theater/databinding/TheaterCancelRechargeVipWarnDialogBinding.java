/*
 * Holds the cancel-recharge VIP warning dialog's views as final public fields, so the dialog code
 * can set text and listeners on them directly; no layout variable is declared.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterCancelRechargeVipWarnDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.coorchice.library.SuperTextView stvRechargeVip;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Parameter order matches slots 1, 2 and 3 of the bindings array the subclass passes in.
   */
  protected TheaterCancelRechargeVipWarnDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, com.coorchice.library.SuperTextView stvRechargeVip, android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.stvRechargeVip = stvRechargeVip;
    this.ivClose = ivClose;
  }
}
