/*
 * Fills one cost-record row from a CostRecordItemVM: a name line formatted from the observed item,
 * and a coin description and time read from itemData. Setting the view model sets bit 0x2, and a
 * change in obItem sets bit 0x1; each asks for a rebind. executeBindings takes and clears the bits
 * and rewrites only the views whose inputs are marked. The name line follows obItem, while the
 * coin and time lines come from itemData and are re-read only when the view model is set or
 * everything is invalidated.
 */
package com.alreno.playground.theater.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.bean.CostRecordBean;
import com.alreno.playground.theater.viewmodel.item.CostRecordItemVM;

public class TheaterItemCostRecordLayoutBindingImpl extends TheaterItemCostRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // v_top_margin has no binding expression and so no binding tag; this entry tells
        // mapBindings to put it in slot 4 of the view array by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_margin, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TheaterItemCostRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three text views at 1 to 3, and the top margin view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterItemCostRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is needed, the obItem field at slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coinDescText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings, so the first pass writes all three
                // text views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings, because invalidateAll leaves bit 0x4
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids are not handled and give false.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((CostRecordItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable CostRecordItemVM ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new or null view model refreshes the name, coin and time
            // lines.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, so every other slot id returns false.
                return onChangeItemViewModelObItem((ObservableField<CostRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelObItem(ObservableField<CostRecordBean> ItemViewModelObItem, int fieldId) {
        // Only whole-value changes of obItem, such as a set() call, mark bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change made while views are being
        // written starts a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringFormatNameTextResourcesGetStringR_stringTheater_cost_nameItemViewModelItemDataGetVideoNameItemViewModelItemDataGetDramaNum = null;
        ObservableField<CostRecordBean> itemViewModelObItem = null;
        String itemViewModelItemDataTime = null;
        CostRecordBean itemViewModelItemData = null;
        CharSequence itemViewModelItemDataDecr = null;
        CostRecordItemVM itemViewModel = this.itemViewModel;
        String itemViewModelItemDataGetDramaNum = null;
        CostRecordBean itemViewModelObItemGet = null;
        String itemViewModelItemDataGetVideoName = null;
        Spanned javaLangStringFormatCoinDescTextResourcesGetStringR_stringTheater_cost_coinItemViewModelItemDataGetDecrJavaLangObjectNull = null;

        // 0x7 covers all three bits, so any change reaches the name line.
        if ((dirtyFlags & 0x7L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.obItem
                    itemViewModelObItem = itemViewModel.getObItem();
                }
                // Registering null when the view model or field is absent drops the listener on
                // the earlier field.
                updateRegistration(0, itemViewModelObItem);

                if (itemViewModelObItem != null) {
                    // read itemViewModel.obItem.get()
                    itemViewModelObItemGet = itemViewModelObItem.get();
                }

                // With no item, video name and drama number stay null and are both passed to
                // String.format as null arguments.
                if (itemViewModelObItemGet != null) {
                    // read itemViewModel.obItem.get().videoName
                    itemViewModelItemDataGetVideoName = itemViewModelObItemGet.getVideoName();
                    // read itemViewModel.obItem.get().dramaNum
                    itemViewModelItemDataGetDramaNum = itemViewModelObItemGet.getDramaNum();
                }

                // read String.format(@string/theater_cost_name, itemViewModel.obItem.get().videoName, itemViewModel.obItem.get().dramaNum)
                javaLangStringFormatNameTextResourcesGetStringR_stringTheater_cost_nameItemViewModelItemDataGetVideoNameItemViewModelItemDataGetDramaNum = String.format(nameText.getResources().getString(R.string.theater_cost_name), itemViewModelItemDataGetVideoName, itemViewModelItemDataGetDramaNum);

                // Bit 0x1 is not in 0x6, so replacing the value of obItem updates the name line
                // but leaves the coin and time lines as they were.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.itemData
                            itemViewModelItemData = itemViewModel.getItemData();
                        }

                        // With no itemData, time and decr stay null, so the time text is cleared
                        // and the coin format gets a null argument.
                        if (itemViewModelItemData != null) {
                            // read itemViewModel.itemData.time
                            itemViewModelItemDataTime = itemViewModelItemData.getTime();
                            // read itemViewModel.itemData.decr
                            itemViewModelItemDataDecr = itemViewModelItemData.getDecr();
                        }

                        // read Html.fromHtml(String.format(@string/theater_cost_coin, itemViewModel.itemData.decr))
                        javaLangStringFormatCoinDescTextResourcesGetStringR_stringTheater_cost_coinItemViewModelItemDataGetDecrJavaLangObjectNull = Html.fromHtml(String.format(coinDescText.getResources().getString(R.string.theater_cost_coin), itemViewModelItemDataDecr));
                }
        }
        // batch finished

                if ((dirtyFlags & 0x6L) != 0) {

                        // The coin line is the format result parsed as HTML, so markup in the
                        // resource string or in decr is shown styled.
                        TextViewBindingAdapter.setText(this.coinDescText, javaLangStringFormatCoinDescTextResourcesGetStringR_stringTheater_cost_coinItemViewModelItemDataGetDecrJavaLangObjectNull);
                        TextViewBindingAdapter.setText(this.timeText, itemViewModelItemDataTime);
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // Rewritten for each of the three bits.
                        TextViewBindingAdapter.setText(this.nameText, javaLangStringFormatNameTextResourcesGetStringR_stringTheater_cost_nameItemViewModelItemDataGetVideoNameItemViewModelItemDataGetDramaNum);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.obItem
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
