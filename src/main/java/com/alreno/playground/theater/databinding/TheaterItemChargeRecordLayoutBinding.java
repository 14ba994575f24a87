/*
 * Declares the binding for one charge-record list item. It holds four public view references set
 * by the constructor, the bindable item view model, and static factories. The inflate and bind
 * overloads without a component delegate to the deprecated overloads, passing DataBindingUtil's
 * default component. Those overloads inflate R.layout.theater_item_charge_record_layout through
 * inflateInternal, or bind an existing view built from that layout. A concrete subclass supplies
 * setItemViewModel and does the actual binding of values to views.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM;

public abstract class TheaterItemChargeRecordLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView payNumText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View vTopMargin;

    /**
     * Written only by the subclass's setItemViewModel and returned as-is by getItemViewModel. It
     * may be null.
     */
    @Bindable
    protected ChargeRecordItemVM mItemViewModel;

    /**
     * Views are assigned strictly by position: payNumText, timeText, nameText, then topMarginView
     * into vTopMargin. _localFieldCount tells ViewDataBinding how many observable fields the
     * subclass tracks.
     */
    protected TheaterItemChargeRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView payNumText, TextView timeText, TextView nameText, View topMarginView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payNumText = payNumText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.vTopMargin = topMarginView;
    }

    public abstract void setItemViewModel(@Nullable ChargeRecordItemVM itemViewModel);

    @Nullable
    public ChargeRecordItemVM getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static TheaterItemChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TheaterItemChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TheaterItemChargeRecordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TheaterItemChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot to inflation. When attachToRoot is false, the new view
        // takes layout params from root but is not added to it.
        return ViewDataBinding.<TheaterItemChargeRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_charge_record_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TheaterItemChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned item view is detached and
        // has no parent layout params.
        return ViewDataBinding.<TheaterItemChargeRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_charge_record_layout, null, false, component);
    }

    @NonNull
    @Deprecated
    public static TheaterItemChargeRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout. Otherwise the base bind does not
        // yield this binding type.
        return (TheaterItemChargeRecordLayoutBinding)bind(component, view, R.layout.theater_item_charge_record_layout);
    }
}
