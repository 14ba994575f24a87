/*
 * Declares the typed binding for the watching item layout: eight child views as public final
 * fields and a bindable PursueWatchItemVM. Every static inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.theater_collect_item_watching_layout. setItemViewModel is
 * left abstract; the concrete binding implements it and owns the dirty flags and rebinding.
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
import com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM;

public abstract class TheaterCollectItemWatchingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvVipTag;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPublishCount;

  @NonNull
  public final TextView tvUpdatedLabel;

  @NonNull
  public final TextView tvDramaNum;

  @NonNull
  public final TextView tvWatchedLabel;

  /**
   * Written by the subclass setter. It stays null until one is set, and the getter returns it as
   * is.
   */
  @Bindable
  protected PursueWatchItemVM itemViewModel;

  /**
   * The subclass casts each view out of its mapped array and passes it here. _localFieldCount is
   * the number of observables it can register.
   */
  protected TheaterCollectItemWatchingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, TextView tvVipTag, ImageView ivMore,
      TextView tvTitle, TextView tvPublishCount, TextView tvUpdatedLabel, TextView tvDramaNum,
      TextView tvWatchedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvVipTag = tvVipTag;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
    this.tvPublishCount = tvPublishCount;
    this.tvUpdatedLabel = tvUpdatedLabel;
    this.tvDramaNum = tvDramaNum;
    this.tvWatchedLabel = tvWatchedLabel;
  }

  public abstract void setItemViewModel(@Nullable PursueWatchItemVM itemViewModel);

  @Nullable
  public PursueWatchItemVM getItemViewModel() {
    return itemViewModel;
  }

  @NonNull
  public static TheaterCollectItemWatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterCollectItemWatchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectItemWatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step. With attachToRoot false, the view is
    // returned without being added to root.
    return ViewDataBinding.<TheaterCollectItemWatchingLayoutBinding>inflateInternal(inflater, R.layout.theater_collect_item_watching_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterCollectItemWatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root is not attached anywhere and gets no layout params
    // from a parent.
    return ViewDataBinding.<TheaterCollectItemWatchingLayoutBinding>inflateInternal(inflater, R.layout.theater_collect_item_watching_layout, null, false, component);
  }

  public static TheaterCollectItemWatchingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCollectItemWatchingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast assumes that the binding created
    // for it is this type.
    return (TheaterCollectItemWatchingLayoutBinding)bind(component, view, R.layout.theater_collect_item_watching_layout);
  }
}
