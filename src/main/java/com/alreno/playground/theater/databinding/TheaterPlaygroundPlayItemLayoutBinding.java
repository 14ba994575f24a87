/*
 * Base binding for a list item with a cover ImageView, a SuperTextView, a name TextView and a
 * LinearLayout container, plus a bindable PlaygroundPlayItemVM whose variable is itemViewModel
 * rather than viewModel. Subclasses implement setItemViewModel, and getItemViewModel returns the
 * stored value.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterPlaygroundPlayItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final com.coorchice.library.SuperTextView stvVipTag;

  @NonNull
  public final android.widget.TextView tvPlayName;

  /**
   * Nothing in this class adds children to this container; any content comes from code that holds
   * the binding.
   */
  @NonNull
  public final android.widget.LinearLayout tagContainer;

  /**
   * Null until setItemViewModel stores a model.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM mItemViewModel;

  /**
   * Views are taken in field order; the types differ at each position, so a swap fails to compile.
   */
  protected TheaterPlaygroundPlayItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage, com.coorchice.library.SuperTextView stvVipTag, android.widget.TextView tvPlayName, android.widget.LinearLayout tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.stvVipTag = stvVipTag;
    this.tvPlayName = tvPlayName;
    this.tagContainer = tagContainer;
  }

  public abstract void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM itemViewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM getItemViewModel() {
    return mItemViewModel;
  }
}
