/*
 * Exposes the views of one category list row, from cover image to tag container, as final fields,
 * and holds the row's CategoryListItemVM. The row model is set through setItemViewModel, and the
 * row's content is reached through the public view fields.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterCategoryListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPlayCover;

  @NonNull
  public final com.coorchice.library.SuperTextView stvRankTag;

  @NonNull
  public final android.widget.TextView tvPlayName;

  @NonNull
  public final android.widget.LinearLayout llTagContainer;

  /**
   * Set through setItemViewModel and read back by getItemViewModel; it stays null until a row
   * model is set.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.CategoryListItemVM mItemViewModel;

  /**
   * Parameter order matches slots 1 to 4 in the subclass's bindings array.
   */
  protected TheaterCategoryListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPlayCover, com.coorchice.library.SuperTextView stvRankTag, android.widget.TextView tvPlayName, android.widget.LinearLayout llTagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayCover = ivPlayCover;
    this.stvRankTag = stvRankTag;
    this.tvPlayName = tvPlayName;
    this.llTagContainer = llTagContainer;
  }

  public abstract void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.CategoryListItemVM itemViewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.CategoryListItemVM getItemViewModel() {
    return mItemViewModel;
  }
}
