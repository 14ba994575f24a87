/*
 * Base binding for a screen with a FrameLayout title bar, a MagicIndicator and a ViewPager, plus a
 * bindable PlaygroundHomeVM. A subclass passes the three views to the constructor in that order
 * and implements setViewModel; getViewModel returns the stored model, or null before one is set.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterPlaygroundHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout titleBar;

  /**
   * The net.lucode.hackware MagicIndicator; this class does not connect it to vp.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator mi;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  @Bindable
  protected com.alreno.playground.theater.viewmodel.PlaygroundHomeVM mViewModel;

  protected TheaterPlaygroundHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout titleBar, net.lucode.hackware.magicindicator.MagicIndicator mi, androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.mi = mi;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.PlaygroundHomeVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.PlaygroundHomeVM getViewModel() {
    return mViewModel;
  }
}
