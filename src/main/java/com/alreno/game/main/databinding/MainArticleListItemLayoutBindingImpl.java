/*
 * Concrete binding for main_article_list_item_layout. It tracks one observable, viewModel.obItem,
 * as local field 0, and uses three flags: 0x1 when obItem reports a change, 0x2 when a model is
 * set, 0x4 on invalidateAll. Both texts depend on the item, so they refresh under mask 0x7; the
 * click command depends only on the model, so it refreshes under mask 0x6. executeBindings takes
 * and clears the flags under the lock before reading anything.
 */
package com.alreno.game.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alreno.game.main.BR;

/**
 * Title (slot 1) and account name (slot 2) follow viewModel.obItem; the root row (slot 0) gets
 * viewModel.onItemClickCommand.
 */
public class MainArticleListItemLayoutBindingImpl extends MainArticleListItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs an id; every bound view carries a binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MainArticleListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root row 0, title 1, account name 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainArticleListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants accountNameText before titleText, so slot 2 is passed before slot 1;
        // local field count 1 is for obItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Layout tags already read by mapBindings are cleared from each bound view.
        this.accountNameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, so the first pass sets both texts and the click
                // command.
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
            setViewModel((com.alreno.game.main.viewmodel.item.ArticleItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.game.main.viewmodel.item.ArticleItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending item change; the rebind reads obItem and the command from the
            // new model.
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
                // Slot 0 is the obItem observable registered in executeBindings; other ids return
                // false.
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.game.main.bean.ArticleListItemBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.game.main.bean.ArticleListItemBean> ViewModelObItem, int fieldId) {
        // Only a BR.ALL notification marks 0x1; other field ids return false and cause no rebind.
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
            // Copy and reset under the lock, so changes arriving mid-pass set new flags and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.alreno.game.main.viewmodel.item.ArticleItemVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.alreno.game.main.bean.ArticleListItemBean> viewModelObItem = null;
        com.alreno.game.main.bean.ArticleListItemBean viewModelObItemGet = null;
        java.lang.String viewModelObItemTitle = null;
        java.lang.String viewModelObItemAccountName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnItemClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.obItem
                viewModelObItem = viewModel.getObItem();
            }
            // Runs even when obItem is null, so slot 0 always follows the current model's field
            // and a replaced model stops driving the row.
            updateRegistration(0, viewModelObItem);

            if (viewModelObItem != null) {
                // read viewModel.obItem.get()
                viewModelObItemGet = viewModelObItem.get();
            }

            // A null model, field or item leaves both strings null, and the texts below are set to
            // null.
            if (viewModelObItemGet != null) {
                // read viewModel.obItem.get().title
                viewModelObItemTitle = viewModelObItemGet.getTitle();
                // read viewModel.obItem.get().accountName
                viewModelObItemAccountName = viewModelObItemGet.getAccountName();
            }

            // Trace: if only the item changed the flags are 0x1, and 0x1 & 0x6 is 0, so the
            // command is neither re-read nor re-bound.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.getOnItemClickCommand();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Both texts are always written together, since the same item change can alter either.
            TextViewBindingAdapter.setText(this.accountNameText, viewModelObItemAccountName);
            TextViewBindingAdapter.setText(this.titleText, viewModelObItemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model passes a null command to the click adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelOnItemClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
