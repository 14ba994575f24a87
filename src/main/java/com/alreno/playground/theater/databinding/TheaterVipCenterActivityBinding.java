/*
 * Declares the view handles and the VipCenterVM variable for the VIP center screen layout. It also
 * provides static factories that inflate or bind that layout and return the concrete subclass the
 * data binding framework creates for it. The subclass fills every final view field through the
 * protected constructor and implements setViewModel. Screen code reads the fields and sets the
 * view model, and the subclass then turns view model changes into view updates.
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
import com.alreno.playground.theater.viewmodel.VipCenterVM;

public abstract class TheaterVipCenterActivityBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setViewModel, which getViewModel returns; it is null until a
   * model is set.
   */
  @Bindable
  protected VipCenterVM mViewModel;

  @NonNull
  public final CustomRecycleView payItemsList;
  @NonNull
  public final CustomRecycleView powerItemsList;
  @NonNull
  public final CustomRecycleView theaterItemsList;
  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final SuperTextView stvRechargeVip;

  /**
   * The sixteen view arguments must arrive in this order, because the subclass passes them by
   * position from its bindings array. _localFieldCount is the number of observable slots the
   * subclass watches.
   */
  protected TheaterVipCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView payItemsList, CustomRecycleView powerItemsList,
      CustomRecycleView theaterItemsList, CommonTitleBar titleBar, ImageView nameBgImage,
      ImageView vipTagImage, SuperTextView avatarView, SuperTextView rechargeButton,
      TextView contractText, TextView nickNameText, TextView vipDescText, TextView helpText,
      TextView helpCenterLabel, TextView vipOwnLabel, TextView vipPowerLabel, View topBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payItemsList = payItemsList;
    this.powerItemsList = powerItemsList;
    this.theaterItemsList = theaterItemsList;
    this.titleBar = titleBar;
    this.nameBgImage = nameBgImage;
    this.ivVipTag = vipTagImage;
    this.avatarView = avatarView;
    this.rechargeButton = rechargeButton;
    this.contractText = contractText;
    this.tvNickName = nickNameText;
    this.tvVipDesc = vipDescText;
    this.helpText = helpText;
    this.helpCenterLabel = helpCenterLabel;
    this.vipOwnLabel = vipOwnLabel;
    this.vipPowerLabel = vipPowerLabel;
    this.topBgView = topBgView;
    // Aliases rechargeButton, so a listener or style set through either name acts on the same
    // view.
    this.stvRechargeVip = rechargeButton;
  }

  @NonNull
  public final ImageView nameBgImage;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final SuperTextView avatarView;

  @NonNull
  public final SuperTextView rechargeButton;

  @NonNull
  public final TextView contractText;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView helpCenterLabel;

  @NonNull
  public final TextView vipOwnLabel;

  @NonNull
  public final TextView vipPowerLabel;

  @NonNull
  public final View topBgView;

  /**
   * The implementation stores the model and requests a rebind. Passing null makes the next pass
   * bind null lists and null click commands.
   */
  public abstract void setViewModel(@Nullable VipCenterVM viewModel);

  @Nullable
  public VipCenterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent, so the root's XML layout parameters are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.theater_vip_center_activity and returns the binding the
    // framework creates for that layout.
    return ViewDataBinding.<TheaterVipCenterActivityBinding>inflateInternal(inflater, R.layout.theater_vip_center_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterVipCenterActivityBinding>inflateInternal(inflater, R.layout.theater_vip_center_activity, null, false, component);
  }

  public static TheaterVipCenterActivityBinding bind(@NonNull View view) {
    // Binds a view hierarchy that was already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipCenterActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the framework returned a binding created for this layout id.
    return (TheaterVipCenterActivityBinding)bind(component, view, R.layout.theater_vip_center_activity);
  }
}
