/*
 * Wires seven clickable views of a RelativeLayout-rooted layout to BindingCommand objects read
 * from a MineVM view model. The constructor resolves 21 view slots with mapBindings, hands them to
 * the parent class's fields, clears the tags on the bound views and calls invalidateAll so the
 * first pass runs. setViewModel and setVariable store the model and set dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears those bits under the object lock and,
 * when either is set, re-reads all seven commands and attaches them with
 * ViewAdapter.onClickCommand. No observable is watched, so changes inside the model only show
 * after the model is set again or invalidateAll runs.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TheaterMineFragmentBindingImpl extends TheaterMineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 8 to 20. Slot 0 is the root
        // and slots 1 to 7 hold the views with click bindings, which is why the array needs 21
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 8);
        sViewsWithIds.put(R.id.ctb_title, 9);
        sViewsWithIds.put(R.id.stv_avatar, 10);
        sViewsWithIds.put(R.id.stv_recharge, 11);
        sViewsWithIds.put(R.id.tv_nick_name, 12);
        sViewsWithIds.put(R.id.iv_vip_tag, 13);
        sViewsWithIds.put(R.id.tv_my_coin_label, 14);
        sViewsWithIds.put(R.id.tv_coin, 15);
        sViewsWithIds.put(R.id.iv_vip_bg, 16);
        sViewsWithIds.put(R.id.iv_vip_text, 17);
        sViewsWithIds.put(R.id.tv_vip_desc, 18);
        sViewsWithIds.put(R.id.gp_vip, 19);
        sViewsWithIds.put(R.id.stv_top_corner_bg, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TheaterMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 21-entry array that the
        // private constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TheaterMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is registered. Each cast has to match
        // the type and position the parent constructor expects, or it fails at runtime with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.stvOpenVip.setTag(null);
        this.tvAbout.setTag(null);
        this.tvChargeRecord.setTag(null);
        this.tvCostRecord.setTag(null);
        this.tvMyPursueWatch.setTag(null);
        this.tvMySignIn.setTag(null);
        this.tvMyWatch.setTag(null);
        // This stores the binding on the root view, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Sets 0x2 and requests a rebind, so the click commands get attached even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces any pending 0x1. That causes no
                // loss, because 0x2 alone still passes the 0x3 mask in executeBindings and every
                // command is re-read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that executeBindings uses to clear the flags, so
            // a pass that is already running and has taken the flags reports no pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares. Any other id leaves the binding
        // untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.MineVM ViewModel) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new model. notifyPropertyChanged tells listeners of BR.viewModel about the
        // change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable field was ever registered. Every change
        // callback therefore reports false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A bit set by another thread while
        // the bindings below run is then kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.MineVM viewModel = mViewModel;
        // read viewModel.aboutUsCommand
        BindingCommand<Object> viewModelAboutUsCommand = null;
        // read viewModel.pursueWatchCommand
        BindingCommand<Object> viewModelPursueWatchCommand = null;
        // read viewModel.costRecordCommand
        BindingCommand<Object> viewModelCostRecordCommand = null;
        // read viewModel.watchRecordCommand
        BindingCommand<Object> viewModelWatchRecordCommand = null;
        // read viewModel.onVipCommand
        BindingCommand<Object> viewModelOnVipCommand = null;
        // read viewModel.onSignInCommand
        BindingCommand<Object> viewModelOnSignInCommand = null;
        // read viewModel.chargeRecordCommand
        BindingCommand<Object> viewModelChargeRecordCommand = null;

        // The mask 0x3 accepts either the model bit or the invalidate bit. For example, after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all seven locals stay null, and null is what gets handed to
                // onClickCommand below.
                if (viewModel != null) {
                    viewModelAboutUsCommand = viewModel.getAboutUsCommand();
                    viewModelPursueWatchCommand = viewModel.getPursueWatchCommand();
                    viewModelCostRecordCommand = viewModel.getCostRecordCommand();
                    viewModelWatchRecordCommand = viewModel.getWatchRecordCommand();
                    viewModelOnVipCommand = viewModel.getOnVipCommand();
                    viewModelOnSignInCommand = viewModel.getOnSignInCommand();
                    viewModelChargeRecordCommand = viewModel.getChargeRecordCommand();
                }
        }
        // This uses the same mask as the read block, so the views are always given exactly the
        // commands just read, never stale ones.
        if ((dirtyFlags & 0x3L) != 0) {

                    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvOpenVip, viewModelOnVipCommand, false);
                    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAbout, viewModelAboutUsCommand, false);
                    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvChargeRecord, viewModelChargeRecordCommand, false);
                    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCostRecord, viewModelCostRecordCommand, false);
                    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMyPursueWatch, viewModelPursueWatchCommand, false);
                    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMySignIn, viewModelOnSignInCommand, false);
                    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMyWatch, viewModelWatchRecordCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
