/*
 * Typed handle for the settings screen layout. It exposes a title bar, three SuperTextView entries
 * and two plain View lines, and keeps an optional BaseViewModel in the @Bindable mViewModel field.
 * The constructor sets all six views once. MainSettingLayoutBindingImpl passes them in the
 * parameter order shown, which differs from the field order. The bind and inflate overloads name
 * main_setting_layout and default to DataBindingUtil's component.
 */
package com.alreno.game.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.alreno.game.main.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class MainSettingLayoutBinding extends ViewDataBinding {

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final SuperTextView tvContractWe;

  @NonNull
  public final SuperTextView tvPrivacyPolicy;

  @NonNull
  public final SuperTextView tvServeAgreement;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The parameter order is title bar, then the three text entries, then the two lines, and the
   * implementation's casts must match it.
   */
  protected MainSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, SuperTextView tvContractWe, SuperTextView tvPrivacyPolicy,
      SuperTextView tvServeAgreement, View line1, View line2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvContractWe = tvContractWe;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServeAgreement = tvServeAgreement;
    this.line1 = line1;
    this.line2 = line2;
  }

  /**
   * The implementation only stores the model, so changing it updates no view.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public static MainSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from main_setting_layout, and the cast narrows the general
    // binding the base method returns.
    return (MainSettingLayoutBinding)bind(component, view, R.layout.main_setting_layout);
  }

  @Deprecated
  @NonNull
  public static MainSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSettingLayoutBinding>inflateInternal(inflater, R.layout.main_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainSettingLayoutBinding>inflateInternal(inflater, R.layout.main_setting_layout, null, false, component);
  }
}
