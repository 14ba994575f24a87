/*
 * Declares the typed view fields and the view-model slot for the player-control layout, together
 * with the static inflate and bind entry points that produce a binding for it. The inflate
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, and those call inflateInternal with R.layout.theater_item_player_controll_layout. bind
 * works on a view that is already inflated, and a subclass supplies setViewModel and the binding
 * logic.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;

public abstract class TheaterItemPlayerControllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView pursueWatchView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView nameView;

  /**
   * Holds the view model last passed to the subclass's setViewModel; getViewModel returns it as
   * stored, which can be null.
   */
  @Bindable
  protected PlayControlItemVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register.
   */
  protected TheaterItemPlayerControllLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FrameLayout videoContainer,
      SeekBar seekBar, TextView pursueWatchView, TextView shareView, TextView descView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.videoContainer = videoContainer;
    this.seekBar = seekBar;
    this.pursueWatchView = pursueWatchView;
    this.shareView = shareView;
    this.descView = descView;
    this.nameView = nameView;
  }

  public abstract void setViewModel(@Nullable PlayControlItemVM viewModel);

  @Nullable
  public PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterItemPlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemPlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemPlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlayerControllLayoutBinding>inflateInternal(inflater, R.layout.theater_item_player_controll_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TheaterItemPlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated unattached.
    return ViewDataBinding.<TheaterItemPlayerControllLayoutBinding>inflateInternal(inflater, R.layout.theater_item_player_controll_layout, null, false, component);
  }

  public static TheaterItemPlayerControllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemPlayerControllLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (TheaterItemPlayerControllLayoutBinding)bind(component, view, R.layout.theater_item_player_controll_layout);
  }
}
