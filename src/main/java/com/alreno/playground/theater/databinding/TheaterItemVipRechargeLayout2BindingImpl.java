/*
 * Binds one recharge-package row to a VipPayItemVM. It marks the row's background view selected
 * when the row's package id matches the parent view model's current selection, and it routes row
 * clicks to the item's command. All pending work lives in mDirtyFlags, a bit set guarded by
 * synchronized(this): setViewModel sets 0x2, a change reported by the watched ObservableField sets
 * 0x1 through onFieldChange, and invalidateAll sets 0x4. Each of these requests a rebind, and
 * executeBindings later takes and clears the bits and updates only the views those bits cover.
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
import com.alreno.playground.theater.viewmodel.item.VipPayItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class TheaterItemVipRechargeLayout2BindingImpl extends TheaterItemVipRechargeLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into slots 3 to 5 of the bindings array. Slots 0 to 2 hold the root
        // and the two views with expressions, which are found by their binding tags instead, so
        // they are absent from this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_discount, 3);
        sViewsWithIds.put(R.id.tv_recharge_package_time, 4);
        sViewsWithIds.put(R.id.tv_rmb, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterItemVipRechargeLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array: the root at 0, the two tagged views at 1 and 2,
        // and the three id-mapped views at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TheaterItemVipRechargeLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the currentSelected field that
        // executeBindings registers and onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags were needed only to find these views in mapBindings, so they are
        // cleared once the views are captured.
        this.backgroundView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones initial value of mDirtyFlags with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. 0x4 alone
                // passes every mask in executeBindings (0x7, 0x6 and 0x4), so nothing is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings takes and clears
            // the flags.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VipPayItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipPayItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the click command and recompute the selected
            // state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id falls through and
                // returns false.
                return onChangeViewModelParentViewModelCurrentSelected((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.VipConfBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelParentViewModelCurrentSelected(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.VipConfBean> ViewModelParentViewModelCurrentSelected, int fieldId) {
        // Only a change reported under BR._all sets 0x1. Any other field id returns false
        // and triggers no rebind.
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
        // The flags are copied and reset under the lock. A change arriving while views are being
        // updated therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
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
                // The command is read only when the item changed or on a full pass. For a pass
                // caused only by 0x1, 0x1 & 0x6 is 0, so this read and the click branch below are
                // both skipped and the existing listener stays.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.OnItemCommand
                        viewModelOnItemCommand = viewModel.getOnItemCommand();
                    }
                }


                // With a null viewModel, every derived value below stays null and no observable is
                // registered.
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

                // Points slot 0 at whatever field the parent exposes now, so later changes to that
                // field reach onFieldChange. Passing null drops any earlier listener.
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

            // Runs on bit 0x2 or 0x4. When viewModel is null, the null command is handed to the
            // adapter unchanged.
            ViewAdapter.onClickCommand(this.rootLayout, viewModelOnItemCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits refreshes the selected state, because it depends on both the
            // item and the parent's selection.
            this.backgroundView.setSelected(viewModelIsVipEqViewModelParentViewModelCurrentSelectedVipPayId);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full pass (0x4). Its arguments depend on no variable, so it is not
            // repeated when the item or the selection changes.
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setBottomLine(this.titleText, null, true);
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
