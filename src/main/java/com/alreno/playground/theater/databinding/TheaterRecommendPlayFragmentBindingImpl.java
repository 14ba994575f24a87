/*
 * Binds the recommend-play fragment layout to a RecommendPlayVM: the refresh layout gets the
 * refresh command only, and the RecyclerView gets the model's item binding, observable list and
 * adapter. Setting the model, or a change in the registered list, raises bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, re-registers the list in slot
 * 0 and writes both bindings.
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

public class TheaterRecommendPlayFragmentBindingImpl extends TheaterRecommendPlayFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because every view here is reached through its binding tag:
        // bindings[0] root, [1] refresh layout, [2] RecyclerView.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TheaterRecommendPlayFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterRecommendPlayFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the item list.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srl.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass wires the listener and the adapter, even while the
        // model is still null.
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
            setViewModel((com.alreno.playground.theater.viewmodel.RecommendPlayVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.RecommendPlayVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the new model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other field id returns false and leaves the flags unchanged.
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
        // The snapshot-and-clear under the lock keeps a change that lands mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.RecommendPlayVM vm = mViewModel;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.PlayControlItemVM> ob0 = vm == null ? null : vm.getObItems();
        // Registering outside the dirty check keeps slot 0 on whichever list the model returns
        // now, or on nothing when the model is null.
        updateRegistration(0, ob0);
        if (dirtyFlags != 0) {
            // Only the refresh command is passed; load-more receives null.
            com.brimeto.base.binding.refreshview.ViewAdapter.refreshListener(this.srl, vm == null ? null : vm.onRefreshCommand, null);
            // Unlike the pursue-watch screen, the model's own adapter is passed, so a null model
            // yields null for the binding, the list and the adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vm == null ? null : vm.getObItemBinding(), ob0, vm == null ? null : vm.getAdapter(), null, null, null);
        }
    }

    /**
     * Replaced by 0x1 in the constructor's invalidateAll before any pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
