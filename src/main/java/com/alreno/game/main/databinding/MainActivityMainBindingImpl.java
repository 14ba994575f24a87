/*
 * Concrete binding for main_activity_main. mapBindings walks the inflated tree once and returns an
 * eight-slot array, the root at index 0 and the seven id'd views at the indexes set in
 * sViewsWithIds; the constructor casts the slots and passes them to the parent's final fields. It
 * registers no observables (local field count 0), so onFieldChange never fires, and setViewModel
 * only stores the model.
 */
package com.alreno.game.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.game.main.BR;
import com.alreno.game.main.R;

/**
 * Every view is found by id; the root ConstraintLayout (cl) is slot 0. No expression reads the view
 * model, so executeBindings only clears the flags.
 */
public class MainActivityMainBindingImpl extends MainActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots run 1 to 7 because the root
        // takes slot 0 without needing an entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mi, 1);
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.mine_label, 3);
        sViewsWithIds.put(R.id.play_game_image, 4);
        sViewsWithIds.put(R.id.weather_image, 5);
        sViewsWithIds.put(R.id.calendar_image, 6);
        sViewsWithIds.put(R.id.novel_image, 7);
    }

    public MainActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example
        // calendarImage comes first but is read from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the root's layout tag; setRootTag then marks the root as belonging to this
        // binding.
        this.cl.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so the first executePendingBindings has work to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x2L;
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
        // Only BR.EXTRA is accepted; any other id returns false so the caller knows this layout
        // has no such variable.
        if (BR.EXTRA == variableId) {
            setViewModel((com.alreno.game.main.viewmodel.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.game.main.viewmodel.MainVM ViewModel) {
        // No dirty flag and no rebind request, because nothing in the layout depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
