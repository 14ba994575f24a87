/*
 * Concrete footer binding that wires the back button to a command from the enclosing screen's
 * model. setViewModel sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears both bits.
 * When either was set, it goes from viewModel to its parent ArticleContentVM, takes that model's
 * onBackLastCommand and installs it as the button's click command. No observable fields are
 * watched, so later changes inside the models reach the button only after another setViewModel or
 * invalidateAll.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentItemVM;
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentVM;
import com.coorchice.library.SuperTextView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class WeatherWellnessArticleContentFooterLayoutBindingImpl extends WeatherWellnessArticleContentFooterLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is found by id alone; mapBindings fills both slots from the root and
        // the button.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final SuperTextView backButton;

    public WeatherWellnessArticleContentFooterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: 0 is the root FrameLayout and 1 is the SuperTextView back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WeatherWellnessArticleContentFooterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (SuperTextView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flags become 0x2 and the first pass is
        // queued.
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
            setViewModel((ArticleContentItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleContentItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: after a pass leaves the flags at 0, this sets 0x1, which passes the 0x3
            // test and rebinds the click command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were declared, so there is nothing here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleContentItemVM viewModel = this.viewModel;
        BindingCommand onBackLastCommandViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Precondition: getParentViewModel must return an ArticleContentVM or null,
                // because the result is cast without a check.
                ArticleContentVM viewModelParentViewModel = null;
                if (viewModel != null) {
                    // read viewModel.parentViewModel
                    viewModelParentViewModel = (ArticleContentVM) viewModel.getParentViewModel();
                }
                // A null item model or a null parent leaves the command null, and null is then
                // passed as the click command.
                if (viewModelParentViewModel != null) {
                    // read viewModel.parentViewModel.onBackLastCommand
                    onBackLastCommandViewModel = viewModelParentViewModel.getOnBackLastCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reapplied on every pass in which either bit is set, so a replaced model also
            // replaces the click handler.
            ViewAdapter.onClickCommand(this.backButton, onBackLastCommandViewModel, false);
        }
    }
    // pending binding flags; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
