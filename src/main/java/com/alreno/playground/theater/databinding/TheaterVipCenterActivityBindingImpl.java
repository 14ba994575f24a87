/*
 * Keeps the VIP center screen in step with a VipCenterVM. Three RecyclerView lists get their item
 * bindings and item lists from the model, the pay list also gets the model's own adapter, and four
 * text views get click commands. setViewModel, or a change in one of the three observed
 * ObservableArrayLists, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears the bits and redoes only the work those bits select. Each list is registered
 * again under its own slot (0 power, 1 theater, 2 pay) every time it is reread, which is how list
 * changes reach onFieldChange.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.VipCenterVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class TheaterVipCenterActivityBindingImpl extends TheaterVipCenterActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 17 are views reached only by id. Slots 1 to 7 are the tagged views that
        // executeBindings writes to, and slot 0 is the root.
        sViewsWithIds.put(R.id.ctb_title, 8);
        sViewsWithIds.put(R.id.v_top_bg, 9);
        sViewsWithIds.put(R.id.iv_name_bg, 10);
        sViewsWithIds.put(R.id.stv_avatar, 11);
        sViewsWithIds.put(R.id.tv_nick_name, 12);
        sViewsWithIds.put(R.id.iv_vip_tag, 13);
        sViewsWithIds.put(R.id.tv_vip_desc, 14);
        sViewsWithIds.put(R.id.tv_vip_power_label, 15);
        sViewsWithIds.put(R.id.tv_vip_own_label, 16);
        sViewsWithIds.put(R.id.tv_vip_help_center_label, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView moreTheaterText;

    public TheaterVipCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are the root, seven tagged views and ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TheaterVipCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one per watched list. The casts follow the
        // superclass constructor order, so slot 7 becomes rechargeButton and slot 9 becomes
        // topBgView.
        super(bindingComponent, root, 3
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1]
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[2]
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[4]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            );
        this.payItemsList.setTag(null);
        this.powerItemsList.setTag(null);
        this.theaterItemsList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // moreTheaterText gets a click command but has no field in the superclass, so only this
        // class holds it.
        this.moreTheaterText = (android.widget.TextView) bindings[3];
        this.moreTheaterText.setTag(null);
        this.rechargeButton.setTag(null);
        this.contractText.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask in executeBindings includes it, so it
                // forces all four groups to run.
                mDirtyFlags = 0x10L;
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
        // Any other variable id changes nothing and returns false, telling the caller this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((VipCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipCenterVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all four masks, so a new model rereads all three lists, the pay
            // adapter and all four commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules the pass rather than running it; executePendingBindings is
        // needed when the views must reflect the model at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the power list, 1 the theater
        // list and 2 the pay list. A true result makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObVipPowerItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPowerItemVM>) object, fieldId);
            case 1 :
                return onChangeViewModelObVipTheaterItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM>) object, fieldId);
            case 2 :
                return onChangeViewModelObVipPayItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObVipPowerItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPowerItemVM> ViewModelObVipPowerItems, int fieldId) {
        // Only BR._all dirties flag 0x1. Any other fieldId is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObVipTheaterItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM> ViewModelObVipTheaterItems, int fieldId) {
        // Follows the same rule as the power list, setting flag 0x2 for slot 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObVipPayItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM> ViewModelObVipPayItems, int fieldId) {
        // Follows the same rule, setting flag 0x4 for slot 2; only the pay list group tests this
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brimeto.base.adapter.CommonBindingRecyclerAdapter VipPayAdapterViewModelVipPayAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding VipPowerItemBindingViewModelObVipPowerItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding VipTheaterItemBindingViewModelObVipTheaterItemBinding = null;
        com.alreno.playground.theater.viewmodel.VipCenterVM viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPowerItemVM> ViewModelObVipPowerItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding VipPayItemBindingViewModelObVipPayItemBinding = null;
        BindingCommand<Object> ViewModelOnVipHelpCommand = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM> ViewModelObVipTheaterItems = null;
        BindingCommand<Object> ViewModelOnVipContractCommand = null;
        BindingCommand<Object> ViewModelOnMoreVipTheaterCommand = null;
        BindingCommand<Object> ViewModelOnRechargeVipCommand = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM> ViewModelObVipPayItems = null;

        // 0x1f is the union of all five flags. For example, with only 0x4 set, the tests against
        // 0x19, 0x18 and 0x1a all give 0, while 0x4 & 0x1c gives 0x4, so only the pay list is
        // reread and rebound.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines invalidate (0x10), model (0x8) and the power list (0x1).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVipPowerItemBinding
                        VipPowerItemBindingViewModelObVipPowerItemBinding = viewModel.getObVipPowerItemBinding();
                        // read viewModel.obVipPowerItems
                        ViewModelObVipPowerItems = viewModel.getObVipPowerItems();
                    }
                // Registering under slot 0 moves the listener from any earlier list to this one.
                // With a null model the list is null, and the slot ends up with no list.
                updateRegistration(0, ViewModelObVipPowerItems);
            }
            // 0x1c combines invalidate (0x10), model (0x8) and the pay list (0x4).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipPayAdapter
                        VipPayAdapterViewModelVipPayAdapter = viewModel.getVipPayAdapter();
                        // read viewModel.obVipPayItemBinding
                        VipPayItemBindingViewModelObVipPayItemBinding = viewModel.getObVipPayItemBinding();
                        // read viewModel.obVipPayItems
                        ViewModelObVipPayItems = viewModel.getObVipPayItems();
                    }
                updateRegistration(2, ViewModelObVipPayItems);
            }
            // 0x18 has no list bit, so the commands are reread only when the model is replaced or
            // everything is invalidated, never when a list changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onVipHelpCommand
                        ViewModelOnVipHelpCommand = viewModel.getOnVipHelpCommand();
                        // read viewModel.onVipContractCommand
                        ViewModelOnVipContractCommand = viewModel.getOnVipContractCommand();
                        // read viewModel.onMoreVipTheaterCommand
                        ViewModelOnMoreVipTheaterCommand = viewModel.getOnMoreVipTheaterCommand();
                        // read viewModel.onRechargeVipCommand
                        ViewModelOnRechargeVipCommand = viewModel.getOnRechargeVipCommand();
                    }
            }
            // 0x1a combines invalidate (0x10), model (0x8) and the theater list (0x2).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVipTheaterItemBinding
                        VipTheaterItemBindingViewModelObVipTheaterItemBinding = viewModel.getObVipTheaterItemBinding();
                        // read viewModel.obVipTheaterItems
                        ViewModelObVipTheaterItems = viewModel.getObVipTheaterItems();
                    }
                updateRegistration(1, ViewModelObVipTheaterItems);
            }
        }
        // These setter blocks reuse the masks above, so each setAdapter call only sees values read
        // earlier in this same pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            // Only the pay list receives the model's own adapter; the power and theater lists pass
            // null in that position.
            BindingRecyclerViewAdapters.setAdapter(this.payItemsList, VipPayItemBindingViewModelObVipPayItemBinding, ViewModelObVipPayItems, VipPayAdapterViewModelVipPayAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.powerItemsList, VipPowerItemBindingViewModelObVipPowerItemBinding, ViewModelObVipPowerItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.theaterItemsList, VipTheaterItemBindingViewModelObVipTheaterItemBinding, ViewModelObVipTheaterItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null model, each of the four views is given a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.moreTheaterText, ViewModelOnMoreVipTheaterCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rechargeButton, ViewModelOnRechargeVipCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.contractText, ViewModelOnVipContractCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.helpText, ViewModelOnVipHelpCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obVipPowerItems
        flag 1 (0x2L): viewModel.obVipTheaterItems
        flag 2 (0x4L): viewModel.obVipPayItems
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
