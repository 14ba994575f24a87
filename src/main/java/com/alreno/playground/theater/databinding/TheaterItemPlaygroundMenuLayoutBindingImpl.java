/*
 * Binds the menu container. The menu model supplies an ItemBinding and an ObservableArrayList of
 * item models, and both are handed to the recycler view through
 * BindingRecyclerViewAdapters.setAdapter. setItemViewModel and list changes set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits, re-registers the list in observable slot 0 and reapplies the adapter whenever any bit is
 * set.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.CustomRecycleView;
import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TheaterItemPlaygroundMenuLayoutBindingImpl extends TheaterItemPlaygroundMenuLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public TheaterItemPlaygroundMenuLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the recycler view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TheaterItemPlaygroundMenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the obMenuItems list, watched in slot 0.
        super(bindingComponent, root, 1
            , (CustomRecycleView) bindings[1]
            );
        this.menuRecyclerView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Like the other two bits, it passes the 0x7
                // test in executeBindings.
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
        // The model is accepted under BR.itemViewModel, the same id that setItemViewModel notifies.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((PlaygroundTopConfigMenuItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable PlaygroundTopConfigMenuItemVM ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 marks a new model, so the next pass reads both the item binding and the list
            // from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The list is the only registered observable, so any other slot id returns false.
                return onChangeItemViewModelObMenuItems((ObservableArrayList<PlaygroundTopConfigMenuItemItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelObMenuItems(ObservableArrayList<PlaygroundTopConfigMenuItemItemVM> ItemViewModelObMenuItems, int fieldId) {
        // Only list changes reported with the BR._all id mark the list dirty. Anything
        // else returns false.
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
            // The flags are taken and zeroed in one locked step, so changes that arrive mid-pass
            // are kept for the next rebind.
            mDirtyFlags = 0;
        }
        ItemBinding<PlaygroundTopConfigMenuItemItemVM> itemViewModelObMenuItemBinding = null;
        PlaygroundTopConfigMenuItemVM itemViewModel = this.itemViewModel;
        ObservableArrayList<PlaygroundTopConfigMenuItemItemVM> itemViewModelObMenuItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.obMenuItemBinding
                    itemViewModelObMenuItemBinding = itemViewModel.getObMenuItemBinding();
                    // read itemViewModel.obMenuItems
                    itemViewModelObMenuItems = itemViewModel.getObMenuItems();
                }
                // Registering again on each pass moves the list listener to the current model's
                // list. With a null model, both values stay null and null is registered.
                updateRegistration(0, itemViewModelObMenuItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both 0x7 tests cover the same bits. A list change (0x1), a new model (0x2) or a full
            // invalidation (0x4) each reapply the adapter with the current item binding and list.
            BindingRecyclerViewAdapters.setAdapter(this.menuRecyclerView, itemViewModelObMenuItemBinding, itemViewModelObMenuItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.obMenuItems
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
