/*
 * Binds the VIP power detail screen to a VipPowerDetailVM, whose only bound value is the view
 * model for the included bottom recharge layout. setViewModel sets flag 0x2 and requests a rebind.
 * executeBindings then passes getBottomVipRechargeVM() to the nested binding and runs that
 * binding's pending work in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are all forwarded to the nested binding so the two stay in step.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.VipPowerDetailVM;

public class TheaterVipPowerDetailActivityBindingImpl extends TheaterVipPowerDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 5 matches the bindings array size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root view at index 0, and its binding, built from the named
        // layout, goes into slot 1 of the bindings array.
        sIncludes.setIncludes(0
            , new String[] {"theater_in_vip_bottom_recharge_layout"}
            , new int[] {1}
            , new int[] {R.layout.theater_in_vip_bottom_recharge_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 2);
        sViewsWithIds.put(R.id.mi, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterVipPowerDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterVipPowerDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which watches the nested binding. Slot 1 becomes
        // bottomRechargeLayout, and slots 2 to 4 become the id-mapped views.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[2]
            , (com.alreno.playground.theater.databinding.TheaterInVipBottomRechargeLayoutBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding as well makes its next pass redo all of its bindings,
        // not only its own dirty ones.
        bottomRechargeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because this binding's pass
        // is what runs it.
        if (bottomRechargeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VipPowerDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipPowerDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this screen.
        bottomRechargeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the nested binding. A BR._all change sets flag 0x1 and returns true,
                // which requests a rebind.
                return onChangeInBottomVipRecharge((com.alreno.playground.theater.databinding.TheaterInVipBottomRechargeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInBottomVipRecharge(com.alreno.playground.theater.databinding.TheaterInVipBottomRechargeLayoutBinding InBottomVipRecharge, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.VipPowerDetailVM viewModel = mViewModel;
        com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM viewModelBottomVipRechargeVM = null;

        // 0x6 combines the model bit (0x2) and invalidate (0x4). Flag 0x1 alone does not reread
        // the model, so a change only in the nested binding skips setViewModel and runs just the
        // nested pass. With a null model, the nested binding receives null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomVipRechargeVM
                    viewModelBottomVipRechargeVM = viewModel.getBottomVipRechargeVM();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomRechargeLayout.setViewModel(viewModelBottomVipRechargeVM);
        }
        // Runs after setViewModel, so the nested binding executes its pending bindings with the
        // model just assigned, in this same pass.
        executeBindingsOn(bottomRechargeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomRechargeLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
