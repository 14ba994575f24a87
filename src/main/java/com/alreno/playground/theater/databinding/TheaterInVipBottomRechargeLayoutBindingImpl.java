/*
 * Binds a root LinearLayout with two TextViews and a SuperTextView to an InBottomVipRechargeVM.
 * The first text shows the model's price, the second shows its less-money text with a visibility
 * taken from an ObservableInt, and a click on the SuperTextView runs the model's recharge command.
 * The three observables are registered as local fields 0 to 2. A BR._all change from any of them,
 * like setViewModel, sets dirty bit 0x1, and the next executeBindings rewrites all four views
 * together rather than only the one that changed.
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

public class TheaterInVipBottomRechargeLayoutBindingImpl extends TheaterInVipBottomRechargeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the constructor reads all four slots by position.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView3;

    public TheaterInVipBottomRechargeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, two TextViews and the SuperTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TheaterInVipBottomRechargeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one local field per observable registered in executeBindings, at indices 0, 1
        // and 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.coorchice.library.SuperTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, and each of the three observables is registered before the dirty
        // check. Every pass therefore moves fields 0 to 2 onto the current model's observables, or
        // onto null when there is no model.
        com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM vm = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ob0 = vm == null ? null : vm.getObPrice();
        updateRegistration(0, ob0);
        androidx.databinding.ObservableField<java.lang.String> ob1 = vm == null ? null : vm.getObLessMoney();
        updateRegistration(1, ob1);
        androidx.databinding.ObservableInt ob2 = vm == null ? null : vm.getObLessVisivable();
        updateRegistration(2, ob2);
        if (dirtyFlags != 0) {
            // Text is set to null when the model is null or its price field is absent; the same
            // holds for the less-money text on the next line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ob0 == null ? null : ob0.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ob1 == null ? null : ob1.get());
            // Without an ObservableInt, the second text is GONE. Otherwise the int goes straight
            // to setVisibility, so it must hold View.VISIBLE, View.INVISIBLE or View.GONE.
            this.mboundView2.setVisibility(ob2 == null ? android.view.View.GONE : ob2.get());
            // When the model is null, the click adapter receives a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vm == null ? null : vm.getOnRechargeCommand(), false);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
