/*
 * Abstract typed binding for R.layout.main_activity_main. It holds final references to the
 * layout's eight views plus a view-model field, and its static methods inflate or bind that layout
 * and cast the result to this type. The concrete subclass finds the views and passes them in
 * through the protected constructor. The non-deprecated bind and inflate overloads pass
 * DataBindingUtil's default component to the deprecated ones, so every path ends in
 * ViewDataBinding.bind or inflateInternal with this layout id.
 */
package com.alreno.game.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alreno.game.main.R;
import com.alreno.game.main.viewmodel.MainVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Home screen: article-type tabs over a pager, a "mine" label and four entry images.
 */
public abstract class MainActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final TextView mineLabel;

  @NonNull
  public final ImageView novelImage;

  @NonNull
  public final ImageView playGameImage;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final ImageView weatherImage;

  /**
   * Written only by the subclass's setViewModel; stays null until a model is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected MainVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views arrive already
   * located, in this parameter order rather than in their slot order.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendarImage, ConstraintLayout cl, MagicIndicator mi, TextView mineLabel,
      ImageView novelImage, ImageView playGameImage, ViewPager vp, ImageView weatherImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarImage = calendarImage;
    this.cl = cl;
    this.mi = mi;
    this.mineLabel = mineLabel;
    this.novelImage = novelImage;
    this.playGameImage = playGameImage;
    this.vp = vp;
    this.weatherImage = weatherImage;
  }

  /**
   * Abstract so the generated subclass decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainVM viewModel);

  @Nullable
  public MainVM getViewModel() {
    return mViewModel;
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the generic binding built for this layout id.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies the
    // root view's layout params.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is neither attached nor given container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the new view hierarchy stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }
}
