/*
 * Binds the pursue-watch activity layout to a PursueWatchVM: the refresh layout gets the model's
 * refresh and load-more commands, and the RecyclerView gets the model's item binding and
 * observable item list. setViewModel, or a change in the registered list, sets bit 0x1 of
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those flags under the
 * object lock, re-registers the list and pushes both bindings to the views.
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

public class TheaterPursueWatchActivityBindingImpl extends TheaterPursueWatchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots of the bindings array, so the title bar lands in bindings[3] and
        // the status container in bindings[4]; slots 0 to 2 are found through their binding tags
        // instead.
        sViewsWithIds.put(R.id.ctb_title, 3);
        sViewsWithIds.put(R.id.fl_status_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public TheaterPursueWatchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 refresh layout, 2 RecyclerView, 3 title bar and 4 status
        // container. sIncludes is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterPursueWatchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which executeBindings fills with the item list
        // at index 0.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags are cleared once mapBindings has used them to find these views.
        this.srl.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass writes the model's values, or nulls when no model
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers every bound value, so any invalidation rebinds the refresh listener
            // and the adapter together.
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
        // Only the viewModel id is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.PursueWatchVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.PursueWatchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the model changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all marks the binding dirty; any other field id returns false and leaves the
        // flags as they were.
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
        // Taking and clearing the flags together means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.PursueWatchVM vm = mViewModel;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM> ob0 = vm == null ? null : vm.getObItems();
        // Runs on every pass, so slot 0 always follows the list the model returns now; a null
        // model gives a null list and drops the registration.
        updateRegistration(0, ob0);
        if (dirtyFlags != 0) {
            com.brimeto.base.binding.refreshview.ViewAdapter.refreshListener(this.srl, vm == null ? null : vm.onRefreshCommand, vm == null ? null : vm.onLoadMoreCommand);
            // With a null model both the item binding and the list are null; the remaining four
            // options are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vm == null ? null : vm.getOnItemBinding(), ob0, null, null, null, null);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
