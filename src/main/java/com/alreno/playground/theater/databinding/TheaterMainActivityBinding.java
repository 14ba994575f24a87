/*
 * Declares the typed view references and the MainVM variable for the theater_main_activity layout.
 * Its static inflate and bind entry points hand the layout id to ViewDataBinding and cast the
 * result. The overloads without a component argument pass the default binding component on to the
 * deprecated overloads, which do the work. A concrete subclass supplies setViewModel and passes
 * the mapped views into the constructor.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.NoScrollViewPager;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.MainVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * This class holds all view bindings to reference the views with id's.
 */
public abstract class TheaterMainActivityBinding extends ViewDataBinding {

  /**
   * The variable to bind
   */
  @Bindable
  protected MainVM viewModel;

  /**
   * A reference to the android:id="@+id/*"
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView signInButton;

  @NonNull
  public final MagicIndicator pagerBottomTab;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final ImageView ivSignIn;

  protected TheaterMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView signInButton, MagicIndicator bottomTabIndicator,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.signInButton = signInButton;
    // pagerBottomTab receives the bottomTabIndicator parameter; the parameter position, not the
    // name, decides which view lands in which field.
    this.pagerBottomTab = bottomTabIndicator;
    this.viewPager = viewPager;
    // ivSignIn gets the same ImageView as signInButton, so both fields name one view.
    this.ivSignIn = signInButton;
  }

  /**
   * Use this to inflate bindings.
   */
  @NonNull
  public static TheaterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this to inflate bindings.
   */
  @NonNull
  public static TheaterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the model last stored by setViewModel, or null before any was set.
   */
  @Nullable
  public MainVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable MainVM viewModel);

  /**
   * Use this to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static TheaterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding class registered for
    // R.layout.theater_main_activity.
    return (TheaterMainActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.theater_main_activity, null, false, component);
  }

  /**
   * Use this to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static TheaterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (TheaterMainActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.theater_main_activity, parent, attachToParent, component);
  }

  /**
   * Binds views to R.id.*
   */
  public static TheaterMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds views to R.id.*
   */
  @Deprecated
  public static TheaterMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a theater_main_activity layout; ViewDataBinding.bind
    // picks the binding class from the layout id.
    return (TheaterMainActivityBinding) ViewDataBinding.bind(component, view, R.layout.theater_main_activity);
  }
}
