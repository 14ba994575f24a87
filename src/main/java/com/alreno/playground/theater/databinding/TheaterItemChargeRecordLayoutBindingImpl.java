/*
 * Fills a charge-record item from a ChargeRecordItemVM. The constructor maps the root and four
 * child views, then schedules a full bind. setItemViewModel sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and either one makes executeBindings re-run all text binding. That pass reads the
 * view model's item data and formats two string resources with the money and gold values, parsing
 * the pay-number result as HTML. It then writes the pay number, time and name texts. Access to
 * mDirtyFlags is synchronized, because setters and the rebind pass share it.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterItemChargeRecordLayoutBindingImpl extends TheaterItemChargeRecordLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the top-margin view is found by id, in slot 4. Slots 1 to 3 are the three text
        // views, which are found by binding tags.
        sViewsWithIds.put(R.id.v_top_margin, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterItemChargeRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 5-slot array: slot 0 is the root, 1 to 3 are the tagged text views and 4 is the
        // top-margin view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterItemChargeRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes payNumText, slot 2 timeText, slot 1 nameText and slot 4 vTopMargin,
        // following the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags used by mapBindings, because they are not needed once the views
        // are located.
        this.payNumText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x2, so the first pass binds
        // every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so assigning it is enough
                // to force a full rebind.
                mDirtyFlags = 0x2L;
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
        // Only BR.itemViewModel is accepted. Any other id returns false.
        if (BR.itemViewModel == variableId) {
            // A non-ChargeRecordItemVM value throws ClassCastException in this cast. A null value
            // is allowed.
            setItemViewModel((com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2 bit. Either bit leads to the same full text rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind. Changes
        // inside the view model only show after setItemViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the bits under the lock, so a setter racing this pass
        // leaves bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence htmlFromHtmlPayNumText = null;
        com.alreno.playground.theater.bean.ChargeRecordBean itemData = null;
        com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM itemViewModel = mItemViewModel;
        java.lang.CharSequence itemDataMoney = null;
        java.lang.String itemDataTime = null;
        java.lang.String itemDataIncrGold = null;
        java.lang.String stringFormatPayNumTextGetResourcesGetStringR_stringTheater_charge_pay_numItemDataMoney = null;
        java.lang.String stringFormatNameTextGetResourcesGetStringR_stringTheater_charge_nameItemDataIncrGold = null;

        // Example: flags 0x1 after setItemViewModel give 0x1 & 0x3 = 1, and flags 0x2 after
        // invalidateAll give 2. Both values are non-zero, so this block runs in either case.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.itemData
                    itemData = itemViewModel.getItemData();
                }

                // When the view model or its item data is null, money, time and incrGold stay
                // null. The formatting below still runs with those nulls.
                if (itemData != null) {
                    // read itemData.money
                    itemDataMoney = itemData.getMoney();
                    // read itemData.time
                    itemDataTime = itemData.getTime();
                    // read itemData.incrGold
                    itemDataIncrGold = itemData.getIncrGold();
                }

                // read String.format(payNumText.getResources().getString(R.string.theater_charge_pay_num), itemData.money)
                stringFormatPayNumTextGetResourcesGetStringR_stringTheater_charge_pay_numItemDataMoney = java.lang.String.format(payNumText.getResources().getString(R.string.theater_charge_pay_num), itemDataMoney);
                // read String.format(nameText.getResources().getString(R.string.theater_charge_name), itemData.incrGold)
                stringFormatNameTextGetResourcesGetStringR_stringTheater_charge_nameItemDataIncrGold = java.lang.String.format(nameText.getResources().getString(R.string.theater_charge_name), itemDataIncrGold);

                // read android.text.Html.fromHtml(String.format(payNumText.getResources().getString(R.string.theater_charge_pay_num), itemData.money))
                htmlFromHtmlPayNumText = android.text.Html.fromHtml(stringFormatPayNumTextGetResourcesGetStringR_stringTheater_charge_pay_numItemDataMoney);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payNumText, htmlFromHtmlPayNumText);
            // The time string is shown exactly as the item data holds it, with no formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemDataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringFormatNameTextGetResourcesGetStringR_stringTheater_charge_nameItemDataIncrGold);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
