/*
 * Binds one article row to an ArticleListItemVM. Setting the view model, or a change in its
 * observed data holder, sets a dirty bit and schedules a rebind. executeBindings then takes and
 * clears the bits under the lock, reads the title and summary from the holder's current bean and
 * the click command from the view model, and pushes all three to the views. The holder is observed
 * in local field slot 0 and re-registered on every bind, so replacing the view model moves the
 * observation to the new holder.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlavio.sweetweather.weather.BR;
import com.norlavio.sweetweather.weather.bean.ArticleListBean;
import com.norlavio.sweetweather.weather.viewmodel.ArticleListItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Slot 1 shows the article title and slot 2 its summary; a click on the row runs onItemCommand.
 * Dirty bits: 1 obData changed, 2 new view model, 4 invalidate all.
 */
public class WeatherWellnessArticleListItemLayoutBindingImpl extends WeatherWellnessArticleListItemLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public WeatherWellnessArticleListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array, with the root at 0 and the two text views at 1 and
        // 2; with no includes and no id map, only views tagged for binding are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WeatherWellnessArticleListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the obData holder.
        super(bindingComponent, root, 1);
        // invalidateAll overwrites this just below, so the first bind starts from the
        // invalidate-all bit alone.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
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
        setViewModel((ArticleListItemVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ArticleListItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An ObservableField reports set() with BR._all, so that is the only id that marks the row
        // dirty.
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
        ArticleListItemVM ViewModel = this.viewModel;
        String title = null;
        String subContent = null;
        BindingCommand onItemCommand = null;
        // Mask 7 matches any of the three bits, so even a bare obData change re-reads the command
        // and rebinds all three views.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<ArticleListBean> obData = ViewModel != null ? ViewModel.getObData() : null;
            updateRegistration(0, obData);
            // A null view model, holder or bean leaves title, summary and command null, so the
            // texts are cleared and the click is bound to a null command.
            ArticleListBean data = obData != null ? obData.get() : null;
            if (data != null) {
                title = data.getTitle();
                subContent = data.getSubContent();
            }
            if (ViewModel != null) {
                onItemCommand = ViewModel.getOnItemCommand();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, subContent);
            ViewAdapter.onClickCommand(this.mboundView0, onItemCommand, false);
        }
    }
}
