/*
 * Declares the binding for one recharge-amount item. It holds seven public view references,
 * including a group and a SuperTextView background, plus the bindable RechargeValueItemVM and
 * static factories. The factories without a component argument delegate to the deprecated
 * overloads, passing DataBindingUtil's default component. Those overloads inflate
 * R.layout.theater_item_charge_rmb_layout or bind an existing view built from it. The subclass
 * implements setViewModel and applies the bindings.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM;

public abstract class TheaterItemChargeRmbLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group gpTag;
    @NonNull
    public final ImageView tagBackgroundImage;
    @NonNull
    public final SuperTextView stvBg;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvRmb;
    @NonNull
    public final TextView tvTag;

    /**
     * Set by the subclass's setViewModel and returned by getViewModel. It may be null.
     */
    @Bindable
    protected RechargeValueItemVM mViewModel;

    /**
     * Fields are assigned by position, not by parameter name. The fourth view goes to tvCoin, the
     * fifth to tvRemark and the sixth to tvRmb. The concrete subclass passes the views mapped from
     * the tv_coin, tv_remark and tv_rmb ids in that order.
     */
    protected TheaterItemChargeRmbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Group group, ImageView tagBackgroundImage, SuperTextView backgroundText, TextView rmbText, TextView coinText, TextView remarkText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gpTag = group;
        this.tagBackgroundImage = tagBackgroundImage;
        this.stvBg = backgroundText;
        this.tvCoin = rmbText;
        this.tvRemark = coinText;
        this.tvRmb = remarkText;
        this.tvTag = tagText;
    }

    public abstract void setViewModel(@Nullable RechargeValueItemVM viewModel);

    @Nullable
    public RechargeValueItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TheaterItemChargeRmbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TheaterItemChargeRmbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TheaterItemChargeRmbLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TheaterItemChargeRmbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot on to inflation. With attachToRoot false, root only
        // supplies layout params.
        return ViewDataBinding.<TheaterItemChargeRmbLayoutBinding>inflateInternal(inflater, R.layout.theater_item_charge_rmb_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TheaterItemChargeRmbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the item view is detached until a list or container adds
        // it.
        return ViewDataBinding.<TheaterItemChargeRmbLayoutBinding>inflateInternal(inflater, R.layout.theater_item_charge_rmb_layout, null, false, component);
    }

    @NonNull
    @Deprecated
    public static TheaterItemChargeRmbLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from this layout, because the base bind looks up the
        // binding by this layout id.
        return (TheaterItemChargeRmbLayoutBinding)bind(component, view, R.layout.theater_item_charge_rmb_layout);
    }
}
