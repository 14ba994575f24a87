/*
 * Declares the binding for the playground banner item layout: a CardView holding an XBanner, plus
 * a PlaygroundTopConfigItemVM slot that a subclass fills through setItemViewModel. The static
 * inflate overloads fall back to DataBindingUtil's default component and end in inflateInternal
 * with R.layout.theater_item_playground_banner_layout. bind attaches to a view that is already
 * inflated.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.xbanner.XBanner;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigItemVM;

public abstract class TheaterItemPlaygroundBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final XBanner banner;

  /**
   * This field has no m prefix, unlike the player bindings. getItemViewModel returns it as last
   * stored, which can be null.
   */
  @Bindable
  protected PlaygroundTopConfigItemVM itemViewModel;

  /**
   * The card and the banner are assigned once and never replaced, because the fields are final.
   */
  protected TheaterItemPlaygroundBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, XBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.banner = banner;
  }

  public abstract void setItemViewModel(@Nullable PlaygroundTopConfigItemVM itemViewModel);

  @Nullable
  public PlaygroundTopConfigItemVM getItemViewModel() {
    return itemViewModel;
  }

  @NonNull
  public static TheaterItemPlaygroundBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemPlaygroundBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemPlaygroundBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<TheaterItemPlaygroundBannerLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TheaterItemPlaygroundBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<TheaterItemPlaygroundBannerLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_banner_layout, null, false, component);
  }

  public static TheaterItemPlaygroundBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemPlaygroundBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TheaterItemPlaygroundBannerLayoutBinding)bind(component, view, R.layout.theater_item_playground_banner_layout);
  }
}
