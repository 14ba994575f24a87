/*
 * Keeps one city row in step with a CityNameItemVM. Four events each set a dirty bit and request a
 * rebind: setting the view model, a change to its city bean, a change to its saved flag, or a full
 * invalidation. executeBindings later reads and clears the bits under the lock, then pushes the
 * name, the selected state and the click command onto the root TextView. Until a view model is
 * set, the text is null, the row is unselected and no command is attached.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.bean.SearchCityBean;
import com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * The root text shows the city name and is selected when the city is already saved; a click runs
 * onItemClickCommand. Dirty bits: 1 obHotCityBean changed, 2 obHasIn changed, 4 new itemVM, 8
 * invalidate all.
 */
public class WeatherHotCityNameItemLayoutBindingImpl extends WeatherHotCityNameItemLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final TextView mboundView0;

    public WeatherHotCityNameItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WeatherHotCityNameItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed values: obHotCityBean in slot 0 and obHasIn in slot 1.
        super(bindingComponent, root, 2);
        // -1 marks every bit dirty only until invalidateAll, called below, narrows it to the
        // single full-refresh bit.
        this.mDirtyFlags = -1;
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The binding runs later, not inside this call; the flags only record what must be
        // refreshed.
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
        setViewModel((CityNameItemVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CityNameItemVM ItemVM) {
        this.itemVM = ItemVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notifications count; any other property id is ignored and false
        // is returned.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Slot 0 is the city bean field and any other slot is taken as the saved flag. For
            // example, obHasIn turning true arrives as slot 1, sets bit 2, and the next pass calls
            // setSelected(true).
            this.mDirtyFlags |= localFieldId == 0 ? 1 : 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change reported on another thread during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CityNameItemVM ItemVM = this.itemVM;
        String name = null;
        boolean hasIn = false;
        BindingCommand onItemClickCommand = null;
        // 0xf covers all four bits, so any change, even just the saved flag, recomputes the name,
        // the flag and the command together.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<SearchCityBean> cityBean = ItemVM != null ? ItemVM.getObHotCityBean() : null;
            // Moves the slot-0 listener onto the current view model's field, so a replaced view
            // model's bean no longer marks this row dirty.
            updateRegistration(0, cityBean);
            SearchCityBean cityBeanGet = cityBean != null ? cityBean.get() : null;
            if (cityBeanGet != null) {
                name = cityBeanGet.getName();
            }
            ObservableBoolean obHasIn = ItemVM != null ? ItemVM.getObHasIn() : null;
            updateRegistration(1, obHasIn);
            hasIn = obHasIn != null && obHasIn.get();
            if (ItemVM != null) {
                onItemClickCommand = ItemVM.getOnItemClickCommand();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, name);
            this.mboundView0.setSelected(hasIn);
            ViewAdapter.onClickCommand(this.mboundView0, onItemClickCommand, false);
        }
    }
}
