/*
 * Binds one VIP theater item row by filling an image, a name text and a click command on the row
 * root from the view model's observable item. Setting the view model, or a change in the watched
 * item, sets the dirty flag and requests a rebind. executeBindings later takes and clears that
 * flag under the lock, then pushes the item's thumbnail, its name and the model's item command to
 * the views. The flag is shared by these callers and is only touched inside synchronized blocks.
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

public class TheaterVipTheaterItemLayoutBindingImpl extends TheaterVipTheaterItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id, so all three views are located
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TheaterVipTheaterItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: 0 is the root LinearLayout, 1 the ImageView and 2
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterVipTheaterItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sets up one local observable slot, index 0, which executeBindings uses for the view
        // model's item field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first bind, so the row shows null image, text and command until a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x1 is the only flag this binding uses.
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
        // Only the viewModel id is accepted and other ids return false; a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM ViewModel) {
        // The model is stored before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs for changes of the item field registered in slot 0. A change to all properties
        // marks the row dirty, and returning true asks for a rebind; any other property id is
        // ignored.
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
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // the flag again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM vm = mViewModel;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ob0 = vm == null ? null : vm.getObItem();
        // Re-registering on every bind moves the listener to the current model's item field, so a
        // replaced view model stops being tracked; null unregisters it.
        updateRegistration(0, ob0);
        // With a single flag, any change rebinds all three views. For example, a null vm gives a
        // null ob0, so the uri, the text and the command are all set to null.
        if (dirtyFlags != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, ob0 == null || ob0.get() == null ? null : ob0.get().getThumb(), R.mipmap.theater_placeholder, 6, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ob0 == null || ob0.get() == null ? null : ob0.get().getName());
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.getRoot(), vm == null ? null : vm.getOnItemCommand(), false);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
