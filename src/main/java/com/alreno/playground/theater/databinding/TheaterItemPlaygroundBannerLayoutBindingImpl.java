/*
 * Binds the playground banner item layout, with a root FrameLayout, a CardView container and an
 * XBanner slider that the constructor looks up once. An item model can be attached, but no
 * expression reads it, so executeBindings never writes to any view. Dirty-flag state is kept under
 * the instance lock, and the constructor and invalidateAll schedule a pass that only clears it.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.xbanner.XBanner;
import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigItemVM;

public class TheaterItemPlaygroundBannerLayoutBindingImpl extends TheaterItemPlaygroundBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are listed here so mapBindings stores
        // them in fixed slots. cv_banner_container goes to slot 1 and xb_banner to slot 2, and the
        // private constructor casts those slots to CardView and XBanner; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_banner_container, 1);
        sViewsWithIds.put(R.id.xb_banner, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public TheaterItemPlaygroundBannerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterItemPlaygroundBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (XBanner) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets. Any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // The item model is accepted under the BR.itemViewModel id. Any other id returns false so
        // the caller knows the variable was not taken.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((PlaygroundTopConfigItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable PlaygroundTopConfigItemVM ItemViewModel) {
        // Only the field is stored. No dirty flag is set and no rebind or property notice is sent.
        this.itemViewModel = ItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
