/*
 * Declares the views and the itemViewModel variable for theater_item_vip_tip_layout, with static
 * factories that inflate the layout or bind to an existing view. The constructor stores each view
 * passed by a concrete subclass. The recharge button is stored twice, in rechargeButton and
 * stvRechargeVip, so both names refer to one view. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM;

public abstract class TheaterItemVipTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vipBgImage;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final SuperTextView avatarView;

  @NonNull
  public final SuperTextView rechargeButton;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final SuperTextView stvRechargeVip;

  @Bindable
  protected PlaygroundPlayItemVM itemViewModel;

  /**
   * Parameters map to fields by position: vipTagImage goes to ivVipTag, nickNameText to
   * tvNickName, and vipDescText to tvVipDesc.
   */
  protected TheaterItemVipTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vipBgImage, ImageView vipTagImage,
      SuperTextView avatarView, SuperTextView rechargeButton, TextView nickNameText,
      TextView vipDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBgImage = vipBgImage;
    this.ivVipTag = vipTagImage;
    this.avatarView = avatarView;
    this.rechargeButton = rechargeButton;
    this.tvNickName = nickNameText;
    this.tvVipDesc = vipDescText;
    // The same reference as rechargeButton, not a separate view.
    this.stvRechargeVip = rechargeButton;
  }

  public abstract void setItemViewModel(@Nullable PlaygroundPlayItemVM itemViewModel);

  @Nullable
  public PlaygroundPlayItemVM getItemViewModel() {
    return itemViewModel;
  }

  @NonNull
  public static TheaterItemVipTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemVipTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemVipTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<TheaterItemVipTipLayoutBinding>inflateInternal(inflater, R.layout.theater_item_vip_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TheaterItemVipTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemVipTipLayoutBinding>inflateInternal(inflater, R.layout.theater_item_vip_tip_layout, null, false, component);
  }

  public static TheaterItemVipTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemVipTipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from theater_item_vip_tip_layout.
    return (TheaterItemVipTipLayoutBinding)bind(component, view, R.layout.theater_item_vip_tip_layout);
  }
}
