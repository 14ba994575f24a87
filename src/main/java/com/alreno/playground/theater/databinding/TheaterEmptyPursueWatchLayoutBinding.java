/*
 * Declares the typed binding for the empty pursue-watch layout, which holds one SuperTextView and
 * no bindable variables. Each static inflate or bind overload ends in a ViewDataBinding call tied
 * to R.layout.theater_empty_pursue_watch_layout.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.R;

public abstract class TheaterEmptyPursueWatchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView stvEmpty;

  /**
   * Keeps only the view reference; the local field count comes from the concrete binding.
   */
  protected TheaterEmptyPursueWatchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView stvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvEmpty = stvEmpty;
  }

  @NonNull
  public static TheaterEmptyPursueWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterEmptyPursueWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterEmptyPursueWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<TheaterEmptyPursueWatchLayoutBinding>inflateInternal(inflater, R.layout.theater_empty_pursue_watch_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterEmptyPursueWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<TheaterEmptyPursueWatchLayoutBinding>inflateInternal(inflater, R.layout.theater_empty_pursue_watch_layout, null, false, component);
  }

  public static TheaterEmptyPursueWatchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterEmptyPursueWatchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout. The created binding is cast to this type.
    return (TheaterEmptyPursueWatchLayoutBinding)bind(component, view, R.layout.theater_empty_pursue_watch_layout);
  }
}
