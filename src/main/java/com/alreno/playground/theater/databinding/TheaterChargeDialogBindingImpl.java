/*
 * Copies values from a RechargeDialogVM into the charge dialog's views, driven by a seven-bit
 * dirty mask. Setting the model, or a change in any of five observed fields, ORs a bit into
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears the mask under the
 * object lock, re-reads only the model members whose bits are set, re-registers the observed
 * fields, and updates the list, VIP group, VIP button, balance text and title. Every mask it tests
 * includes 0x20 (model replaced) and 0x40 (full invalidation), so either bit refreshes every
 * target.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterChargeDialogBindingImpl extends TheaterChargeDialogBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the ids of views with no binding expression to fixed slots 6, 7 and 8, so mapBindings
    // can place them in the bindings array next to the tagged views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_wechat_label, 6);
    sViewsWithIds.put(R.id.v_vip_tip_bg, 7);
    sViewsWithIds.put(R.id.tv_recharge_vip_tip, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TheaterChargeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 9-slot array. Slots 0 to 5 are the views whose tags
    // are cleared below, and slots 6 to 8 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TheaterChargeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 5 matches the observable slots 0 to 4 used by updateRegistration. Slot order: 3
    // list, 5 group, 4 VIP button, 2 balance, 1 title, 8 tip text, 6 label, 7 tip background.
    super(bindingComponent, root, 5
        , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (com.coorchice.library.SuperTextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that located these views during mapBindings, now that the views are held in
    // fields.
    this.mboundView0.setTag(null);
    this.rechargeRecyclerView.setTag(null);
    this.vipGroup.setTag(null);
    this.gotoVipButton.setTag(null);
    this.accountBalanceText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills every view, even before a model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x40 is part of every mask in executeBindings. One full
      // pass follows, so earlier bits need not be kept.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a change executeBindings has not yet consumed. The field starts at
      // all ones, so a new instance reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than BR.viewModel, telling the caller the variable is not
    // part of this layout. A matching id with an object of another type throws ClassCastException
    // at the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.alreno.playground.theater.viewmodel.RechargeDialogVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.RechargeDialogVM ViewModel) {
    // The field is written before the bit is set, so the scheduled pass reads the new model. Bit
    // 0x20 then selects every model-derived block.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 items, 1 VIP
    // visibility, 2 balance, 3 title, 4 title visibility. A true result asks the base class for a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelObRechargeItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM>) object, fieldId);
      case 1 :
        return onChangeViewModelObRechargeVipVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelObAccountBalance((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
      case 3 :
        return onChangeViewModelObRechargeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelObTitleVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelObRechargeItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM> ViewModelObRechargeItems, int fieldId) {
    // Only BR._all sets the bit. Any other property id returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObRechargeVipVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelObRechargeVipVisible, int fieldId) {
    // Bit 0x2 appears only in mask 0x62, so a VIP-visibility change reruns the VIP group block
    // alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObAccountBalance(androidx.databinding.ObservableField<android.text.Spanned> ViewModelObAccountBalance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObRechargeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelObRechargeTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 appears only in mask 0x70, so this change touches title visibility but not the title
   * text.
   */
  private boolean onChangeViewModelObTitleVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelObTitleVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask under the lock. A change that arrives during this pass
      // therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The default 0 equals View.VISIBLE, so a null model or null field leaves the VIP group and
    // title shown.
    int viewModelObRechargeVipVisibleGet = 0;
    android.text.Spanned viewModelObAccountBalanceGet = null;
    java.lang.String viewModelObRechargeTitleGet = null;
    // Reads the model once, so every block in this pass works from the same instance.
    com.alreno.playground.theater.viewmodel.RechargeDialogVM viewModel = this.viewModel;
    int viewModelObTitleVisibleGet = 0;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM> viewModelObRechargeBinding = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelObRechargeTitle = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnGotoRechargeVipCommand = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelObTitleVisible = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelObRechargeVipVisible = null;
    androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM> viewModelObRechargeItems = null;
    com.brimeto.base.adapter.CommonBindingRecyclerAdapter rechargeAdapter = null;
    androidx.databinding.ObservableField<android.text.Spanned> viewModelObAccountBalance = null;

    // 0x7f covers all seven bits. With none set, nothing is read or applied.
    if ((dirtyFlags & 0x7fL) != 0) {


      // Example: after setViewModel the mask is 0x20, and 0x20 & 0x61 is nonzero, so the items,
      // item binding and adapter are re-read. A change to the items alone (0x1) matches only this
      // mask.
      if ((dirtyFlags & 0x61L) != 0) {

          if (viewModel != null) {
            // read viewModel.obRechargeItems
            viewModelObRechargeItems = viewModel.getObRechargeItems();
            // read viewModel.obRechargeBinding
            viewModelObRechargeBinding = viewModel.getObRechargeBinding();
            // read viewModel.rechargeAdapter
            rechargeAdapter = viewModel.getRechargeAdapter();
          }
          // Runs even when the value is null, so a listener left on a replaced or removed list is
          // dropped and slot 0 tracks the current one.
          updateRegistration(0, viewModelObRechargeItems);
      }
      if ((dirtyFlags & 0x62L) != 0) {

          if (viewModel != null) {
            // read viewModel.obRechargeVipVisible
            viewModelObRechargeVipVisible = viewModel.getObRechargeVipVisible();
          }
          updateRegistration(1, viewModelObRechargeVipVisible);


          if (viewModelObRechargeVipVisible != null) {
            // read viewModel.obRechargeVipVisible.get()
            viewModelObRechargeVipVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObRechargeVipVisible.get());
          }
      }
      if ((dirtyFlags & 0x64L) != 0) {

          if (viewModel != null) {
            // read viewModel.obAccountBalance
            viewModelObAccountBalance = viewModel.getObAccountBalance();
          }
          updateRegistration(2, viewModelObAccountBalance);


          if (viewModelObAccountBalance != null) {
            // read viewModel.obAccountBalance.get()
            viewModelObAccountBalanceGet = viewModelObAccountBalance.get();
          }
      }
      if ((dirtyFlags & 0x68L) != 0) {

          if (viewModel != null) {
            // read viewModel.obRechargeTitle
            viewModelObRechargeTitle = viewModel.getObRechargeTitle();
          }
          updateRegistration(3, viewModelObRechargeTitle);


          if (viewModelObRechargeTitle != null) {
            // read viewModel.obRechargeTitle.get()
            viewModelObRechargeTitleGet = viewModelObRechargeTitle.get();
          }
      }
      // The click command is not observed, so it is re-read only when the model changes or on full
      // invalidation.
      if ((dirtyFlags & 0x60L) != 0) {

          if (viewModel != null) {
            // read viewModel.onGotoRechargeVipCommand
            viewModelOnGotoRechargeVipCommand = viewModel.getOnGotoRechargeVipCommand();
          }
      }
      if ((dirtyFlags & 0x70L) != 0) {

          if (viewModel != null) {
            // read viewModel.obTitleVisible
            viewModelObTitleVisible = viewModel.getObTitleVisible();
          }
          updateRegistration(4, viewModelObTitleVisible);


          if (viewModelObTitleVisible != null) {
            // read viewModel.obTitleVisible.get()
            viewModelObTitleVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObTitleVisible.get());
          }
      }
    }
    if ((dirtyFlags & 0x61L) != 0) {

      // The item binding, list and adapter are applied together whenever any one of them may have
      // changed.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rechargeRecyclerView, viewModelObRechargeBinding, viewModelObRechargeItems, rechargeAdapter, null, null, null);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      // The Integer is handed straight to setVisibility, so the model must hold View visibility
      // constants.
      this.vipGroup.setVisibility(viewModelObRechargeVipVisibleGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gotoVipButton, viewModelOnGotoRechargeVipCommand, false);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountBalanceText, viewModelObAccountBalanceGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      // Title visibility (0x10) and title text (0x8) use separate bits, so updating one never
      // reapplies the other.
      this.titleText.setVisibility(viewModelObTitleVisibleGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelObRechargeTitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.obRechargeItems
    flag 1 (0x2L): viewModel.obRechargeVipVisible
    flag 2 (0x4L): viewModel.obAccountBalance
    flag 3 (0x8L): viewModel.obRechargeTitle
    flag 4 (0x10L): viewModel.obTitleVisible
    flag 5 (0x20L): viewModel
    flag 6 (0x40L): null
  flag mapping end*/
}
