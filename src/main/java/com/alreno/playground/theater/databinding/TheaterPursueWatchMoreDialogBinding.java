/*
 * Holds the two text views of the pursue-watch more dialog layout, handed in by the implementing
 * subclass after it maps the inflated tree; no bindable variable is declared, so no view model is
 * carried.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterPursueWatchMoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView watchMoreButton;

  @NonNull
  public final android.widget.TextView closeButton;

  protected TheaterPursueWatchMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView watchMoreButton, android.widget.TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchMoreButton = watchMoreButton;
    this.closeButton = closeButton;
  }
}
