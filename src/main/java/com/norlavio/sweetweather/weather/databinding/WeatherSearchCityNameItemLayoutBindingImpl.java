/*
 * Keeps a search result row in step with a CityNameItemVM. Setting the view model, a change to its
 * highlighted text field, or a full invalidation each set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under the lock and sets the highlighted Spannable
 * and the click command on the root TextView.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * The root text shows the city name with the keyword highlighted; a click runs
 * onItemClickCommand. Dirty bits: 1 obSearchHightLightTxt changed, 2 new itemVM, 4 invalidate all.
 */
public class WeatherSearchCityNameItemLayoutBindingImpl extends WeatherSearchCityNameItemLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final TextView mboundView0;

    public WeatherSearchCityNameItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WeatherSearchCityNameItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots: only the highlight field.
        super(bindingComponent, root, 1);
        // -1 marks all bits dirty only until invalidateAll narrows it to bit 4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag((Object) null);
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
        setViewModel((CityNameItemVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CityNameItemVM ItemVM) {
        this.itemVM = ItemVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with a whole-object change counts. For example, a new highlight arrives as
        // slot 0 with BR._all, sets bit 1, and the next pass sets the new Spannable on the row.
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
        // Reading and clearing under the lock keeps a change reported during this pass as new bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CityNameItemVM ItemVM = this.itemVM;
        Spannable text = null;
        BindingCommand onItemClickCommand = null;
        // 7 covers all three bits, so any of them recomputes both the text and the click command.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<Spannable> highLight = ItemVM != null ? ItemVM.getObSearchHightLightTxt() : null;
            // Moves the slot-0 listener onto the current view model's field, so a replaced view
            // model's field no longer marks this row dirty.
            updateRegistration(0, highLight);
            // A null view model or field leaves the text null and no click command attached.
            text = highLight != null ? highLight.get() : null;
            if (ItemVM != null) {
                onItemClickCommand = ItemVM.getOnItemClickCommand();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, text);
            ViewAdapter.onClickCommand(this.mboundView0, onItemClickCommand, false);
        }
    }
}
