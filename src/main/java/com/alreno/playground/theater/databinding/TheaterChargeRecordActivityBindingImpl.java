/*
 * Binds a ChargeRecordVM to the charge record screen. Its item list, item binding and adapter go
 * to the list view, and its load-more and refresh commands go to the refresh layout listener. A
 * three-bit dirty mask records what changed (0x1 item list, 0x2 model, 0x4 full invalidation).
 * Setters and the list observer set bits and schedule a rebind, and executeBindings clears the
 * mask under the lock and reapplies only the affected targets.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterChargeRecordActivityBindingImpl extends TheaterChargeRecordActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the title bar is found by id, at slot 3. The root, refresh layout and list come from
    // binding tags at slots 0 to 2.
    sViewsWithIds.put(R.id.ctb_title, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.brimeto.base.ui.widget.CustomRecycleView mboundView2;

  public TheaterChargeRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TheaterChargeRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the single observable slot, 0, used for the item list.
    super(bindingComponent, root, 1
        , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The list view has no public field and is reached for binding only through this reference.
    this.mboundView2 = (com.brimeto.base.ui.widget.CustomRecycleView) bindings[2];
    this.mboundView2.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is in both masks below, so invalidation reapplies both the adapter and the refresh
      // listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.alreno.playground.theater.viewmodel.ChargeRecordVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.ChargeRecordVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 is also in both masks, so a new model refreshes the list and the refresh commands.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, and any other id falls through to false.
        return onChangeViewModelObItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelObItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM> ViewModelObItems, int fieldId) {
    // Only BR._all marks the list dirty. Other property ids return false and schedule nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change during this pass sets new bits and gets its own
      // pass.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM> viewModelObItems = null;
    com.alreno.playground.theater.viewmodel.ChargeRecordVM viewModel = this.viewModel;
    com.brimeto.base.adapter.CommonBindingRecyclerAdapter viewModelAdapter = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM> viewModelOnItemBinding = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoadMoreCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;

    if ((dirtyFlags & 0x7L) != 0) {


      // Any bit re-reads the adapter, items and item binding, so a list change (0x1) also fetches
      // the adapter and item binding from the model again.
      if ((dirtyFlags & 0x7L) != 0) {

          if (viewModel != null) {
            // read viewModel.adapter
            viewModelAdapter = viewModel.getAdapter();
            // read viewModel.obItems
            viewModelObItems = viewModel.getObItems();
            // read viewModel.onItemBinding
            viewModelOnItemBinding = viewModel.getOnItemBinding();
          }
          // Called even with null, so a listener on a previous list is removed when the model or
          // list changes.
          updateRegistration(0, viewModelObItems);
      }
      // The commands are read as fields, not through getters, and only on 0x2 or 0x4, since the
      // list bit does not affect them.
      if ((dirtyFlags & 0x6L) != 0) {

          if (viewModel != null) {
            // read viewModel.loadMoreCommand
            viewModelLoadMoreCommand = viewModel.loadMoreCommand;
            // read viewModel.refreshCommand
            viewModelRefreshCommand = viewModel.refreshCommand;
          }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: a mask of 0x1 runs this call but skips refreshListener, since 0x1 & 0x6 is 0.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelOnItemBinding, viewModelObItems, viewModelAdapter, null, null, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The load-more command comes before the refresh command. Both are null when the model is
      // null.
      com.brimeto.base.binding.refreshview.ViewAdapter.refreshListener(this.refreshLayout, viewModelLoadMoreCommand, viewModelRefreshCommand);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.obItems
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
}
