/*
 * Exposes the views of the theater_charge_dialog layout as typed final fields and keeps the
 * RechargeDialogVM that feeds them. The static inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a view already inflated from it. The overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil's default component. A
 * concrete subclass supplies setViewModel, while getViewModel only returns the stored field, so it
 * yields null until a model has been set.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brimeto.base.ui.widget.CustomRecycleView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.RechargeDialogVM;

public abstract class TheaterChargeDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView rechargeRecyclerView;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final SuperTextView gotoVipButton;

  @NonNull
  public final TextView accountBalanceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vipTipText;

  @NonNull
  public final TextView wechatLabel;

  @NonNull
  public final View vipTipBackground;

  @Bindable
  protected RechargeDialogVM viewModel;

  /**
   * Only stores views that the caller has already resolved, in parameter order. _localFieldCount
   * tells the ViewDataBinding base how many observable slots the subclass will register; the
   * concrete class passes 5.
   */
  protected TheaterChargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView rechargeRecyclerView, Group vipGroup, SuperTextView gotoVipButton,
      TextView accountBalanceText, TextView titleText, TextView vipTipText, TextView wechatLabel,
      View vipTipBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeRecyclerView = rechargeRecyclerView;
    this.vipGroup = vipGroup;
    this.gotoVipButton = gotoVipButton;
    this.accountBalanceText = accountBalanceText;
    this.titleText = titleText;
    this.vipTipText = vipTipText;
    this.wechatLabel = wechatLabel;
    this.vipTipBackground = vipTipBackground;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable RechargeDialogVM viewModel);

  @Nullable
  public RechargeDialogVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterChargeDialogBinding>inflateInternal(inflater, R.layout.theater_charge_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterChargeDialogBinding>inflateInternal(inflater, R.layout.theater_charge_dialog, null, false, component);
  }

  /**
   * The view must have been inflated from theater_charge_dialog, because that layout id decides
   * which binding is built for it.
   */
  public static TheaterChargeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterChargeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterChargeDialogBinding)bind(component, view, R.layout.theater_charge_dialog);
  }
}
