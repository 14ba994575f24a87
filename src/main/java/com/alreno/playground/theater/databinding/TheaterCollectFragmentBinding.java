/*
 * Exposes the collect screen's title bar, refresh layout and RecyclerView as final fields and
 * holds its CollectVM. Here the list view is public, so the screen can configure it directly.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TheaterCollectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.brimeto.base.ui.widget.CommonTitleBar titleBar;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.CollectVM mViewModel;

  /**
   * Parameters arrive as title bar, then refresh layout, then list, and a subclass must pass its
   * views in that order.
   */
  protected TheaterCollectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brimeto.base.ui.widget.CommonTitleBar titleBar, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.srl = srl;
    this.rv = rv;
  }

  /**
   * Left for a subclass to store the model and apply it to the views.
   */
  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.CollectVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.CollectVM getViewModel() {
    return mViewModel;
  }
}
