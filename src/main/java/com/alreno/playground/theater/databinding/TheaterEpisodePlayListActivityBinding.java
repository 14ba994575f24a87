/*
 * Base binding for an episode play-list screen. It exposes a SmartRefreshLayout, a RecyclerView
 * and a SuperTextView, and keeps a bindable EpisodePlayListVM. Subclasses implement setViewModel
 * to store the model and trigger a rebind, and getViewModel returns the stored model or null.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterEpisodePlayListActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.coorchice.library.SuperTextView stvGuideTop;

  @Bindable
  protected com.alreno.playground.theater.viewmodel.EpisodePlayListVM mViewModel;

  /**
   * The three views are stored as received; the subclass supplies them from slots 1, 2 and 3 of
   * its bindings array.
   */
  protected TheaterEpisodePlayListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, androidx.recyclerview.widget.RecyclerView recyclerView, com.coorchice.library.SuperTextView stvGuideTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.recyclerView = recyclerView;
    this.stvGuideTop = stvGuideTop;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.EpisodePlayListVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.EpisodePlayListVM getViewModel() {
    return mViewModel;
  }
}
