/*
 * Keeps a RecyclerView's adapter in step with a NewsVM. Setting the model or changing its item
 * list sets bits in mDirtyFlags, and requestRebind schedules executeBindings. That pass reads the
 * item binding and the list and hands them to BindingRecyclerViewAdapters.setAdapter. The list is
 * watched through local slot 0 and is re-registered on each pass, so only the current model's list
 * reaches onFieldChange. Every flag access happens under this object's lock.
 */
package com.alreno.game.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.game.main.BR;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class MainNewsFragmentBindingImpl extends MainNewsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup is needed because the recycler view carries a binding tag, which mapBindings
     * uses to place it in slot 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public MainNewsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves the single observable slot that holds the model's item list.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1]
            );
        this.recycleView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh, and since it lies inside the 0x7 mask, the
                // next pass rebuilds the adapter.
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
        if (BR.EXTRA == variableId) {
            setViewModel((com.alreno.game.main.viewmodel.NewsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.game.main.viewmodel.NewsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new model. notifyPropertyChanged then tells observers of the
            // bindable property, and requestRebind schedules the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.EXTRA);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObItems((androidx.databinding.ObservableArrayList<com.alreno.game.main.viewmodel.item.ArticleItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItems(androidx.databinding.ObservableArrayList<com.alreno.game.main.viewmodel.item.ArticleItemVM> ViewModelObItems, int fieldId) {
        // Only a whole-object notice marks the list dirty. Returning true lets the base class
        // schedule a rebind, while false for any other field id skips it.
        if (fieldId == BR.ALL) {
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
            // The flags are copied and then zeroed inside the lock, so a bit set while the views
            // update is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.game.main.viewmodel.NewsVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelObItemBindingGet = null;
        androidx.databinding.ObservableArrayList<com.alreno.game.main.viewmodel.item.ArticleItemVM> viewModelObItems = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null model both values stay null and the adapter is set from nulls. For
            // example, setViewModel(null) sets 0x2, and this pass then drops the list
            // registration.
            if (viewModel != null) {
                // read viewModel.obItemBinding
                viewModelObItemBindingGet = viewModel.getObItemBinding();
                // read viewModel.obItems
                viewModelObItems = viewModel.getObItems();
            }
            // Listens to the current list in slot 0 and drops any earlier one, so edits to a
            // replaced list no longer trigger rebinds.
            updateRegistration(0, viewModelObItems);


            if ((dirtyFlags & 0x7L) != 0) {
                    BindingRecyclerViewAdapters.setAdapter(this.recycleView, viewModelObItemBindingGet, viewModelObItems, null, null, null, null);
            }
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
