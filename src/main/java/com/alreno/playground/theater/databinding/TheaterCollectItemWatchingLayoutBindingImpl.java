/*
 * Keeps the watching item views in step with a PursueWatchItemVM. Four dirty bits track what
 * changed: 0x1 is the obItem field, 0x2 the obVipTagVisible field, 0x4 the view model itself and
 * 0x8 a full refresh. The setter and the field callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under a lock, rereads only the parts whose masks
 * match, and writes the views. Registration slots 0 and 1 in executeBindings must match cases 0
 * and 1 in onFieldChange.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.bean.EpisodeInfoBean;
import com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class TheaterCollectItemWatchingLayoutBindingImpl extends TheaterCollectItemWatchingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two label views without expressions are looked up by id, at slots 7 and 8. The
        // root and the six bound views take slots 0 to 6.
        sViewsWithIds.put(R.id.tv_watched_label, 7);
        sViewsWithIds.put(R.id.tv_updated_label, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TheaterCollectItemWatchingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TheaterCollectItemWatchingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields, one each for obItem and obVipTagVisible.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVipTag.setTag(null);
        this.ivMore.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPublishCount.setTag(null);
        this.tvDramaNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x8. Every mask in executeBindings (0xf, 0xd, 0xe, 0xc)
                // includes that bit, so all branches run.
                mDirtyFlags = 0x8L;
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
        // itemViewModel is set under BR.itemViewModel. Any other id returns false and changes
        // nothing.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((PursueWatchItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable PursueWatchItemVM itemViewModel) {
        // The field is written before the bit is set, and executeBindings reads the field after
        // taking the bits, so the pass sees the newest model.
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xd, 0xe and 0xc, so a new model refreshes the item text and
            // image, the tag visibility and both click commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for obItem and 1 for
        // obVipTagVisible. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 1 :
                return onChangeItemViewModelObVipTagVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ItemViewModelObItem, int fieldId) {
        // Only notifications carrying BR._all mark the item dirty. Other ids return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObVipTagVisible(androidx.databinding.ObservableInt ItemViewModelObVipTagVisible, int fieldId) {
        // Follows the same rule as for obItem but sets bit 0x2, which only the visibility masks
        // read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one lock means a change that arrives during the pass sets a
            // fresh bit and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelObItemGetDramaNumText = null;
        java.lang.String itemViewModelObItemGetPublishCountText = null;
        // 0 equals View.VISIBLE, so with no model or no obVipTagVisible field the tag is shown.
        int itemViewModelObVipTagVisibleGet = 0;
        BindingCommand<Object> itemViewModelOnItemClickCommand = null;
        BindingCommand<Object> itemViewModelOnMoreCommand = null;
        java.lang.String itemViewModelObItemGetThumb = null;
        java.lang.String itemViewModelObItemGetName = null;

        PursueWatchItemVM itemViewModel = this.itemViewModel;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers obItem, the model and a full refresh. A visibility-only change skips this
            // work, because 0x2 & 0xd = 0.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read itemViewModel.obItem
                    ObservableField<EpisodeInfoBean> itemViewModelObItem = null;
                    // read itemViewModel.obItem.get()
                    EpisodeInfoBean itemViewModelObItemGet = null;
                    // These stay at 0 when there is no item, so both count texts are still
                    // formatted, each with 0.
                    int itemViewModelObItemGetDramaNum = 0;
                    int itemViewModelObItemGetPublishCount = 0;
                    if (itemViewModel != null) {
                        itemViewModelObItem = itemViewModel.getObItem();
                    }

                    // Points slot 0 at the current field. A null field drops the listener left
                    // from an earlier model.
                    updateRegistration(0, itemViewModelObItem);

                    if (itemViewModelObItem != null) {
                        itemViewModelObItemGet = itemViewModelObItem.get();
                    }

                    if (itemViewModelObItemGet != null) {
                        // read itemViewModel.obItem.get().getThumb()
                        itemViewModelObItemGetThumb = itemViewModelObItemGet.getThumb();
                        // read itemViewModel.obItem.get().getDramaNum()
                        itemViewModelObItemGetDramaNum = itemViewModelObItemGet.getDramaNum();
                        // read itemViewModel.obItem.get().getPublishCount()
                        itemViewModelObItemGetPublishCount = itemViewModelObItemGet.getPublishCount();
                        // read itemViewModel.obItem.get().getName()
                        itemViewModelObItemGetName = itemViewModelObItemGet.getName();
                    }

                    // String.format uses the default locale here, and the count is boxed to fit
                    // the varargs.
                    itemViewModelObItemGetDramaNumText = java.lang.String.format(this.tvDramaNum.getResources().getString(R.string.theater_episode_num), java.lang.Integer.valueOf(itemViewModelObItemGetDramaNum));
                    itemViewModelObItemGetPublishCountText = java.lang.String.format(this.tvPublishCount.getResources().getString(R.string.theater_episode_num2), java.lang.Integer.valueOf(itemViewModelObItemGetPublishCount));
            }
            // 0xe covers obVipTagVisible, the model and a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read itemViewModel.obVipTagVisible
                    ObservableInt itemViewModelObVipTagVisible = null;
                    if (itemViewModel != null) {
                        itemViewModelObVipTagVisible = itemViewModel.getObVipTagVisible();
                    }

                    // Handles slot 1 the same way slot 0 is handled for obItem.
                    updateRegistration(1, itemViewModelObVipTagVisible);

                    if (itemViewModelObVipTagVisible != null) {
                        // read itemViewModel.obVipTagVisible.get()
                        itemViewModelObVipTagVisibleGet = itemViewModelObVipTagVisible.get();
                    }
            }
            // 0xc holds only the model and full-refresh bits. The commands are not observable, so
            // field changes never reread them.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.getOnMoreCommand()
                        itemViewModelOnMoreCommand = itemViewModel.getOnMoreCommand();
                        // read itemViewModel.getOnItemClickCommand()
                        itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
                    }
            }
        }
        // Views are written only after every read, under the same masks as the reads, so each
        // value written was computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null thumb, from a missing model or item, is still passed on to the image adapter.
            ViewAdapter.setImageUri(this.ivCover, itemViewModelObItemGetThumb, R.mipmap.theater_placeholder, 10, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvTitle, itemViewModelObItemGetName);
            TextViewBindingAdapter.setText(this.tvPublishCount, itemViewModelObItemGetPublishCountText);
            TextViewBindingAdapter.setText(this.tvDramaNum, itemViewModelObItemGetDramaNumText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Clicks on the whole row run the item command, and clicks on ivMore run the more
            // command. A null model passes null commands.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivMore, itemViewModelOnMoreCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The int goes straight to setVisibility, so obVipTagVisible must hold View visibility
            // constants such as View.GONE.
            this.tvVipTag.setVisibility(itemViewModelObVipTagVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.obItem
        flag 1 (0x2L): itemViewModel.obVipTagVisible
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
