/*
 * Binds one recharge-package row to a VipPayItemVM. The row's selectable view is marked selected
 * when the row's package id matches the parent view model's current selection, and clicks on the
 * root run the item's command. Pending work is kept as bits in mDirtyFlags under
 * synchronized(this): 0x1 comes from the watched currentSelected field, 0x2 from setViewModel, and
 * 0x4 from invalidateAll. Each source requests a rebind, and executeBindings consumes the bits and
 * touches only the views they affect.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class TheaterItemVipRechargeLayoutBindingImpl extends TheaterItemVipRechargeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views without expressions are mapped by id, into slots 3 to 5. The root
        // and the two views carrying expressions (slots 0 to 2) are located through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_discount, 3);
        sViewsWithIds.put(R.id.tv_recharge_package_time, 4);
        sViewsWithIds.put(R.id.tv_rmb, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterItemVipRechargeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, tagged views 1 and 2, id-mapped views 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TheaterItemVipRechargeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // One observable slot. Index 0 is used by updateRegistration and by onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags served only to find these views, so they are reset after capture.
        this.bottomLineView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectableView.setTag(null);
        setRootTag(root);
        // The first full bind. It overwrites the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment discards other pending bits, which is harmless because 0x4
                // satisfies all three masks used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or field change until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel returns false without changing state.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.item.VipPayItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.VipPayItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read both the click command and the selection match again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched observable; other slots return false.
                return onChangeViewModelParentViewModelCurrentSelected((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.VipConfBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelParentViewModelCurrentSelected(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.VipConfBean> ViewModelParentViewModelCurrentSelected, int fieldId) {
        // Only BR._all sets 0x1. Other field ids are ignored and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a change made during view updates raises new bits
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelVipPayId = null;
        BindingCommand viewModelOnItemCommand = null;
        java.lang.String ViewModelParentViewModelCurrentSelectedVipPayId = null;
        boolean viewModelIsVipEqViewModelParentViewModelCurrentSelectedVipPayId = false;
        com.alreno.playground.theater.viewmodel.item.VipPayItemVM viewModel = this.viewModel;
        com.alreno.playground.theater.viewmodel.item.VipPayBaseViewModel ViewModelParentViewModel = null;
        com.alreno.playground.theater.bean.VipConfBean ViewModelVipPay = null;
        com.alreno.playground.theater.bean.VipConfBean ViewModelParentViewModelCurrentSelected = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.VipConfBean> ViewModelParentViewModelCurrentSelected1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Skipped when only 0x1 is set (0x1 & 0x6 = 0). A selection change alone then
                // neither rereads nor reapplies the click command.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.OnItemCommand
                        viewModelOnItemCommand = viewModel.getOnItemCommand();
                    }
                }


                // A null viewModel leaves the item, the parent, and both ids null.
                if (viewModel != null) {
                    // read viewModel.vipPay
                    ViewModelVipPay = viewModel.getVipPay();
                    // read viewModel.parentViewModel
                    ViewModelParentViewModel = viewModel.getParentViewModel();
                }


                if (ViewModelVipPay != null) {
                    // read viewModel.vipPay.id
                    ViewModelVipPayId = ViewModelVipPay.getId();
                }
                if (ViewModelParentViewModel != null) {
                    // read viewModel.parentViewModel.currentSelected
                    ViewModelParentViewModelCurrentSelected1 = ViewModelParentViewModel.getCurrentSelected();
                }

                // Moves the slot 0 listener to the parent's current field, or removes it when that
                // field is null, so later updates to the field set 0x1.
                updateRegistration(0, ViewModelParentViewModelCurrentSelected1);


                if (ViewModelParentViewModelCurrentSelected1 != null) {
                    // read viewModel.parentViewModel.currentSelected.get()
                    ViewModelParentViewModelCurrentSelected = ViewModelParentViewModelCurrentSelected1.get();
                }


                if (ViewModelParentViewModelCurrentSelected != null) {
                    // read viewModel.parentViewModel.currentSelected.get().id
                    ViewModelParentViewModelCurrentSelectedVipPayId = ViewModelParentViewModelCurrentSelected.getId();
                }


                // read viewModel.vipPay.id == viewModel.parentViewModel.currentSelected.get().id
                viewModelIsVipEqViewModelParentViewModelCurrentSelectedVipPayId = (ViewModelVipPayId) == (ViewModelParentViewModelCurrentSelectedVipPayId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Bits 0x2 or 0x4 apply the command to the root. A null viewModel gives a null
            // command.
            ViewAdapter.onClickCommand(this.rootLayout, viewModelOnItemCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Refreshed for any bit, since the result depends on both the item and the parent's
            // selection.
            this.selectableView.setSelected(viewModelIsVipEqViewModelParentViewModelCurrentSelectedVipPayId);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full pass runs this. The call uses fixed arguments and no variable.
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setBottomLine(this.bottomLineView, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.parentViewModel.currentSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
