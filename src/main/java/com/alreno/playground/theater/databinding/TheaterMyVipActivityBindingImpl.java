/*
 * Binds the VIP screen layout to a MyVipVM by filling a recycler list from the model's observable
 * item list and wiring two clickable views to commands. Bit 0x1 marks a change reported by the
 * watched ObservableArrayList through onFieldChange, 0x2 marks a new view model and 0x4 marks a
 * full invalidation. executeBindings reads and clears these bits under the object lock. On any bit
 * it re-registers the list under local field 0 and resets the adapter, but it re-reads the click
 * commands only when the model changed or everything was invalidated. The constructor maps 16 view
 * slots, clears their tags and requests the first pass.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.adapter.CommonBindingRecyclerAdapter;
import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TheaterMyVipActivityBindingImpl extends TheaterMyVipActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with only an id take slots 4 to 15. Slot 0 is the root, and slots 1 to 3 are the
        // list, the help text and the recharge button, which carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 4);
        sViewsWithIds.put(R.id.iv_name_bg, 5);
        sViewsWithIds.put(R.id.stv_avatar, 6);
        sViewsWithIds.put(R.id.tv_nick_name, 7);
        sViewsWithIds.put(R.id.iv_vip_tag, 8);
        sViewsWithIds.put(R.id.tv_vip_desc, 9);
        sViewsWithIds.put(R.id.tv_vip_power_label, 10);
        sViewsWithIds.put(R.id.tv_vip_power_1, 11);
        sViewsWithIds.put(R.id.tv_vip_power_2, 12);
        sViewsWithIds.put(R.id.tv_vip_power_3, 13);
        sViewsWithIds.put(R.id.tv_vip_power_4, 14);
        sViewsWithIds.put(R.id.tv_choose_recharge_package_label, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TheaterMyVipActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root plus 3 bound views and 12 views that only have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TheaterMyVipActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the obVipPayItems list that executeBindings registers
        // at index 0.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.vipPayList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // bindings[3] is the view the parent stores as both rechargeButton and stvRechargeVip.
        this.rechargeButton.setTag(null);
        this.vipHelpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x7 and 0x6), so a full
                // invalidation refreshes the adapter and both commands.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.MyVipVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.MyVipVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 also passes both masks, so a new model triggers a full re-read of the list, the
            // adapter and the commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only one ever registered, so no other local field id can arrive here.
            case 0 :
                return onChangeViewModelObVipPayItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObVipPayItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM> ViewModelObVipPayItems, int fieldId) {
        // Only a notification carrying BR._all sets bit 0x1 and returns true to request a rebind.
        // Any other field id is ignored.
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
        // Copying and zeroing the flags together means a list change reported while the bindings
        // run sets 0x1 again, which schedules a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.MyVipVM viewModel = this.viewModel;
        // read viewModel.vipPayAdapter
        CommonBindingRecyclerAdapter viewModelVipPayAdapter = null;
        // read viewModel.obVipPayItemBinding
        ItemBinding viewModelObVipPayItemBinding = null;
        // read viewModel.obVipPayItems
        ObservableArrayList viewModelObVipPayItems = null;
        // read viewModel.onVipHelpCommand
        BindingCommand<Object> viewModelOnVipHelpCommand = null;
        // read viewModel.onRechargeVipCommand
        BindingCommand<Object> viewModelOnRechargeVipCommand = null;

        // Any bit triggers this block. For example, adding an item gives flags 0x1: 0x1 & 0x7 is
        // nonzero, so the list data is re-read, but 0x1 & 0x6 = 0, so the commands are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelVipPayAdapter = viewModel.getVipPayAdapter();
                    viewModelObVipPayItemBinding = viewModel.getObVipPayItemBinding();
                    viewModelObVipPayItems = viewModel.getObVipPayItems();
                }
                // This moves the listener in slot 0 to the list just read, so later edits to that
                // list raise 0x1. With a null model it receives null.
                updateRegistration(0, viewModelObVipPayItems);

            // The click commands depend only on the model reference, so a list-only change does
            // not re-read them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelOnVipHelpCommand = viewModel.getOnVipHelpCommand();
                        viewModelOnRechargeVipCommand = viewModel.getOnRechargeVipCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // The item binding, the list and the adapter are passed together, so the
                    // recycler always gets a consistent set. All three are null when the model is
                    // null.
                    BindingRecyclerViewAdapters.setAdapter(this.vipPayList, viewModelObVipPayItemBinding, viewModelObVipPayItems, viewModelVipPayAdapter, null, null, null);
        }
        // This matches the inner read mask, so the click listeners are replaced only when the
        // commands were actually re-read.
        if ((dirtyFlags & 0x6L) != 0) {

                    ViewAdapter.onClickCommand(this.rechargeButton, viewModelOnRechargeVipCommand, false);
                    ViewAdapter.onClickCommand(this.vipHelpText, viewModelOnVipHelpCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obVipPayItems
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
