/*
 * Binds one category list row layout. The constructor maps the four id-tagged views into slots 1
 * to 4 and the root LinearLayout into slot 0. setItemViewModel, reached directly or through
 * setVariable with BR.itemViewModel, stores the row model, sets the dirty bit and requests a
 * rebind. No observable is registered, so a pass is requested only by the constructor, by
 * invalidateAll and by setItemViewModel.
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

public class TheaterCategoryListItemLayoutBindingImpl extends TheaterCategoryListItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index order here fixes which cast each slot gets in the private constructor.
        sViewsWithIds.put(R.id.iv_play_cover, 1);
        sViewsWithIds.put(R.id.stv_rank_tag, 2);
        sViewsWithIds.put(R.id.tv_play_name, 3);
        sViewsWithIds.put(R.id.ll_tag_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TheaterCategoryListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterCategoryListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Any other id returns false, so the caller knows it is not part of this layout.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.alreno.playground.theater.viewmodel.item.CategoryListItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.CategoryListItemVM ItemViewModel) {
        // The model is stored before the dirty bit is set, so the pass requested below sees the
        // new model.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change before the rebind is requested.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all marks the binding dirty; other field ids return false.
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
            // Reset under the lock, so a setItemViewModel call made during the pass sets the bit
            // again and requests a new pass.
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.CategoryListItemVM vm = mItemViewModel;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
