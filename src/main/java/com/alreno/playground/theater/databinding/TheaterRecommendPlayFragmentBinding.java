/*
 * Declares the recommend-play fragment layout's refresh layout and RecyclerView together with a
 * bindable RecommendPlayVM. The subclass supplies the views and implements setViewModel, which
 * stores the model in mViewModel for getViewModel to return.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterRecommendPlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setViewModel runs; getViewModel returns it exactly as stored.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.RecommendPlayVM mViewModel;

  protected TheaterRecommendPlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.RecommendPlayVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.RecommendPlayVM getViewModel() {
    return mViewModel;
  }
}
