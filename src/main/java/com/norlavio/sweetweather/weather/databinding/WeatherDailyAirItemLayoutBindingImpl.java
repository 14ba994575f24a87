/*
 * Fills the row's date and week TextViews from the DailyBean held in the item model's obDaily
 * ObservableField. Three events each set a bit in mDirtyFlags and schedule a rebind: setting the
 * model, a change to obDaily's value, or invalidating all. executeBindings then takes and clears
 * the flags under the lock, ties obDaily to local slot 0 and writes both texts. The background and
 * status views are only located and are never written here.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.bean.DailyBean;
import com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM;
import com.coorchice.library.SuperTextView;

public class WeatherDailyAirItemLayoutBindingImpl extends WeatherDailyAirItemLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to their slots in the bindings array: v_bg to
     * 3 and stv_pollute_status_bg to 4. Slots 0 to 2 hold the root, week and date views, which are
     * found from their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means obDaily's value changed, bit 2 means a new item model, and bit 4 means
     * invalidate all. executeBindings masks with 7, so any one of them triggers a full re-read.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.v_bg, 3);
        sViewsWithIds.put(R.id.stv_pollute_status_bg, 4);
    }

    public WeatherDailyAirItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, with one slot per located view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WeatherDailyAirItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, used for obDaily. Slot 2 goes
        // to dateText and slot 1 to weekText.
        super(bindingComponent, root, 1, (SuperTextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags used to find these views are cleared once the views are mapped.
        this.mboundView0.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.weekText.setTag((Object) null);
        setRootTag(root);
        // Queues the first bind, so the texts are filled from whatever model is set before it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the constructor's -1 with 4. Since 4 lies inside
            // the mask 7, the next executeBindings still re-reads everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemVM != variableId) {
            return false;
        }
        // A null value is accepted and clears the model. A value of any other type throws
        // ClassCastException.
        setItemVM((DailySkyItemVM) variable);
        return true;
    }

    @Override
    public void setItemVM(@Nullable DailySkyItemVM ItemVM) {
        // Only the flag update is guarded by the lock; the field itself is written outside it.
        this.itemVM = ItemVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.itemVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemVMObDaily((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemVMObDaily(ObservableField<DailyBean> ObservableField, int fieldId) {
        // Only a whole-value notification (BR._all, as sent when ObservableField.set runs) marks
        // the row dirty. Returning true tells the base class to schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String dailyJavaLangStringDateTime;
        String dailyJavaLangStringWeek;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DailySkyItemVM ItemVM = this.itemVM;
        // Example: after setItemVM alone the flags are 2, and 2 & 7 = 2, so the texts are
        // refreshed. With flags 0 nothing below runs, and the views keep their current text.
        long dirtyFlags2 = dirtyFlags & 7;
        if (dirtyFlags2 != 0) {
            ObservableField<DailyBean> daily = ItemVM != null ? ItemVM.getObDaily() : null;
            // Ties slot 0 to the current obDaily, so later sets on that field reach onFieldChange
            // case 0.
            updateRegistration(0, daily);
            DailyBean daily2 = daily != null ? daily.get() : null;
            if (daily2 != null) {
                dailyJavaLangStringDateTime = daily2.getDateTime();
                dailyJavaLangStringWeek = daily2.getWeek();
            } else {
                dailyJavaLangStringWeek = null;
                dailyJavaLangStringDateTime = null;
            }
        } else {
            dailyJavaLangStringWeek = null;
            dailyJavaLangStringDateTime = null;
        }
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.dateText, dailyJavaLangStringDateTime);
            TextViewBindingAdapter.setText(this.weekText, dailyJavaLangStringWeek);
        }
    }
}
