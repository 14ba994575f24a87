/*
 * Maps the sign-in detail layout, including its bottom section, and keeps the included binding in
 * step with this one. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * inBottom, and executeBindings runs the child's bindings after clearing this binding's own flags.
 * setViewModel stores a SignInDetailVM, raises bit 0x1 and requests a rebind.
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

public class TheaterSignInDetailActivityBindingImpl extends TheaterSignInDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; setIncludes records that the root in slot 0 contains one include, the
        // bottom layout, whose binding goes to bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"theater_in_sign_in_bottom_layout"}, new int[] {1}, new int[] {R.layout.theater_in_sign_in_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 2 to 5, in the order the constructor hands them over: title bar,
        // success tip, nickname and tomorrow's gold.
        sViewsWithIds.put(R.id.ctb_title, 2);
        sViewsWithIds.put(R.id.tv_sign_success_tip, 3);
        sViewsWithIds.put(R.id.tv_nick_name, 4);
        sViewsWithIds.put(R.id.tv_tomorrow_sign_in_gold, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TheaterSignInDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterSignInDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, since nothing here registers an observable.
        super(bindingComponent, root, 0
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (TheaterInSignInBottomLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Cascading the invalidation makes the bottom section rebind on the same pass as this
        // binding.
        inBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when either this binding or the included one still has work, so a caller waiting
        // for a clean state waits for both.
        if (inBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            // A value of another type fails the cast with ClassCastException; other ids fall
            // through to false.
            setViewModel((com.alreno.playground.theater.viewmodel.SignInDetailVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.SignInDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        inBottom.setLifecycleOwner(lifecycleOwner);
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
            // Clearing first lets changes that arrive during the child's pass mark this binding
            // dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.SignInDetailVM vm = mViewModel;
        // Runs the child's pending bindings inside this pass, which matters because the child's
        // rebind requests are routed to this parent.
        executeBindingsOn(inBottom);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
