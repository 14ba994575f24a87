/*
 * Connects the daily weather layout to a Daily15VM. The view model's item list, item binding and
 * adapter drive the RecyclerView, and four view-model commands become click handlers on four
 * LinearLayout rows. Setting the view model, or a change in the observed item list, only sets bits
 * in mDirtyFlags under the object's lock and asks for a rebind. executeBindings then clears the
 * bits and reapplies the adapter, the click handlers or both, depending on which mask they hit.
 * The item list is the only registered observable, under local id 0.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;

public class WeatherDaily15ActivityBindingImpl extends WeatherDaily15ActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Id lookups fill slots 6 to 24. Slots 1 to 5 (the RecyclerView and the four row
        // containers) come from binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.ctb_title, 7);
        sViewsWithIds.put(R.id.srl, 8);
        sViewsWithIds.put(R.id.stv_daily_bg, 9);
        sViewsWithIds.put(R.id.iv_sky, 10);
        sViewsWithIds.put(R.id.tv_sky, 11);
        sViewsWithIds.put(R.id.tv_temperature_zone, 12);
        sViewsWithIds.put(R.id.v_weather_tip_bg, 13);
        sViewsWithIds.put(R.id.v_middle_line_v, 14);
        sViewsWithIds.put(R.id.v_middle_line_h, 15);
        sViewsWithIds.put(R.id.tv_dressing_label, 16);
        sViewsWithIds.put(R.id.tv_dressing, 17);
        sViewsWithIds.put(R.id.tv_uv_label, 18);
        sViewsWithIds.put(R.id.tv_uv, 19);
        sViewsWithIds.put(R.id.tv_wind_label, 20);
        sViewsWithIds.put(R.id.tv_wind, 21);
        sViewsWithIds.put(R.id.tv_sunrise_label, 22);
        sViewsWithIds.put(R.id.tv_sunrise, 23);
        sViewsWithIds.put(R.id.fl_ad_container, 24);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout uvContainer;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout windContainer;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout dressingContainer;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout sunriseContainer;
    // dirty flags
    private long mDirtyFlags = -1L;

    public WeatherDaily15ActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 25 slots: the root, 5 tagged views and 19 id lookups, so the highest index is 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WeatherDaily15ActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observable fields this binding can register;
        // obDailyItems uses it.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[7]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Tags are cleared after mapBindings has used them to find these views.
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uvContainer = (android.widget.LinearLayout) bindings[3];
        this.uvContainer.setTag(null);
        this.windContainer = (android.widget.LinearLayout) bindings[4];
        this.windContainer.setTag(null);
        this.dressingContainer = (android.widget.LinearLayout) bindings[2];
        this.dressingContainer.setTag(null);
        this.sunriseContainer = (android.widget.LinearLayout) bindings[5];
        this.sunriseContainer.setTag(null);
        // Stores this binding on the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 obDailyItems, 0x2 view model, 0x4 full rebind. 0x4 lies in both
                // masks, 0x7 and 0x6, so it refreshes the adapter and the click handlers alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, only this object's flags decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is routed to setViewModel. Any other id returns false, telling the
        // caller the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norlavio.sweetweather.weather.viewmodel.Daily15VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlavio.sweetweather.weather.viewmodel.Daily15VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new model rebinds the adapter and all four click
            // handlers.
            mDirtyFlags |= 0x2L;
        }
        // Announces the new viewModel property to observers of this binding before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the obDailyItems list, is registered in executeBindings; any other id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObDailyItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObDailyItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM> ViewModelObDailyItems, int fieldId) {
        // A whole-object change on the list marks 0x1, which hits only the 0x7 mask. That runs
        // setAdapter again without touching the click handlers.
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
        // Taking and clearing the flags under the lock lets a change that arrives mid-pass
        // schedule a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM> viewModelObDailyItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM> viewModelDailyAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnUVCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand specificCommandViewModelOnDressingCommand = null;
        com.norlavio.sweetweather.weather.viewmodel.Daily15VM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM> viewModelObDailyBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand specificCommandViewModelOnSunriseCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand specificCommandViewModelOnWindCommand = null;

        // Example: the list reports a change, so flags are 0x1. Then 0x1 & 0x7 = 0x1 runs this
        // block, and 0x1 & 0x6 = 0 skips the command reads.
        if ((dirtyFlags & 0x7L) != 0) {




                // With a null view model all three values stay null, and the following
                // updateRegistration(0, null) drops the listener on any earlier list.
                if (viewModel != null) {
                    // read viewModel.dailyAdapter
                    viewModelDailyAdapter = viewModel.getDailyAdapter();
                    // read viewModel.obDailyItems
                    viewModelObDailyItems = viewModel.getObDailyItems();
                    // read viewModel.obDailyBinding
                    viewModelObDailyBinding = viewModel.getObDailyBinding();
                }
                // Registering on each pass moves the listener to whichever list the current view
                // model returns.
                updateRegistration(0, viewModelObDailyItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onUVCommand
                    viewModelOnUVCommand = viewModel.getOnUVCommand();
                    // read viewModel.onDressingCommand
                    specificCommandViewModelOnDressingCommand = viewModel.getOnDressingCommand();
                    // read viewModel.onSunriseCommand
                    specificCommandViewModelOnSunriseCommand = viewModel.getOnSunriseCommand();
                    // read viewModel.onWindCommand
                    specificCommandViewModelOnWindCommand = viewModel.getOnWindCommand();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Item binding, items and adapter go to the library's RecyclerView binding together;
            // the three trailing nulls leave its remaining arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelObDailyBinding, viewModelObDailyItems, viewModelDailyAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each row container gets its own command: UV, wind, dressing and sunrise. All four
            // are null when no view model is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.uvContainer, viewModelOnUVCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.windContainer, specificCommandViewModelOnWindCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dressingContainer, specificCommandViewModelOnDressingCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sunriseContainer, specificCommandViewModelOnSunriseCommand, false);
        }
    }
}
