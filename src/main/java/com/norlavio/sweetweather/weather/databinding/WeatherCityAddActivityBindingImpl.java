/*
 * Concrete binding for weather_city_add_activity that feeds two RecyclerViews, hot cities and
 * search results, from an AddCityVM. Four dirty bits drive it: 0x1 for a search-list change, 0x2
 * for a hot-list change, 0x4 for a new view model and 0x8 for full invalidation. executeBindings
 * groups the bits per list, so a change in one list re-reads and re-adapts only that list. A new
 * model or an invalidation refreshes both. Each list is watched through its own observable slot,
 * which updateRegistration keeps pointed at the current list.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;

public class WeatherCityAddActivityBindingImpl extends WeatherCityAddActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by id. Slot 0 is the root LinearLayout, and slots 1 and 2 are
        // hotCityList and searchCityList, which carry binding expressions, giving an array size of
        // 8.
        sViewsWithIds.put(R.id.cl_search_header, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.vs_switch, 6);
        sViewsWithIds.put(R.id.tv_hot_city_label, 7);
    }
    // bit flags of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WeatherCityAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WeatherCityAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the search list and slot 1 the hot list, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1]
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ViewSwitcher) bindings[6]
            );
        this.hotCityList.setTag(null);
        this.searchCityList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((com.norlavio.sweetweather.weather.viewmodel.AddCityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlavio.sweetweather.weather.viewmodel.AddCityVM ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x4 belongs to both the 0xd and 0xe masks, so a new model refreshes both
                // lists.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableSearchCityItems((androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableHotCityItems((androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableSearchCityItems(androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM> ViewModelObservableSearchCityItems, int fieldId) {
        // A search-list change reported under BR.ALL sets bit 0x1 and returns true to mark the
        // binding dirty; other field ids are ignored.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableHotCityItems(androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM> ViewModelObservableHotCityItems, int fieldId) {
        // The hot list uses bit 0x2, which only the 0xe mask contains.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a change arriving
            // mid-pass trigger another rebind rather than being wiped after use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelSearchCityItemBinding = null;
        com.norlavio.sweetweather.weather.viewmodel.AddCityVM viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM> viewModelObservableSearchCityItems = null;
        androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM> viewModelObservableHotCityItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelHotCityItemBinding = null;

        // 0xf covers every bit, so any pending flag enters this block; the inner masks decide
        // which list is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8: a search-list change, a new model or an invalidation. For
            // example, flags of 0x2 (only the hot list changed) give 0x2 & 0xd = 0, so the search
            // list is neither re-read nor re-adapted.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.observableSearchCityItems
                    viewModelObservableSearchCityItems = viewModel.getObservableSearchCityItems();
                    // read viewModel.searchCityItemBinding
                    viewModelSearchCityItemBinding = viewModel.getSearchCityItemBinding();
                }
                // Points slot 0 at the model's current search list. With a null model, null is
                // passed and the listener is removed.
                updateRegistration(0, viewModelObservableSearchCityItems);
            }
            // 0xe is 0x2, 0x4 and 0x8; with flags of 0x2, 0x2 & 0xe = 0x2, so only this branch
            // runs.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hotCityItemBinding
                    viewModelHotCityItemBinding = viewModel.getHotCityItemBinding();
                    // read viewModel.observableHotCityItems
                    viewModelObservableHotCityItems = viewModel.getObservableHotCityItems();
                }
                updateRegistration(1, viewModelObservableHotCityItems);
            }
        }
        // The same masks are reused here so each setAdapter call runs only when its list's values
        // were just read; otherwise its locals would still be null.
        if ((dirtyFlags & 0xeL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.hotCityList, viewModelHotCityItemBinding, viewModelObservableHotCityItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.searchCityList, viewModelSearchCityItemBinding, viewModelObservableSearchCityItems, null, null, null, null);
        }
    }
}
