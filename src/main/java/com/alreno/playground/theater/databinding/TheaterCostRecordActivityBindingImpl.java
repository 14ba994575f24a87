/*
 * Binds the cost record screen to a CostRecordVM. Dirty bit 0x1 tracks the obItems list, 0x2 the
 * view model and 0x4 a full refresh. The list adapter is rebound for any bit. The refresh and
 * load-more listeners are rebound only when the model changes or on a full refresh, since a list
 * change does not touch them. obItems is watched through registration slot 0, which onFieldChange
 * maps back to bit 0x1.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterCostRecordActivityBindingImpl extends TheaterCostRecordActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is looked up by id, at slot 3. Slots 0 to 2 are the root, the refresh
        // layout and the recycler.
        sViewsWithIds.put(R.id.ctb_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.brimeto.base.ui.widget.CustomRecycleView mboundView2;

    public TheaterCostRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TheaterCostRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, for obItems.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The recycler has no public field; it is reached only here, as the target of the adapter
        // binding.
        this.mboundView2 = (com.brimeto.base.ui.widget.CustomRecycleView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks, 0x7 and 0x6, so a full refresh runs every branch.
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
        // Only BR.viewModel is accepted. Other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.CostRecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.CostRecordVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new model refreshes the adapter and the refresh
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; any other slot id returns false.
                return onChangeViewModelObItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.CostRecordItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.CostRecordItemVM> ViewModelObItems, int fieldId) {
        // Only notifications carrying BR._all mark obItems dirty. Other ids return false.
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
            // The bits are taken and cleared under one lock, so changes made during the pass mark
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelOnItemBinding = null;
        com.brimeto.base.adapter.CommonBindingRecyclerAdapter viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableArrayList viewModelObItems = null;

        com.alreno.playground.theater.viewmodel.CostRecordVM viewModel = this.viewModel;
        // 0x7 matches any bit. A list change (0x1) alone still runs this branch and rereads all
        // three adapter inputs.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.onItemBinding
                    viewModelOnItemBinding = viewModel.getOnItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.obItems
                    viewModelObItems = viewModel.getObItems();
                }

                // Called even for a null model, so the listener on a previous model's list is
                // removed.
                updateRegistration(0, viewModelObItems);
        }
        // 0x6 skips list-only changes, because the commands are plain fields, not observables.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model passes a null item binding, list and adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelOnItemBinding, viewModelObItems, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Wires the refresh and load-more gestures on refreshLayout to the two commands. Null
            // commands come from a null model.
            com.brimeto.base.binding.refreshview.ViewAdapter.refreshListener(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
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
