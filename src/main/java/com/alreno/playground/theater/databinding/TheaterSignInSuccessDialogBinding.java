/*
 * Holds the views of the sign-in success dialog, all passed in through the constructor by a
 * subclass. Six view parameters fill seven public fields, because btnConfirm is not a parameter
 * and takes the rewardText view.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

public abstract class TheaterSignInSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAperture;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivSignInSuccess;

  @NonNull
  public final SuperTextView rewardText;

  @NonNull
  public final TextView tvGetGold;

  @NonNull
  public final TextView tvGetGoldTip;

  /**
   * The reward button, under the name the dialog uses.
   */
  @NonNull
  public final SuperTextView btnConfirm;

  protected TheaterSignInSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAperture, ImageView btnClose, ImageView ivSignInSuccess,
      SuperTextView rewardText, TextView tvGetGold, TextView tvGetGoldTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAperture = ivAperture;
    this.btnClose = btnClose;
    this.ivSignInSuccess = ivSignInSuccess;
    this.rewardText = rewardText;
    this.tvGetGold = tvGetGold;
    this.tvGetGoldTip = tvGetGoldTip;
    // Both fields now point at one SuperTextView object, so text, listeners or visibility set
    // through either name land on the same view.
    this.btnConfirm = rewardText;
  }
}
