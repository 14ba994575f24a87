/*
 * Holds the VIP power tip dialog's RecyclerView and MagicIndicator, passed in by the subclass once
 * it maps the layout. No bindable variable is declared, so this binding writes no values to them.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterVipPowerTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator mi;

  protected TheaterVipPowerTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, net.lucode.hackware.magicindicator.MagicIndicator mi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.mi = mi;
  }
}
