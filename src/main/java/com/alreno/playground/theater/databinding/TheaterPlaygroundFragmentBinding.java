/*
 * Declares the two bound views of the theater_playground_fragment layout, a CustomRecycleView and
 * a SmartRefreshLayout, along with the static inflate and bind entry points. The constructor
 * stores each view twice, under recycleView and crv and under refreshLayout and srl, so both names
 * always refer to the same object. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated ones, which call inflateInternal or the
 * inherited bind with this layout id. The view model is kept in a protected @Bindable field that
 * the subclass's setViewModel fills.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.PlaygroundVM;

public abstract class TheaterPlaygroundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CustomRecycleView crv;

  @Bindable
  protected PlaygroundVM viewModel;

  /**
   * The subclass passes bindings[2] as the recycler and bindings[1] as the refresh layout, in that
   * order, so the two parameters must not be swapped.
   */
  protected TheaterPlaygroundFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomRecycleView recycleView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.srl = refreshLayout;
    this.crv = recycleView;
  }

  public abstract void setViewModel(@Nullable PlaygroundVM viewModel);

  @Nullable
  public PlaygroundVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterPlaygroundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterPlaygroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPlaygroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TheaterPlaygroundFragmentBinding>inflateInternal(inflater, R.layout.theater_playground_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TheaterPlaygroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and is not attached, so the caller has to add the
    // root to a container itself.
    return ViewDataBinding.<TheaterPlaygroundFragmentBinding>inflateInternal(inflater, R.layout.theater_playground_fragment, null, false, component);
  }

  public static TheaterPlaygroundFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterPlaygroundFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of this layout, and the ViewDataBinding that the inherited bind
    // returns is narrowed to this type.
    return (TheaterPlaygroundFragmentBinding)bind(component, view, R.layout.theater_playground_fragment);
  }
}
