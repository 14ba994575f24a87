/*
 * Concrete binding for the wellness home fragment. It watches the view model's ObservableArrayList
 * of article items in local slot 0, and any list change or a new view model marks the binding
 * dirty. executeBindings then takes the list, its item binding and its adapter from the view model
 * and passes them to the bindingcollectionadapter2 setter on the recycler view. The title and
 * header image are only mapped into slots, never bound.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.ArticleListItemVM;
import com.norlavio.sweetweather.weather.viewmodel.WellnessHomeVM;
import com.brimeto.base.ui.widget.CustomRecycleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The list (slot 1) is bound to the view model's articles, item binding and adapter. Dirty bits:
 * 1 the article list changed, 2 new view model, 4 invalidate all.
 */
public class WeatherWellnessHomeFragmentBindingImpl extends WeatherWellnessHomeFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without expressions to their array slots, so mapBindings can find the
     * title and image by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_click, 3);
    }

    public WeatherWellnessHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, the tagged recycler 1, title 2 and image 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WeatherWellnessHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes must match the slot numbers above: image from 3, recycler from 1,
        // title from 2.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (CustomRecycleView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // The title and image were found by id, not by tag, so only these two tags are cleared.
        this.recyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((WellnessHomeVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable WellnessHomeVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes in the registered list arrive with BR._all, so any add, remove or replace on the
        // article list sets bit 1.
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WellnessHomeVM ViewModel = this.viewModel;
        ObservableArrayList<ArticleListItemVM> items = null;
        ItemBinding<ArticleListItemVM> itemBinding = null;
        BindingRecyclerViewAdapter<ArticleListItemVM> adapter = null;
        if ((dirtyFlags & 7) != 0) {
            if (ViewModel != null) {
                // All three values come from the view model together; with no view model they stay
                // null.
                items = ViewModel.getObArticleItems();
                itemBinding = ViewModel.getArticleListItemBinding();
                adapter = ViewModel.getArticleAdapter();
            }
            // Registering even a null list drops the listener on the previous view model's list.
            updateRegistration(0, items);
        }
        if ((dirtyFlags & 7) != 0) {
            // This setter runs again on every list change; the three trailing nulls leave the
            // library's optional arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, adapter, null, null, null);
        }
    }
}
