/*
 * Declares the view fields of the theater_my_vip_activity layout and the static entry points that
 * inflate or bind it, returning a binding whose concrete subclass fills those fields. The
 * constructor takes fifteen views in a fixed order and stores them, and rechargeButton is stored a
 * second time as stvRechargeVip so both names refer to one view. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work through inflateInternal or the inherited bind. setViewModel is left to the subclass,
 * and getViewModel returns the protected field that it fills.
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
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.ui.widget.CustomRecycleView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.MyVipVM;

public abstract class TheaterMyVipActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView vipPayList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ImageView nameBackground;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final SuperTextView avatarView;

  @NonNull
  public final SuperTextView rechargeButton;

  @NonNull
  public final TextView choosePackageLabel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView vipHelpText;

  @NonNull
  public final TextView vipPower1;

  @NonNull
  public final TextView vipPower2;

  @NonNull
  public final TextView vipPower3;

  @NonNull
  public final TextView vipPower4;

  @NonNull
  public final TextView vipPowerLabel;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final SuperTextView stvRechargeVip;

  /**
   * This field is null until the subclass's setViewModel runs, and it is written only there.
   */
  @Bindable
  protected MyVipVM viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the VIP
   * subclass passes 1. The view parameters must arrive in exactly this order, since each one is
   * assigned by position.
   */
  protected TheaterMyVipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView vipPayList, CommonTitleBar titleBar, ImageView nameBackground,
      ImageView vipTag, SuperTextView avatarView, SuperTextView rechargeButton,
      TextView choosePackageLabel, TextView nickName, TextView vipDesc, TextView vipHelpText,
      TextView vipPower1, TextView vipPower2, TextView vipPower3, TextView vipPower4,
      TextView vipPowerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipPayList = vipPayList;
    this.titleBar = titleBar;
    this.nameBackground = nameBackground;
    this.ivVipTag = vipTag;
    this.avatarView = avatarView;
    this.rechargeButton = rechargeButton;
    this.choosePackageLabel = choosePackageLabel;
    this.tvNickName = nickName;
    this.tvVipDesc = vipDesc;
    this.vipHelpText = vipHelpText;
    this.vipPower1 = vipPower1;
    this.vipPower2 = vipPower2;
    this.vipPower3 = vipPower3;
    this.vipPower4 = vipPower4;
    this.vipPowerLabel = vipPowerLabel;
    // stvRechargeVip receives the same rechargeButton reference, so reading either field gives the
    // same view.
    this.stvRechargeVip = rechargeButton;
  }

  public abstract void setViewModel(@Nullable MyVipVM viewModel);

  @Nullable
  public MyVipVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterMyVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the two-argument deprecated overload, which inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterMyVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMyVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent. When it is false, parent
    // is only used to size the root's layout params.
    return ViewDataBinding.<TheaterMyVipActivityBinding>inflateInternal(inflater, R.layout.theater_my_vip_activity, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TheaterMyVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterMyVipActivityBinding>inflateInternal(inflater, R.layout.theater_my_vip_activity, null, false, component);
  }

  public static TheaterMyVipActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated theater_my_vip_activity layout, because the layout
    // id is fixed in the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterMyVipActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding for this layout id, so it is narrowed to
    // this type here.
    return (TheaterMyVipActivityBinding)bind(component, view, R.layout.theater_my_vip_activity);
  }
}
