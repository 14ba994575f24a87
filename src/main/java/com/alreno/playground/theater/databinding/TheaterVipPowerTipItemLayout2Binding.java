/*
 * Exposes the single icon ImageView of the second VIP power tip item layout, handed in by the
 * subclass after mapping; no bindable variable is declared.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterVipPowerTipItemLayout2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  protected TheaterVipPowerTipItemLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
