/*
 * Declares the typed binding for the playground menu layout. It holds one CustomRecycleView and a
 * bindable menu model, and the generated subclass supplies the model's setter. The static inflate
 * and bind overloads end in ViewDataBinding.inflateInternal or bind with the menu layout resource,
 * and the default binding component is filled in when none is given.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.CustomRecycleView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemVM;

public abstract class TheaterItemPlaygroundMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView menuRecyclerView;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final CustomRecycleView crv;

  @Bindable
  protected PlaygroundTopConfigMenuItemVM itemViewModel;

  protected TheaterItemPlaygroundMenuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomRecycleView menuRecyclerView) {
    // The single view is passed in already resolved, and the local field count goes to the base
    // class for its observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRecyclerView = menuRecyclerView;
    // crv gets the same CustomRecycleView instance as menuRecyclerView, so both fields reach one
    // view.
    this.crv = menuRecyclerView;
  }

  public abstract void setItemViewModel(@Nullable PlaygroundTopConfigMenuItemVM itemViewModel);

  @Nullable
  public PlaygroundTopConfigMenuItemVM getItemViewModel() {
    return itemViewModel;
  }

  @NonNull
  public static TheaterItemPlaygroundMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemPlaygroundMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundMenuLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_menu_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, layout parameters from a container are not applied to the
    // inflated root.
    return ViewDataBinding.<TheaterItemPlaygroundMenuLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_menu_layout, null, false, component);
  }

  public static TheaterItemPlaygroundMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemPlaygroundMenuLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given the menu layout id, and the cast assumes the view came from that
    // layout.
    return (TheaterItemPlaygroundMenuLayoutBinding)bind(component, view, R.layout.theater_item_playground_menu_layout);
  }
}
