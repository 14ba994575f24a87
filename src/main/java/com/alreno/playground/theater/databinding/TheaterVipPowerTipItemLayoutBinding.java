/*
 * Exposes the icon and close-button ImageViews of the VIP power tip item layout, both passed in by
 * the subclass after it maps the layout; no bindable variable is declared.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterVipPowerTipItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView closeButton;

  protected TheaterVipPowerTipItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.closeButton = closeButton;
  }
}
