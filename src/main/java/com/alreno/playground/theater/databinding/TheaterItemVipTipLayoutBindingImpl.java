/*
 * Connects a VIP tip row's recharge button to the recharge command of a PlaygroundPlayItemVM; no
 * other view receives bound data. No observable fields are watched, so only setItemViewModel (bit
 * 0x1) and invalidateAll (bit 0x2) mark the binding dirty. executeBindings applies the command
 * whenever either bit is set.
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
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class TheaterItemVipTipLayoutBindingImpl extends TheaterItemVipTipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five views without expressions are mapped by id into slots 2 to 6. Slot 1, the recharge
        // button, carries an expression and is found by its binding tag.
        sViewsWithIds.put(R.id.iv_vip_bg, 2);
        sViewsWithIds.put(R.id.stv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nick_name, 4);
        sViewsWithIds.put(R.id.iv_vip_tag, 5);
        sViewsWithIds.put(R.id.tv_vip_desc, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterItemVipTipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the tagged button at 1, and the id-mapped views at 2 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TheaterItemVipTipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the button had binding tags, so only they are cleared after capture.
        this.rechargeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with 0x2, which alone satisfies the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.itemViewModel returns false and changes nothing.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((PlaygroundPlayItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable PlaygroundPlayItemVM ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can call for a rebind.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a setter running during binding queues a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Object> itemViewModelOnRechargeVipCommand = null;
        com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM itemViewModel = this.itemViewModel;

        // Both bits lead to the same work, so a new item and a full pass are handled alike. With a
        // null item the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.OnRechargeVipCommand
                    itemViewModelOnRechargeVipCommand = itemViewModel.getOnRechargeVipCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied on every pass, because the item and a full invalidate are the only dirty
            // sources.
            ViewAdapter.onClickCommand(this.rechargeButton, itemViewModelOnRechargeVipCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
