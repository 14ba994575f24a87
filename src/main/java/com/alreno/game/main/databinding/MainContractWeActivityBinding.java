/*
 * Gives typed access to the main_contract_we_activity layout through a title bar field and a slot
 * for a view model. Callers either bind an already-inflated view or inflate the layout. Each short
 * overload supplies DataBindingUtil's default component and forwards to a deprecated longer
 * overload, which hands the layout id to ViewDataBinding. setViewModel is abstract, so storing the
 * model and rebinding are left to a subclass.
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

import com.brimeto.base.ui.widget.CommonTitleBar;
import com.alreno.game.main.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Contact screen: a title bar over static text.
 */
public abstract class MainContractWeActivityBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the view the subclass found in the layout.
   */
  @NonNull
  public final CommonTitleBar ctbTitle;

  /**
   * Backing field that getViewModel returns; only a subclass assigns it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for this layout.
   */
  protected MainContractWeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public static MainContractWeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainContractWeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainContractWeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_contract_we_activity.
    return (MainContractWeActivityBinding)bind(component, view, R.layout.main_contract_we_activity);
  }

  @Deprecated
  @NonNull
  public static MainContractWeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainContractWeActivityBinding>inflateInternal(inflater, R.layout.main_contract_we_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainContractWeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainContractWeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned root
    // is not attached to anything.
    return ViewDataBinding.<MainContractWeActivityBinding>inflateInternal(inflater, R.layout.main_contract_we_activity, null, false, component);
  }
}
