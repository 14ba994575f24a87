/*
 * Base binding for an episode-choosing fragment. It exposes a CustomRecycleView and keeps a
 * bindable ChooseEpisodeVM. Subclasses implement setViewModel to store the model and schedule a
 * rebind, and getViewModel returns whatever was last stored, which may be null.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterEpisodeChooseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.brimeto.base.ui.widget.CustomRecycleView recycleView;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.ChooseEpisodeVM mViewModel;

  protected TheaterEpisodeChooseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brimeto.base.ui.widget.CustomRecycleView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.ChooseEpisodeVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.ChooseEpisodeVM getViewModel() {
    return mViewModel;
  }
}
