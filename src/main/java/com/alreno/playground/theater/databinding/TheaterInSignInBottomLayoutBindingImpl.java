/*
 * Builds the binding from an array of root views. The first view becomes the binding root, and
 * sixteen id-tagged views are mapped into slots 1 to 16 of a 17-slot array that the constructor
 * hands to the base class in field order. Having no variables, setVariable rejects every id, and
 * executeBindings only copies and clears the dirty flags, so the binding never writes to its
 * views. The flag word is still kept, so hasPendingBindings reports true from construction until
 * the first executeBindings and again after any invalidateAll or BR._all change.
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

public class TheaterInSignInBottomLayoutBindingImpl extends TheaterInSignInBottomLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the bindings index read in the constructor. Slot 1 is cast
        // to ImageView for ivDay1Gold, slot 2 to TextView for tvDay1Gold, and so on up to 16 for
        // the SuperTextView, so a mismatch throws ClassCastException during construction.
        sViewsWithIds.put(R.id.iv_day1_gold, 1);
        sViewsWithIds.put(R.id.tv_day1_gold, 2);
        sViewsWithIds.put(R.id.iv_day2_gold, 3);
        sViewsWithIds.put(R.id.tv_day2_gold, 4);
        sViewsWithIds.put(R.id.iv_day3_gold, 5);
        sViewsWithIds.put(R.id.tv_day3_gold, 6);
        sViewsWithIds.put(R.id.iv_day4_gold, 7);
        sViewsWithIds.put(R.id.tv_day4_gold, 8);
        sViewsWithIds.put(R.id.iv_day5_gold, 9);
        sViewsWithIds.put(R.id.tv_day5_gold, 10);
        sViewsWithIds.put(R.id.iv_day6_gold, 11);
        sViewsWithIds.put(R.id.tv_day6_gold, 12);
        sViewsWithIds.put(R.id.iv_day7_gold, 13);
        sViewsWithIds.put(R.id.tv_day7_gold, 14);
        sViewsWithIds.put(R.id.tv_day7_gold_tip, 15);
        sViewsWithIds.put(R.id.stv_get_gold_double, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The root is an array of views rather than a single view; mapBindings receives the whole
     * array and fills 17 slots, index 0 being the LinearLayout.
     */
    public TheaterInSignInBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TheaterInSignInBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] is passed as the base root, so an empty array throws
        // ArrayIndexOutOfBoundsException here. The 0 means no local fields are observed.
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[16]
            );
        // Slot 0 is kept only in this private field, since no public field refers to the
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The whole array is passed, so every root view, not just root[0], is tagged with this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // From the constructor this schedules a first pass, which only clears the flags since
        // there is nothing to bind.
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
        // Returns false for every id, including BR.viewModel, so data cannot be attached through
        // this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all change sets bit 0x1; any other field id returns false.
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
            // Copying and zeroing under the lock is this method's whole effect; afterwards
            // hasPendingBindings returns false until the next invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the word with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
