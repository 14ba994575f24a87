/*
 * Base binding for a watch-record item. It exposes six views as public final references: a Group,
 * a SuperTextView, the cover ImageView and three TextViews. It holds no bound variable, so
 * anything shown on these views is set through the references.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterCollectItemWatchRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Group gpMask;

  @NonNull
  public final com.coorchice.library.SuperTextView ivMask;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.TextView stvVipTag;

  @NonNull
  public final android.widget.TextView tvMoreRecord;

  @NonNull
  public final android.widget.TextView tvTheaterName;

  /**
   * The views arrive in the order the subclass reads them from its bindings array, and each one is
   * stored unchanged.
   */
  protected TheaterCollectItemWatchRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Group gpMask, com.coorchice.library.SuperTextView ivMask, android.widget.ImageView coverImage, android.widget.TextView stvVipTag, android.widget.TextView tvMoreRecord, android.widget.TextView tvTheaterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpMask = gpMask;
    this.ivMask = ivMask;
    this.coverImage = coverImage;
    this.stvVipTag = stvVipTag;
    this.tvMoreRecord = tvMoreRecord;
    this.tvTheaterName = tvTheaterName;
  }
}
