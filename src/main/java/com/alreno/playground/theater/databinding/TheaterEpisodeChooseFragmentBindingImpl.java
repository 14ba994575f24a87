/*
 * Binds a FrameLayout holding a CustomRecycleView to a ChooseEpisodeVM, feeding the model's item
 * list and item binding into the list's adapter. setViewModel stores the model, sets the dirty bit
 * and requests a rebind. executeBindings then reads the model's observable list and registers it
 * in the binding's one observed slot, so list changes flag the binding again. It then hands the
 * list and the item binding to BindingRecyclerViewAdapters.setAdapter. Clearing the model passes
 * nulls and unregisters the list.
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

public class TheaterEpisodeChooseFragmentBindingImpl extends TheaterEpisodeChooseFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id: both the root and the list carry binding tags, so no id table
        // is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TheaterEpisodeChooseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TheaterEpisodeChooseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observable item list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.ChooseEpisodeVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.ChooseEpisodeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        com.alreno.playground.theater.viewmodel.ChooseEpisodeVM vm = mViewModel;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM> ob0 = vm == null ? null : vm.getObItems();
        // Registering slot 0 replaces any list observed before, so switching models stops updates
        // from the old list; a null list just removes the registration.
        updateRegistration(0, ob0);
        if (dirtyFlags != 0) {
            // Only the item binding and the items are given; the adapter, item ids, view-holder
            // factory and diff config are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleView, vm == null ? null : vm.getOnItemBinding(), ob0, null, null, null, null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
