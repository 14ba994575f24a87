/*
 * Concrete binding for the About Us layout. It maps the inflated views into slots, keeps a bit set
 * of dirty flags, and rebuilds in executeBindings only the parts whose flags are set. Bit 0x2 is
 * set by setViewModel and bit 0x4 by invalidateAll; both refresh the click commands and the
 * version text. Bit 0x1 comes from the observed obVersionInfo field and refreshes only the text.
 * updateRegistration keeps a single observable tracked in local field slot 0.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterAboutUsActivityBindingImpl extends TheaterAboutUsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here have ids but no binding expressions, so they occupy slots 7–10.
        // Slots 1–6 hold the views that carry bindings, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.tv_contract, 9);
        sViewsWithIds.put(R.id.v_contract_bg, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TheaterAboutUsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The total of 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TheaterAboutUsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used for obVersionInfo. The slot
        // indices here must match those given to mapBindings and the static table.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clears the tags the binding used to locate these views, leaving them free for other
        // uses.
        this.ivQq.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvQqLong.setTag(null);
        this.tvServeAgreement.setTag(null);
        this.tvVersion.setTag(null);
        this.tvWechatLong.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x6 and 0x7 masks, so a full invalidation rebinds
                // the commands and the text.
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
        // BR.viewModel is the only variable this layout accepts; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.AboutUsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.AboutUsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x2 makes the next executeBindings read every command and the version field
            // again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the obVersionInfo field registered by updateRegistration in
            // executeBindings.
            case 0 :
                return onChangeViewModelObVersionInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObVersionInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelObVersionInfo, int fieldId) {
        // ObservableField reports its changes with id 0 (BR._all); any other id is ignored and
        // returns false.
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
            // The flags are read and cleared under the lock, so a change that arrives while
            // binding sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObVersionInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObVersionInfo = null;
        com.alreno.playground.theater.viewmodel.AboutUsVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVersionInfoCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnQQLongCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelServeAgreementCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelContractQQCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnWechatLongCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPrivacyCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Commands are read only when the model changed or everything was invalidated. A
            // change to obVersionInfo alone sets 0x1, and 0x1 & 0x6 is 0, so the click handlers
            // are left as they are.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                        viewModelVersionInfoCommand = viewModel.getVersionInfoCommand();
                        viewModelOnQQLongCommand = viewModel.getOnQQLongCommand();
                        viewModelServeAgreementCommand = viewModel.getServeAgreementCommand();
                        viewModelContractQQCommand = viewModel.getContractQQCommand();
                        viewModelOnWechatLongCommand = viewModel.getOnWechatLongCommand();
                        viewModelPrivacyCommand = viewModel.getPrivacyCommand();
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obVersionInfo
                            viewModelObVersionInfo = viewModel.getObVersionInfo();
                        }
                        // Registers the current field in slot 0, replacing any earlier
                        // registration. A null view model registers null, which stops tracking.
                        updateRegistration(0, viewModelObVersionInfo);


                        if (viewModelObVersionInfo != null) {
                            // read viewModel.obVersionInfo.get()
                            viewModelObVersionInfoGet = viewModelObVersionInfo.get();
                        }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null the commands stay null, and null is what gets passed to
            // the adapters.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivQq, viewModelContractQQCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPrivacy, viewModelPrivacyCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.tvQqLong, viewModelOnQQLongCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvServeAgreement, viewModelServeAgreementCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvVersion, viewModelVersionInfoCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.tvWechatLong, viewModelOnWechatLongCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The version text becomes null when either the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelObVersionInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obVersionInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
