/*
 * Abstract typed binding for R.layout.main_activity_url_layout, exposing the radio group and the
 * button plus a view-model field. The concrete subclass finds the views and hands them to the
 * protected constructor. Static bind and inflate overloads either supply DataBindingUtil's default
 * component or call ViewDataBinding with this layout id and cast the result, so each path builds
 * the same binding type.
 */
package com.alreno.game.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.game.main.R;
import com.alreno.game.main.viewmodel.UrlEnvironmentViewModel;

/**
 * Environment switch screen: the current environment label, the radio group and the test-APK
 * button.
 */
public abstract class MainActivityUrlLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button catApkButton;

  @NonNull
  public final RadioGroup environmentGroup;

  /**
   * Set through the subclass's setViewModel; null until then, returned unchanged by getViewModel.
   */
  @Bindable
  protected UrlEnvironmentViewModel mViewModel;

  /**
   * Only the two id'd views are public fields; the label and root stay private in the subclass.
   */
  protected MainActivityUrlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button catApkButton, RadioGroup environmentGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catApkButton = catApkButton;
    this.environmentGroup = environmentGroup;
  }

  /**
   * Abstract so the subclass can flag the model change and request a rebind.
   */
  public abstract void setViewModel(@Nullable UrlEnvironmentViewModel viewModel);

  @Nullable
  public UrlEnvironmentViewModel getViewModel() {
    return mViewModel;
  }

  public static MainActivityUrlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityUrlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the generic binding built for this layout id.
    return (MainActivityUrlLayoutBinding)bind(component, view, R.layout.main_activity_url_layout);
  }

  @Deprecated
  @NonNull
  public static MainActivityUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; a non-null root also gives the root view layout
    // params.
    return ViewDataBinding.<MainActivityUrlLayoutBinding>inflateInternal(inflater, R.layout.main_activity_url_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityUrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is neither attached nor given container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must add the returned root to a container.
    return ViewDataBinding.<MainActivityUrlLayoutBinding>inflateInternal(inflater, R.layout.main_activity_url_layout, null, false, component);
  }
}
