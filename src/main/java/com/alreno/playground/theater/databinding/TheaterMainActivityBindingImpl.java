/*
 * Wires the theater_main_activity views to a MainVM; the only data-driven behavior is the sign-in
 * button's click command. Setting the model sets dirty bit 0x1 and requests a rebind, then
 * executeBindings takes the mask and attaches the model's onSingInCommand to signInButton. No
 * observables are registered, so changes inside MainVM reach the views only when the model is set
 * again or invalidateAll runs.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.MainVM;

public class TheaterMainActivityBindingImpl extends TheaterMainActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // viewPager and pager_bottom_tab take slots 2 and 3; slots 0 and 1, the container and the
    // sign-in button, are found through binding tags.
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.pager_bottom_tab, 3);
  }

  public TheaterMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TheaterMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observable slots, which is why onFieldChange always returns false. Order matters
      // here: bindings[3] goes to the indicator parameter and bindings[2] to the pager, matching
      // the slots in sViewsWithIds.
      super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (com.brimeto.base.ui.widget.NoScrollViewPager) bindings[2]
            );
        // Clears the binding tags mapBindings used to locate the two views without ids.
        this.container.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the everything bit; the executeBindings mask 0x3 covers it together with the model
     * bit 0x1.
     */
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

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observables are ever registered, so every change notification is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnSingInCommand = null;
        com.alreno.playground.theater.viewmodel.MainVM viewModel = this.viewModel;

        // onSingInCommand is read only after the model was set or all was invalidated; with a null
        // model the button receives a null command.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSingInCommand
                    viewModelOnSingInCommand = viewModel.getOnSingInCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signInButton, viewModelOnSingInCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
