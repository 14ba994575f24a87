/*
 * Base binding for a purchase layout driven by a PlayControlItemVM, with public references to a
 * ConstraintLayout Group, a SuperTextView and several TextViews, and the model in a bindable
 * field. The constructor takes nine views but fills eleven fields, because tvBuyBottomTip and
 * tvOriginalPrice reuse the views passed as bottomTipText and bottomLineView. Subclasses implement
 * setViewModel, and getViewModel returns whatever was stored.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;
import com.coorchice.library.SuperTextView;

public abstract class TheaterInVipFirstBuyLayoutBinding extends ViewDataBinding {
  /**
   * Visibility set on this Group applies to every view it references in the ConstraintLayout.
   */
  @NonNull
  public final Group gpVip;

  @NonNull
  public final SuperTextView buyButton;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView bottomTipText;

  @NonNull
  public final TextView tvDialogTip;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoldPrice;

  @NonNull
  public final TextView bottomLineView;

  @NonNull
  public final TextView tvVipDiscountBg;

  /**
   * The names the item view models use for the bottom tip and the struck-through original price.
   */
  @NonNull
  public final TextView tvBuyBottomTip;

  /**
   * This is the same object as bottomLineView, so text or visibility set through either field
   * affects one view.
   */
  @NonNull
  public final TextView tvOriginalPrice;

  @Bindable
  protected PlayControlItemVM mViewModel;

  /**
   * After the Group and SuperTextView, all seven parameters are TextViews, so swapped arguments
   * compile and bind fields to the wrong views; bottomTipText and bottomLineView also feed the two
   * alias fields.
   */
  protected TheaterInVipFirstBuyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group gpVip, SuperTextView buyButton, TextView tvAccountBalance,
      TextView bottomTipText, TextView tvDialogTip, TextView tvDiscount, TextView tvGoldPrice,
      TextView bottomLineView, TextView tvVipDiscountBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpVip = gpVip;
    this.buyButton = buyButton;
    this.tvAccountBalance = tvAccountBalance;
    this.bottomTipText = bottomTipText;
    this.tvDialogTip = tvDialogTip;
    this.tvDiscount = tvDiscount;
    this.tvGoldPrice = tvGoldPrice;
    this.bottomLineView = bottomLineView;
    this.tvVipDiscountBg = tvVipDiscountBg;
    this.tvBuyBottomTip = bottomTipText;
    this.tvOriginalPrice = bottomLineView;
  }

  public abstract void setViewModel(@Nullable PlayControlItemVM viewModel);

  @Nullable
  public PlayControlItemVM getViewModel() {
    return mViewModel;
  }
}
