/*
 * Base binding for a dialog layout with a tip TextView and a SuperTextView, both exposed as public
 * final fields set once in the constructor; it has no bindable variable.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterPrizewinningTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final com.coorchice.library.SuperTextView ivReward;

  /**
   * tvTip comes before ivReward; the parameter types differ, so a swap does not compile.
   */
  protected TheaterPrizewinningTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTip, com.coorchice.library.SuperTextView ivReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
    this.ivReward = ivReward;
  }
}
