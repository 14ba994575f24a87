/*
 * Binds one row of an episode-picker list to a ChooseEpisodeItemVM: it shows the cover, the
 * episode-number text, lock and VIP markers, a lock tip, and a marker for the episode that is
 * playing, and it turns row clicks into the item command. Setting the view model or a change in
 * any of its six observed fields sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads only the values whose bits are set,
 * and pushes them to the views. The observables are re-registered by slot number during each pass,
 * so the slot numbers in onFieldChange must match the updateRegistration calls.
 */
package com.alreno.playground.theater.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.bean.EpisodeInfoBean;
import com.alreno.playground.theater.viewmodel.ChooseEpisodeVM;
import com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Each bit of mDirtyFlags stands for one source: bits 0 to 5 are the observed fields in slot
 * order, 0x40 is the view model itself and 0x80 is a full refresh, so every check against a mask
 * of the form 0xc? or 0xd? or 0xe? also fires on these last two.
 */
public class TheaterItemChooseEpisodeLayoutBindingImpl extends TheaterItemChooseEpisodeLayoutBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view that is used here also carries a binding expression, so mapBindings
     * can find them all by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills an array of 8 slots, with the root in slot 0;
     * the private constructor casts each slot to its view type.
     */
    public TheaterItemChooseEpisodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TheaterItemChooseEpisodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding registers listeners in (0 to 5),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (SuperTextView) bindings[2]
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to find the views lets those tags be used for
        // other purposes once the views are held in fields.
        this.coverImage.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame is bound even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x80 is contained in every mask
                // that executeBindings tests, so all views are rewritten.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x80 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemViewModel variable is known here; any other id returns false so the caller
        // can tell that the variable was not applied.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((ChooseEpisodeItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable ChooseEpisodeItemVM ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new view model, or null,
            // refreshes every view and re-registers every observable.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so for example slot 4 is the
        // parent view model's current-play value and sets bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelObLockIconVisible((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemViewModelObItem((ObservableField<EpisodeInfoBean>) object, fieldId);
            case 2 :
                return onChangeItemViewModelObVipTagVisible((ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemViewModelObLockTip((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelParentViewModelObCurrentPlay((ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemViewModelObIsLock((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelObLockIconVisible(ObservableInt ItemViewModelObLockIconVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty, and returning true tells the
        // base class to schedule a rebind; ObservableInt and ObservableField report their set()
        // calls this way.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObItem(ObservableField<EpisodeInfoBean> ItemViewModelObItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObVipTagVisible(ObservableInt ItemViewModelObVipTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObLockTip(ObservableField<String> ItemViewModelObLockTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelParentViewModelObCurrentPlay(ObservableInt ItemViewModelParentViewModelObCurrentPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObIsLock(ObservableInt ItemViewModelObIsLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means that a change arriving while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or 0, so a null view model leaves the visibility values at 0,
        // which is View.VISIBLE, and leaves the text values null.
        ObservableInt itemViewModelObLockIconVisible = null;
        String javaLangStringFormatTextView3ResourcesGetStringR_stringTheater_episode_numItemViewModelItemDramaNum = null;
        String itemViewModelItemThumb = null;
        ChooseEpisodeItemVM itemViewModel = this.itemViewModel;
        ObservableInt itemViewModelObVipTagVisible = null;
        String itemViewModelObLockTipGet = null;
        ChooseEpisodeVM itemViewModelParentViewModel = null;
        ObservableField<EpisodeInfoBean> itemViewModelObItem = null;
        int ItemViewModelObLockIconVisibleInt4 = 0;
        int ItemViewModelObIsLockInt5Visible = 0;
        BindingCommand itemViewModelOnItemCommand = null;
        ObservableField<String> itemViewModelObLockTip = null;
        EpisodeInfoBean itemViewModelItem = null;
        ObservableInt itemViewModelObIsLock = null;
        ObservableInt itemViewModelParentViewModelObCurrentPlay = null;
        int itemViewModelParentViewModelObCurrentPlayInt1Visible = 0;
        int itemViewModelItemDramaNum = 0;
        int itemViewModelParentViewModelObCurrentPlayInt = 0;
        boolean itemViewModelParentViewModelObCurrentPlayInt2 = false;
        int itemViewModelObVipTagVisibleInt2Visible = 0;

        // 0xff covers all eight stored bits; if none is set, every view update below is skipped as
        // well.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the lock-icon bit (0x1) plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.obLockIconVisible
                    itemViewModelObLockIconVisible = itemViewModel.getObLockIconVisible();
                }
                // Called even with null so that the listener on a previous view model's observable
                // is dropped when the view model is replaced.
                updateRegistration(0, itemViewModelObLockIconVisible);

                if (itemViewModelObLockIconVisible != null) {
                    // read itemViewModel.obLockIconVisible.get()
                    ItemViewModelObLockIconVisibleInt4 = itemViewModelObLockIconVisible.get();
                }
            }
            // 0xd2 joins the item bit (0x2) and the current-play bit (0x10), because the playing
            // marker depends on both values.
            if ((dirtyFlags & 0xd2L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.obItem
                    itemViewModelObItem = itemViewModel.getObItem();
                    // read itemViewModel.parentViewModel
                    itemViewModelParentViewModel = itemViewModel.getParentViewModel();
                }
                updateRegistration(1, itemViewModelObItem);

                if (itemViewModelObItem != null) {
                    // read itemViewModel.obItem.get()
                    itemViewModelItem = itemViewModelObItem.get();
                }

                // A view model without a parent leaves current-play at 0, so the playing marker
                // shows only for an item with dramaNum 1.
                if (itemViewModelParentViewModel != null) {
                    // read itemViewModel.parentViewModel.obCurrentPlay
                    itemViewModelParentViewModelObCurrentPlay = itemViewModelParentViewModel.getObCurrentPlay();
                }
                updateRegistration(4, itemViewModelParentViewModelObCurrentPlay);

                // Cover and title use 0xc2 and leave out 0x10, so a change of the playing episode
                // alone does not reload the thumbnail or reformat the text.
                if ((dirtyFlags & 0xc2L) != 0 && itemViewModelItem != null) {
                    // read itemViewModel.obItem.get().thumb
                    itemViewModelItemThumb = itemViewModelItem.getThumb();
                }

                // A null item leaves dramaNum at 0, and the title is then formatted with 0.
                if (itemViewModelItem != null) {
                    // read itemViewModel.obItem.get().dramaNum
                    itemViewModelItemDramaNum = itemViewModelItem.getDramaNum();
                }

                if (itemViewModelParentViewModelObCurrentPlay != null) {
                    // read itemViewModel.parentViewModel.obCurrentPlay.get()
                    itemViewModelParentViewModelObCurrentPlayInt = itemViewModelParentViewModelObCurrentPlay.get();
                }

                // The format string comes from the row's own resources, so the episode label
                // follows the current locale and configuration.
                if ((dirtyFlags & 0xc2L) != 0) {
                    // read String.format(@string/theater_episode_num, itemViewModel.obItem.get().dramaNum)
                    javaLangStringFormatTextView3ResourcesGetStringR_stringTheater_episode_numItemViewModelItemDramaNum = String.format(textView3.getResources().getString(R.string.theater_episode_num), Integer.valueOf(itemViewModelItemDramaNum));
                }

                // read (itemViewModel.parentViewModel.obCurrentPlay.get()) == (itemViewModel.obItem.get().dramaNum - 1)
                itemViewModelParentViewModelObCurrentPlayInt2 = (itemViewModelParentViewModelObCurrentPlayInt) == (itemViewModelItemDramaNum - 1);
                if((dirtyFlags & 0xd2L) != 0) {
                    if(itemViewModelParentViewModelObCurrentPlayInt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read (itemViewModel.parentViewModel.obCurrentPlay.get()) == (itemViewModel.obItem.get().dramaNum - 1) ? 0 : 8
                itemViewModelParentViewModelObCurrentPlayInt1Visible = ((itemViewModelParentViewModelObCurrentPlayInt2) ? (0) : (8));
            }
            // 0xc4 is the VIP-tag bit (0x4); the stored int is passed to setVisibility unchanged,
            // so the view model must hold a View visibility constant.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.obVipTagVisible
                    itemViewModelObVipTagVisible = itemViewModel.getObVipTagVisible();
                }
                updateRegistration(2, itemViewModelObVipTagVisible);

                if (itemViewModelObVipTagVisible != null) {
                    // read itemViewModel.obVipTagVisible.get()
                    itemViewModelObVipTagVisibleInt2Visible = itemViewModelObVipTagVisible.get();
                }
            }
            // 0xc8 is the lock-tip bit (0x8); a null field or a null value clears the text.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.obLockTip
                    itemViewModelObLockTip = itemViewModel.getObLockTip();
                }
                updateRegistration(3, itemViewModelObLockTip);

                if (itemViewModelObLockTip != null) {
                    // read itemViewModel.obLockTip.get()
                    itemViewModelObLockTipGet = itemViewModelObLockTip.get();
                }
            }
            // onItemCommand is not observable, so it is re-read only when the view model is
            // replaced or all views are invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && itemViewModel != null) {
                // read itemViewModel.onItemCommand
                itemViewModelOnItemCommand = itemViewModel.getOnItemCommand();
            }
            // 0xe0 is the lock bit (0x20); the int becomes the visibility of textView4 without any
            // mapping.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.obIsLock
                    itemViewModelObIsLock = itemViewModel.getObIsLock();
                }
                updateRegistration(5, itemViewModelObIsLock);

                if (itemViewModelObIsLock != null) {
                    // read itemViewModel.obIsLock.get()
                    ItemViewModelObIsLockInt5Visible = itemViewModelObIsLock.get();
                }
            }
        }
        // batch finished

                if ((dirtyFlags & 0xc2L) != 0) {

                    // The thumbnail URL goes to the image adapter, with null leaving the image to
                    // that adapter's handling.
                    ViewAdapter.setImageUri(this.coverImage, itemViewModelItemThumb, 0, 10, null, null, null, null);
                    TextViewBindingAdapter.setText(this.textView3, javaLangStringFormatTextView3ResourcesGetStringR_stringTheater_episode_numItemViewModelItemDramaNum);
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        // The lock icon's visibility is the raw int from obLockIconVisible, 0
                        // (VISIBLE) when there is no view model.
                        this.imageView2.setVisibility(ItemViewModelObLockIconVisibleInt4);
                }
                if ((dirtyFlags & 0xc0L) != 0) {

                        // The whole row is the click target; passing a null command when the view
                        // model is null hands the adapter no command for the row.
                        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemCommand, false);
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        this.textView4.setVisibility(ItemViewModelObIsLockInt5Visible);
                }
                if ((dirtyFlags & 0xd2L) != 0) {

                        // The playing marker is rewritten on both item and current-play changes,
                        // so moving the playing index updates old and new rows once each row
                        // observes the same parent value.
                        this.textView5.setVisibility(itemViewModelParentViewModelObCurrentPlayInt1Visible);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        this.textView6.setVisibility(itemViewModelObVipTagVisibleInt2Visible);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        // The lock tip text is set directly from the observable's value, so null
                        // gives an empty TextView.
                        TextViewBindingAdapter.setText(this.textView7, itemViewModelObLockTipGet);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.obLockIconVisible
        flag 1 (0x2L): itemViewModel.obItem
        flag 2 (0x4L): itemViewModel.obVipTagVisible
        flag 3 (0x8L): itemViewModel.obLockTip
        flag 4 (0x10L): itemViewModel.parentViewModel.obCurrentPlay
        flag 5 (0x20L): itemViewModel.obIsLock
        flag 6 (0x40L): itemViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): (itemViewModel.parentViewModel.obCurrentPlay.get()) == (itemViewModel.obItem.get().dramaNum - 1) is false
        flag 9 (0x200L): (itemViewModel.parentViewModel.obCurrentPlay.get()) == (itemViewModel.obItem.get().dramaNum - 1) is true
    flag mapping end*/
}
