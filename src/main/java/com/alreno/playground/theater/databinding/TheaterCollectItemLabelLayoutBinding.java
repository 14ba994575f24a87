/*
 * Base binding for a label item layout. It exposes its single TextView, tvLabel, as a public final
 * reference and declares no bound variables, so any text is set on that view directly.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterCollectItemLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLabel;

  protected TheaterCollectItemLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }
}
