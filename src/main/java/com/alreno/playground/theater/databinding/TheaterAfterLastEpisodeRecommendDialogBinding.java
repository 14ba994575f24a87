/*
 * Exposes the recommendation dialog's watch button as a final field set by the subclass
 * constructor; the layout declares no variables, so there is no view model getter or setter.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterAfterLastEpisodeRecommendDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.coorchice.library.SuperTextView stvWatchRightNow;

  protected TheaterAfterLastEpisodeRecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.coorchice.library.SuperTextView stvWatchRightNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvWatchRightNow = stvWatchRightNow;
  }
}
