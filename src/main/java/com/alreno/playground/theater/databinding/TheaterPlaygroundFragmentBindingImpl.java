/*
 * Binds the playground fragment layout to a PlaygroundVM: the recycler gets its adapter, item
 * binding and observable item list, and the refresh layout gets refresh and load-more commands.
 * Bit 0x1 (list changed, reported through onFieldChange), 0x2 (new model) and 0x4 (invalidateAll)
 * feed executeBindings, which snapshots and clears them under the object lock. Any bit makes it
 * re-register the list and reset the recycler adapter, while only 0x2 or 0x4 make it re-read the
 * two commands. Those commands are read as public fields of the model rather than through getters.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.adapter.CommonBindingRecyclerAdapter;
import com.brimeto.base.binding.refreshview.ViewAdapter;
import com.alreno.playground.theater.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TheaterPlaygroundFragmentBindingImpl extends TheaterPlaygroundFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, so all three slots are filled from tags: slot 0 is the root,
        // 1 the refresh layout and 2 the recycler.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public TheaterPlaygroundFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterPlaygroundFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for obItems, which is registered at index 0.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.recycleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 masks, so the first pass sets up the adapter and
                // the refresh listener together.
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
            setViewModel((com.alreno.playground.theater.viewmodel.PlaygroundVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.PlaygroundVM Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // Setting 0x2 re-reads everything. A null model leaves the adapter inputs and both
            // commands null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registered slot, holding the current obItems list.
                return onChangeViewModelObItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM> viewModelObItems, int fieldId) {
        // Only a BR._all notification marks the list dirty. Other field ids are ignored and return
        // false.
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
            // The snapshot and reset happen under one lock, so a list change arriving during the
            // pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.PlaygroundVM viewModel = this.viewModel;
        // read viewModel.adapter
        CommonBindingRecyclerAdapter viewModelAdapter = null;
        // read viewModel.obItems
        ObservableArrayList viewModelObItems = null;
        // read viewModel.itemBinding
        ItemBinding viewModelItemBinding = null;
        // read viewModel.onRefreshCommand
        BindingCommand viewModelOnRefreshCommand = null;
        // read viewModel.onLoadMoreCommand
        BindingCommand viewModelOnLoadMoreCommand = null;

        // As an example, a new model gives 0x2, and 0x2 & 0x7 is nonzero, so this block reads the
        // adapter, the list and the item binding.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                    viewModelObItems = viewModel.getObItems();
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // This moves the list listener to the current obItems, or removes it when the
                // model is null, so later edits raise 0x1.
                updateRegistration(0, viewModelObItems);

            // A list change alone (0x1 & 0x6 = 0) skips this block, so the refresh commands are
            // left as they are.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // These are field reads rather than getter calls, so their values are
                        // fixed at the moment this pass runs.
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // This resets the recycler with the current item binding, list and adapter,
                    // which are all null when no model is set.
                    BindingRecyclerViewAdapters.setAdapter(this.recycleView, viewModelItemBinding, viewModelObItems, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // refreshListener receives both commands in one call, so refresh and load-more
                    // handlers are always replaced together.
                    ViewAdapter.refreshListener(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obItems
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
