/*
 * Concrete binding for main_activity_url_layout. It tracks one observable, viewModel.envTypeStr,
 * as local field 0. Setting the model sets flag 0x2, a change reported by that field sets 0x1
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears the flags
 * under the lock; if any of the three is set it re-reads the model's field, re-registers it and
 * writes its value to the label.
 */
package com.alreno.game.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alreno.game.main.BR;
import com.alreno.game.main.R;

/**
 * The label (slot 1, tag binding_1) shows viewModel.envTypeStr and follows its changes. The radio
 * group and the button are found by id.
 */
public class MainActivityUrlLayoutBindingImpl extends MainActivityUrlLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the group and button need ids; the root and the label are found through their
        // binding tags.
        sViewsWithIds.put(R.id.environment_group, 2);
        sViewsWithIds.put(R.id.cat_apk_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public MainActivityUrlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, label 1, group 2, button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainActivityUrlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the envTypeStr observable held in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Layout tags already read by mapBindings are cleared from the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Puts 0x4 in the flags so the first pass reads the model and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside the 0x7 mask, so every read and
                // write reruns.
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
        if (BR.EXTRA == variableId) {
            setViewModel((com.alreno.game.main.viewmodel.UrlEnvironmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.game.main.viewmodel.UrlEnvironmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending field change; the rebind then reads envTypeStr from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's EXTRA property learn the model was replaced.
        notifyPropertyChanged(BR.EXTRA);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the envTypeStr observable registered in executeBindings; no other
                // slot exists, so other ids return false.
                return onChangeViewModelEnvTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnvTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelEnvTypeStr, int fieldId) {
        // Only a BR.ALL notification marks flag 0x1; any other field id returns false and triggers
        // no rebind.
        if (fieldId == BR.ALL) {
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
            // Flags are copied and reset under the lock, so a change arriving during this pass
            // sets fresh flags and schedules another one.
            mDirtyFlags = 0;
        }
        com.alreno.game.main.viewmodel.UrlEnvironmentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEnvTypeStr = null;
        java.lang.String viewModelEnvTypeStrGet = null;

        // 0x7 covers all three flags; for example setViewModel leaves 0x2, and 0x2 & 0x7 is
        // nonzero, so the label is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.envTypeStr
                viewModelEnvTypeStr = viewModel.getEnvTypeStr();
            }
            // Runs even when the field is null, so slot 0 always follows the current model and a
            // replaced model's field stops driving the label.
            updateRegistration(0, viewModelEnvTypeStr);

            if (viewModelEnvTypeStr != null) {
                // read viewModel.envTypeStr.get()
                viewModelEnvTypeStrGet = viewModelEnvTypeStr.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or an unset field passes null as the label text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEnvTypeStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.envTypeStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
