/*
 * Concrete binding for the article content screen that feeds a list view from the view model.
 * Three dirty bits drive it: 0x1 when the observed ObservableArrayList reports a change, 0x2 when
 * setViewModel replaces the model, and 0x4 for invalidateAll. executeBindings takes a snapshot of
 * the bits and clears them. If any bit is set, it reads the item binding, adapter and list from
 * the model, re-registers the list in local field slot 0 and passes all three to
 * BindingRecyclerViewAdapters.setAdapter.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentItemVM;
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.ui.widget.CustomRecycleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WeatherWellnessArticleContentActivityBindingImpl extends WeatherWellnessArticleContentActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by id; slots 0 and 1 are taken from the root and the list view.
        sViewsWithIds.put(R.id.ctb_title, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CustomRecycleView articleList;

    public WeatherWellnessArticleContentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are used: 0 is the root ConstraintLayout, 1 is the article list and 2
        // is the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WeatherWellnessArticleContentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observable article list.
        super(bindingComponent, root, 1
            , (CommonTitleBar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.articleList = (CustomRecycleView) bindings[1];
        this.articleList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x7 test in executeBindings, so a full invalidation
                // redoes the adapter setup.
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
        // The view model is registered under BR.viewModel. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ArticleContentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleContentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: with flags at 0 after a pass, this makes them 0x2, which passes the 0x7
            // mask and rebinds the list against the new model.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding learn that the variable changed; the rebind itself is
        // requested on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObArticleContentList((ObservableArrayList<ArticleContentItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObArticleContentList(ObservableArrayList<ArticleContentItemVM> ViewModelObArticleContentList, int fieldId) {
        // Only a BR.ALL notification marks the list dirty, and other ids return false and are
        // ignored. Returning true makes the base class schedule a rebind.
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
            // Copying and then clearing under the lock means a change that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<ArticleContentItemVM> viewModelArticleContentItemBinding = null;
        ArticleContentVM viewModel = this.viewModel;
        ObservableArrayList<ArticleContentItemVM> viewModelObArticleContentList = null;
        BindingRecyclerViewAdapter<ArticleContentItemVM> viewModelArticleContentAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model the three locals stay null, so the list is unregistered and
                // setAdapter receives nulls.
                if (viewModel != null) {
                    // read viewModel.articleContentItemBinding
                    viewModelArticleContentItemBinding = viewModel.getArticleContentItemBinding();
                    // read viewModel.articleContentAdapter
                    viewModelArticleContentAdapter = viewModel.getArticleContentAdapter();
                    // read viewModel.obArticleContentList
                    viewModelObArticleContentList = viewModel.getObArticleContentList();
                }
                // Moves the listener to the current list: a previous, different list stops
                // reporting, and the new one reports back through onFieldChange slot 0.
                updateRegistration(0, viewModelObArticleContentList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the reads above, so the item binding, list and adapter are
            // always applied together from one snapshot.
            BindingRecyclerViewAdapters.setAdapter(this.articleList, viewModelArticleContentItemBinding, viewModelObArticleContentList, viewModelArticleContentAdapter, null, null, null);
        }
    }
    // pending binding flags; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
