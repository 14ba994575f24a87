/*
 * Binds a single menu entry. The item model supplies an observable TopConfigBean whose image URL
 * and name fill the icon and title, plus a click command that is attached to the root
 * LinearLayout. setViewModel and changes to the observed field set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings then takes and clears those bits in one
 * step, reads the model, re-registers the observable in slot 0 and writes only the views whose
 * bits are set.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.bean.TopConfigBean;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class TheaterItemPlaygroundMenuItemLayoutBindingImpl extends TheaterItemPlaygroundMenuItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views and no included layouts, so every slot that mapBindings fills
        // comes from a view that has binding expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TheaterItemPlaygroundMenuItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterItemPlaygroundMenuItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the obTopConfig observable, registered in slot 0 during
        // executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Once mapBindings has resolved the views, their binding tags from the layout are cleared.
        this.itemIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag. It passes both the 0x7 and the 0x6 tests in
                // executeBindings, so every view is rewritten.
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
            setViewModel((PlaygroundTopConfigMenuItemItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlaygroundTopConfigMenuItemItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model. It falls inside both 0x7 and 0x6, so the icon, title and
            // click command are all refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other id falls through to
                // false.
                return onChangeViewModelObTopConfig((ObservableField<TopConfigBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObTopConfig(ObservableField<TopConfigBean> ViewModelObTopConfig, int fieldId) {
        // Only changes reported with the BR._all id mark obTopConfig dirty. Other ids
        // return false and trigger no rebind.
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
            // The flags are copied and zeroed inside the lock. A change that arrives during the
            // pass then sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelObTopConfigName = null;
        String viewModelObTopConfigImgUrl = null;
        PlaygroundTopConfigMenuItemItemVM viewModel = this.viewModel;
        TopConfigBean viewModelObTopConfigGet = null;
        ObservableField<TopConfigBean> viewModelObTopConfig = null;
        BindingCommand viewModelOnItemCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // The click command is read only when the model changed or a full invalidation
                    // is pending (0x6). A change to obTopConfig alone (0x1) leaves it null here,
                    // and it is not reapplied below.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewModel.getOnItemCommand()
                        viewModelOnItemCommand = viewModel.getOnItemCommand();
                    }
                    // read viewModel.obTopConfig
                    viewModelObTopConfig = viewModel.getObTopConfig();
                }
                // This runs on every pass through the block, so a new model's observable replaces
                // the old one in slot 0. With a null model, null is passed for the slot.
                updateRegistration(0, viewModelObTopConfig);


                if (viewModelObTopConfig != null) {
                    // read viewModel.obTopConfig.get()
                    viewModelObTopConfigGet = viewModelObTopConfig.get();
                }


                // A null bean leaves both the name and the URL null, and those nulls are still
                // passed to the views below.
                if (viewModelObTopConfigGet != null) {
                    // read viewModel.obTopConfig.get().name
                    viewModelObTopConfigName = viewModelObTopConfigGet.getName();
                    // read viewModel.obTopConfig.get().imgUrl
                    viewModelObTopConfigImgUrl = viewModelObTopConfigGet.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after an obTopConfig change, dirtyFlags is 0x1. 0x1 & 0x7 is non-zero, so
            // the icon and title update, while 0x1 & 0x6 is zero, so the click handler stays as it
            // was.
            ViewAdapter.setImageUri(this.itemIcon, viewModelObTopConfigImgUrl, 0, 0, null, null, null, null);
            TextViewBindingAdapter.setText(this.itemTitle, viewModelObTopConfigName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obTopConfig
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
