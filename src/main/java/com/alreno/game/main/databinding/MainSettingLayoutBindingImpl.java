/*
 * Builds MainSettingLayoutBinding from an inflated settings view. mapBindings fills a seven-slot
 * array with the LinearLayout root in slot 0 and the six id-listed views in slots 1 to 6, and the
 * private constructor casts them into the superclass fields. No view reads the model, so the flag
 * methods only mark one stale bit and clear it when the pass runs.
 */
package com.alreno.game.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.game.main.BR;
import com.alreno.game.main.R;

public class MainSettingLayoutBindingImpl extends MainSettingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 1);
        // Slot numbers follow this list, but the constructor's arguments do not: tv_contract_we
        // sits in slot 6 yet is the second argument.
        sViewsWithIds.put(R.id.tv_privacy_policy, 2);
        sViewsWithIds.put(R.id.v_line1, 3);
        sViewsWithIds.put(R.id.tv_serve_agreement, 4);
        sViewsWithIds.put(R.id.v_line2, 5);
        sViewsWithIds.put(R.id.tv_contract_we, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MainSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a pending pass, and hasPendingBindings stays true until
                // executeBindings zeroes it.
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
        // Only EXTRA is accepted, and other ids return false so the caller knows this layout did
        // not take them.
        if (BR.EXTRA == variableId) {
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        // Stored without marking dirty or requesting a rebind, because executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
