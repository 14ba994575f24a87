/*
 * Declares the typed binding for the playground menu item layout. It exposes an icon ImageView, a
 * title TextView and a bindable item model, and the generated subclass supplies the model's
 * setter. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with the menu item layout resource, and the default binding component is filled in when none is
 * given.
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

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM;

public abstract class TheaterItemPlaygroundMenuItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @Bindable
  protected PlaygroundTopConfigMenuItemItemVM viewModel;

  /**
   * The views arrive already resolved from the layout, and the local field count is passed on so
   * the base class can size its observable registrations.
   */
  protected TheaterItemPlaygroundMenuItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemIcon, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  public abstract void setViewModel(@Nullable PlaygroundTopConfigMenuItemItemVM viewModel);

  @Nullable
  public PlaygroundTopConfigMenuItemItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemPlaygroundMenuItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemPlaygroundMenuItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundMenuItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundMenuItemLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_menu_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundMenuItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundMenuItemLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_menu_item_layout, null, false, component);
  }

  public static TheaterItemPlaygroundMenuItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemPlaygroundMenuItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given the menu item layout id, and the cast assumes the view was inflated
    // from that layout.
    return (TheaterItemPlaygroundMenuItemLayoutBinding)bind(component, view, R.layout.theater_item_playground_menu_item_layout);
  }
}
