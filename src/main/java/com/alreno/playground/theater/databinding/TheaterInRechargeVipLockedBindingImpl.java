/*
 * Binds a locked VIP recharge layout to a PlayControlItemVM so that the pursue-watch TextView
 * shows the model's observable pursue-watch text. setViewModel stores the model, sets the dirty
 * bit and requests a rebind. executeBindings observes the model's ObservableField in the single
 * local slot, so a later set on that field flags the binding again and the text is read once more.
 * The other two TextViews are exposed but never bound.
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

public class TheaterInRechargeVipLockedBindingImpl extends TheaterInRechargeVipLockedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The description and recharge views are located by id into slots 2 and 3; the
        // pursue-watch view is bound, so it is found by tag in slot 1.
        sViewsWithIds.put(R.id.tv_updated_desc, 2);
        sViewsWithIds.put(R.id.tv_recharge_vip, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TheaterInRechargeVipLockedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TheaterInRechargeVipLockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the bound pursue-watch view carry binding tags, so only those two are
        // reset to null.
        this.tvPursueWatch.setTag(null);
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
            setViewModel((com.alreno.playground.theater.viewmodel.item.PlayControlItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM ViewModel) {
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
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM vm = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ob0 = vm == null ? null : vm.getObPursueWatchTxt();
        // Re-registering slot 0 on each pass follows a swapped model or field; a null field
        // removes the previous registration.
        updateRegistration(0, ob0);
        if (dirtyFlags != 0) {
            // With no model or no field, the text is set to null. Otherwise the field's current
            // value is read at bind time; for example, after the field is set to a new string, the
            // next pass shows that string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPursueWatch, ob0 == null ? null : ob0.get());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
