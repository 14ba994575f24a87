/*
 * Concrete binding for the ad layout. The constructor maps the view tree into two slots, passes
 * them to the base constructor and marks everything dirty. The layout binds no expressions, so
 * executeBindings only clears the dirty flags and setViewModel only stores the reference.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.ArticleListItemVM;

public class WeatherWellnessAdLayoutBindingImpl extends WeatherWellnessAdLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is found by the fl_ad_container id, and slot 0 is the root view, which is cast to
        // CardView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_ad_container, 1);
    }

    public WeatherWellnessAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: 0 holds the CardView and 1 holds the ad container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WeatherWellnessAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is watched, so onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (FrameLayout) bindings[1]
            );
        // Clears the binding tag that mapBindings relied on, so the view's tag is free for other
        // uses.
        this.cardView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags drops from all ones to 0x2 here and a
        // first pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((ArticleListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleListItemVM ViewModel) {
        // Sets no dirty bit and requests no rebind; executeBindings reads nothing from the model,
        // so no view depends on it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // pending binding flags; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
