/*
 * Holds typed references to the views of a layout made of seven ImageView/TextView pairs numbered
 * day 1 to day 7, one further TextView after the seventh pair, and a SuperTextView. No bindable
 * variable is declared, so a subclass only passes the views in through the constructor, and
 * callers reach them through the public final fields.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterInSignInBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDay1Gold;

  @NonNull
  public final android.widget.TextView tvDay1Gold;

  @NonNull
  public final android.widget.ImageView ivDay2Gold;

  @NonNull
  public final android.widget.TextView tvDay2Gold;

  @NonNull
  public final android.widget.ImageView ivDay3Gold;

  @NonNull
  public final android.widget.TextView tvDay3Gold;

  @NonNull
  public final android.widget.ImageView ivDay4Gold;

  @NonNull
  public final android.widget.TextView tvDay4Gold;

  @NonNull
  public final android.widget.ImageView ivDay5Gold;

  @NonNull
  public final android.widget.TextView tvDay5Gold;

  @NonNull
  public final android.widget.ImageView ivDay6Gold;

  @NonNull
  public final android.widget.TextView tvDay6Gold;

  @NonNull
  public final android.widget.ImageView ivDay7Gold;

  @NonNull
  public final android.widget.TextView tvDay7Gold;

  /**
   * Only day 7 has this extra TextView; no other day has a matching tip field.
   */
  @NonNull
  public final android.widget.TextView tvDay7GoldTip;

  /**
   * Comes last in the constructor order, after the day 7 tip, and is the only field typed as the
   * com.coorchice SuperTextView.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView stvGetGoldDouble;

  /**
   * Arguments follow the field order day by day, with the image before the text. The seven
   * ImageViews share a type, as do the TextViews, so passing day 2 where day 1 belongs still
   * compiles but attaches fields to the wrong views.
   */
  protected TheaterInSignInBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDay1Gold, android.widget.TextView tvDay1Gold, android.widget.ImageView ivDay2Gold, android.widget.TextView tvDay2Gold, android.widget.ImageView ivDay3Gold, android.widget.TextView tvDay3Gold, android.widget.ImageView ivDay4Gold, android.widget.TextView tvDay4Gold, android.widget.ImageView ivDay5Gold, android.widget.TextView tvDay5Gold, android.widget.ImageView ivDay6Gold, android.widget.TextView tvDay6Gold, android.widget.ImageView ivDay7Gold, android.widget.TextView tvDay7Gold, android.widget.TextView tvDay7GoldTip, com.coorchice.library.SuperTextView stvGetGoldDouble) {
    // _localFieldCount tells ViewDataBinding how many observables the binding can register; the
    // subclass passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDay1Gold = ivDay1Gold;
    this.tvDay1Gold = tvDay1Gold;
    this.ivDay2Gold = ivDay2Gold;
    this.tvDay2Gold = tvDay2Gold;
    this.ivDay3Gold = ivDay3Gold;
    this.tvDay3Gold = tvDay3Gold;
    this.ivDay4Gold = ivDay4Gold;
    this.tvDay4Gold = tvDay4Gold;
    this.ivDay5Gold = ivDay5Gold;
    this.tvDay5Gold = tvDay5Gold;
    this.ivDay6Gold = ivDay6Gold;
    this.tvDay6Gold = tvDay6Gold;
    this.ivDay7Gold = ivDay7Gold;
    this.tvDay7Gold = tvDay7Gold;
    this.tvDay7GoldTip = tvDay7GoldTip;
    this.stvGetGoldDouble = stvGetGoldDouble;
  }
}
