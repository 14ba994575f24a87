/*
 * Attaches the HomeWeatherVM's click commands to the action icon, the city name text and the city
 * manager text. setViewModel and invalidateAll each set a dirty bit and schedule a rebind.
 * executeBindings takes and clears the bits under the lock, reads both commands only when a model
 * exists, and passes them to ViewAdapter.onClickCommand. No observable is registered, so the
 * commands are re-read only on the next setViewModel or invalidateAll.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.viewmodel.HomeWeatherVM;
import com.brimeto.base.widget.SimpleIndicatorView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class WeatherHomeWeatherFragmentBindingImpl extends WeatherHomeWeatherFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 are views found by id. Slots 0 to 3 are the root, action icon, city name and
     * city manager text, which are found by their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 marks invalidate all. The mask 3 in executeBindings
     * covers both.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.vs_bg, 4);
        sViewsWithIds.put(R.id.v_mask, 5);
        sViewsWithIds.put(R.id.cl_header, 6);
        sViewsWithIds.put(R.id.vs_title, 7);
        sViewsWithIds.put(R.id.iv_sky, 8);
        sViewsWithIds.put(R.id.tv_temperature, 9);
        sViewsWithIds.put(R.id.siv_indicator, 10);
        sViewsWithIds.put(R.id.vp, 11);
    }

    public WeatherHomeWeatherFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 bindings slots: the root plus eleven views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WeatherHomeWeatherFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is watched and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (ImageView) bindings[1], (ImageView) bindings[8], (SimpleIndicatorView) bindings[10], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[9], (View) bindings[5], (ViewPager) bindings[11], (ViewSwitcher) bindings[4], (ViewSwitcher) bindings[7]);
        this.mDirtyFlags = -1;
        this.actionIconView.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.cityNameText.setTag((Object) null);
        this.cityManagerText.setTag((Object) null);
        setRootTag(root);
        // Queues the first bind, which passes null commands if no model has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with 2, which the mask 3 still treats as dirty.
            this.mDirtyFlags = 2;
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
        if (BR.viewModel != variableId) {
            return false;
        }
        // A null value clears the model. Any other type throws ClassCastException.
        setViewModel((HomeWeatherVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable HomeWeatherVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        BindingCommand bindingCommand;
        BindingCommand<Object> bindingCommand2;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeWeatherVM ViewModel = this.viewModel;
        long dirtyFlags2 = dirtyFlags & 3;
        // True only when a masked bit is set and a model exists; otherwise both commands stay
        // null. Example: flags 1 with a model reads both commands, while flags 0 skips everything.
        if ((dirtyFlags2 == 0 || ViewModel == null) ? false : true) {
            bindingCommand2 = ViewModel.getOnCityManagerCommand();
            // onIconClickCommand is read as a field, while the city manager command comes through
            // its getter.
            bindingCommand = ViewModel.onIconClickCommand;
        } else {
            bindingCommand2 = null;
            bindingCommand = null;
        }
        // This also runs with a null model, so clearing the model passes null commands to all
        // three views.
        if (dirtyFlags2 != 0) {
            // the city name and the city manager text both open the city manager
            ViewAdapter.onClickCommand(this.actionIconView, bindingCommand, false);
            ViewAdapter.onClickCommand(this.cityNameText, bindingCommand2, false);
            ViewAdapter.onClickCommand(this.cityManagerText, bindingCommand2, false);
        }
    }
}
