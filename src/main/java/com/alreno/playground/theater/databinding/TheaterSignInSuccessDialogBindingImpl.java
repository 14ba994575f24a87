/*
 * Binds a dialog layout that has no variables, so its only bound value is a reward string from
 * resources, rendered as HTML into rewardText. The constructor maps the views and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. The first executeBindings
 * pass then writes the text. After that, nothing marks this binding dirty again unless
 * invalidateAll is called.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.R;

public class TheaterSignInSuccessDialogBindingImpl extends TheaterSignInSuccessDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 2 to 6 are found by
        // id, while slot 0 is the root and slot 1 is the tagged rewardText view.
        sViewsWithIds.put(R.id.iv_aperture, 2);
        sViewsWithIds.put(R.id.tv_get_gold, 3);
        sViewsWithIds.put(R.id.iv_sign_in_success, 4);
        sViewsWithIds.put(R.id.tv_get_gold_tip, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterSignInSuccessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers the root in slot 0, rewardText in slot 1 and the five
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TheaterSignInSuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views; setRootTag then tags
        // the root with this binding.
        this.rootLayout.setTag(null);
        this.rewardText.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll that arrives during this
            // pass sets the bit again and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The string is read through the view's own Resources on every pass, so calling
                // invalidateAll after a configuration change picks up the matching text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, android.text.Html.fromHtml(rewardText.getResources().getString(R.string.theater_sign_in_reward_video_double_gold2)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
