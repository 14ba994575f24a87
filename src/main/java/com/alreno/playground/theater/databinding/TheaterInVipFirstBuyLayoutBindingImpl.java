/*
 * Binds the VIP first-buy layout to a PlayControlItemVM. The constructor finds the root and nine
 * child views in a single mapBindings pass, then schedules a full bind. setViewModel sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes a
 * snapshot of those bits and clears them, attaches the view model's buy and bottom-tip commands as
 * click handlers, and applies the bottom-line adapter only on a full invalidation. mDirtyFlags is
 * shared between setters and the rebind pass, so every access to it is synchronized on the
 * binding.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterInVipFirstBuyLayoutBindingImpl extends TheaterInVipFirstBuyLayoutBinding  {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 9 of the bindings array. Slots 1 to 3 are filled from views
        // that carry binding tags instead of ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_tip, 4);
        sViewsWithIds.put(R.id.tv_gold_price, 5);
        sViewsWithIds.put(R.id.tv_vip_discount_bg, 6);
        sViewsWithIds.put(R.id.tv_discount, 7);
        sViewsWithIds.put(R.id.gp_vip, 8);
        sViewsWithIds.put(R.id.tv_account_balance, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterInVipFirstBuyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array. Slot 0 is the root,
        // slots 1 to 3 hold the tagged views and slots 4 to 9 hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TheaterInVipFirstBuyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // These three views were located through their binding tags. The tags are only needed for
        // mapping, so they are cleared here.
        this.buyButton.setTag(null);
        this.bottomTipText.setTag(null);
        this.bottomLineView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so looking up the binding from that view later
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings runs every block, including the constant bottom-line setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because bit 0x2 alone already passes the 0x3 mask
                // that guards the command blocks. Any pending 0x1 bit is therefore covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value under BR.viewModel is not a
            // PlayControlItemVM. A null value is accepted and later clears the commands.
            setViewModel((com.alreno.playground.theater.viewmodel.item.PlayControlItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll. Setting only 0x1 means the
            // bottom-line block is not re-run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observable fields (local field count 0), so there are no field
        // changes to react to and no rebind is triggered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the bits under the lock. A setter that runs during this
        // pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnBottomTipCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnBuyCommand = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the commands
        // are re-read. 0x1 & 0x2 = 0, so the bottom line is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves both commands null, and those nulls are passed to
                // onClickCommand below.
                if (viewModel != null) {
                    // read viewModel.onBottomTipCommand
                    viewModelOnBottomTipCommand = viewModel.getOnBottomTipCommand();
                    // read viewModel.onBuyCommand
                    viewModelOnBuyCommand = viewModel.getOnBuyCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buyButton, viewModelOnBuyCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bottomTipText, viewModelOnBottomTipCommand, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, which means on construction or after invalidateAll,
            // because its arguments are constants that never change with the view model.
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setBottomLine(this.bottomLineView, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
