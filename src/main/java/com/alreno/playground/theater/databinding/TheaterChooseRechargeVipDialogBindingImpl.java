/*
 * Connects the VIP recharge dialog layout to a ChooseRechargeVipDialogVM. setViewModel stores the
 * model, sets the dirty bit and requests a rebind. executeBindings then goes through the model's
 * nested payment model to give the RecyclerView its item binding, item list and adapter, and
 * attaches the more-benefits click command to a text view. The payment item list is registered as
 * observable slot 0, so a change to it comes back through onFieldChange and causes another pass.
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

public class TheaterChooseRechargeVipDialogBindingImpl extends TheaterChooseRechargeVipDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids cover only the plain views in slots 3 to 5; slots 1 and 2 hold the views with
        // bindings, which mapBindings finds by layout tag.
        sViewsWithIds.put(R.id.tv_vip_label, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.stv_recharge, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TheaterChooseRechargeVipDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two bound views and three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterChooseRechargeVipDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the payment item list.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Tags on the bound views are cleared after mapping, as on the root.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Only viewModel is accepted; a value of any other type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A list listener reports with BR._all, so any change to the registered payment items
        // marks the binding dirty here.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM vm = mViewModel;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM> ob0 = vm == null ? null : vm.getVipPayVm().getObVipPayItems();
        // Registration is repeated on each pass, so a newly set model's list replaces the old
        // listener; when vm is null, ob0 is null and the registration is dropped.
        updateRegistration(0, ob0);
        // Both views are rebound together whenever any flag was set.
        if (dirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vm == null ? null : vm.getVipPayVm().getObVipPayItemBinding(), ob0, vm == null ? null : vm.getVipPayVm().getVipPayAdapter(), null, null, null);
            // When no model is set, the same null guard hands a null command to the click adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, vm == null ? null : vm.getOnMoreVipPowerCommand(), false);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
