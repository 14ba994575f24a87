/*
 * Concrete binding for weather_air_quality_activity that keeps the daily list's RecyclerView
 * adapter in step with the AirQualityVM. Three dirty bits feed executeBindings: 0x1 when the
 * observed daily-item list changes, 0x2 when a view model is set, and 0x4 on full invalidation.
 * executeBindings reads the list, item binding and adapter from the model. It then moves its
 * listener to the current list and hands all three values to
 * BindingRecyclerViewAdapters.setAdapter.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;

public class WeatherAirQualityActivityBindingImpl extends WeatherAirQualityActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are views found by id. Slot 0 is the root ConstraintLayout and slot 1 is
        // dailyList, which carries a binding expression, so the array needs 10 entries.
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.ctb_title, 3);
        sViewsWithIds.put(R.id.cv_daily, 4);
        sViewsWithIds.put(R.id.cp, 5);
        sViewsWithIds.put(R.id.tv_air_quality, 6);
        sViewsWithIds.put(R.id.tv_air_level_status, 7);
        sViewsWithIds.put(R.id.tv_air_level_tip, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }
    // bit flags of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WeatherAirQualityActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WeatherAirQualityActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field gives the single observable slot, index 0, used for the daily item list.
        super(bindingComponent, root, 1
            , (com.norlavio.sweetweather.weather.widget.CircleProgress) bindings[5]
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.dailyList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; together with 0x1 and 0x2 it makes up the 0x7
                // mask tested in executeBindings.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.norlavio.sweetweather.weather.viewmodel.AirQualityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlavio.sweetweather.weather.viewmodel.AirQualityVM ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x2 records the new model, and notifyPropertyChanged tells listeners on this
                // binding that viewModel changed.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObDailyItemVM((androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObDailyItemVM(androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM> ViewModelObDailyItemVM, int fieldId) {
        // A list change reported under BR.ALL sets bit 0x1, and returning true tells the base
        // class this binding is dirty. For example, a change to obDailyItemVM sets 0x1, which
        // passes the 0x7 test and reruns setAdapter with the list.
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelObDailyBinding = null;
        androidx.databinding.ObservableArrayList<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM> viewModelObDailyItemVM = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM> viewModelDailyAdapter = null;
        com.norlavio.sweetweather.weather.viewmodel.AirQualityVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model, all three values stay null, so null is passed to setAdapter
                // and the slot-0 listener is dropped.
                if (viewModel != null) {
                    // read viewModel.obDailyItemVM
                    viewModelObDailyItemVM = viewModel.getObDailyItemVM();
                    // read viewModel.obDailyBinding
                    viewModelObDailyBinding = viewModel.getObDailyBinding();
                    // read viewModel.dailyAdapter
                    viewModelDailyAdapter = viewModel.getDailyAdapter();
                }
                // Moves the slot-0 listener to the current list. If the model returns a new list
                // object, that list is watched from now on, and the old one no longer marks this
                // binding dirty.
                updateRegistration(0, viewModelObDailyItemVM);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dailyList, viewModelObDailyBinding, viewModelObDailyItemVM, viewModelDailyAdapter, null, null, null);
        }
    }
}
