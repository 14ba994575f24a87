/*
 * Connects one watch-record list row to a WatchRecordItemVM. It caches the row's views and tracks
 * which inputs changed in a bitmask, then on each rebind copies only the affected values into the
 * views. Setting the view model, or a change in any of its four observables (obItem,
 * obVipTagVisible, obPursueWatchedBtnTxt, obPursueWatchBtnEnable), sets a bit under the object's
 * lock and requests a rebind. executeBindings then takes and clears the mask and re-registers
 * listeners on the observables it reads. It writes the cover image, name and counts, click
 * commands, visibility, enabled state and button text, using the bit layout given in the flag
 * mapping at the end of the class.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterItemWatchRecordLayoutBindingImpl extends TheaterItemWatchRecordLayoutBinding {

  /**
   * No included sub-layouts, so mapBindings has nothing to descend into.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that have ids but no binding expressions, mapped to their slot in the bindings array;
   * the other slots are found through binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The two label views take slots 7 and 8, the last two of the nine slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.tv_watched_label, 7);
    sViewsWithIds.put(R.id.tv_updated_label, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * mapBindings walks the view tree once into an array of 9 slots, which the private constructor
   * then casts into typed fields.
   */
  public TheaterItemWatchRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TheaterItemWatchRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 4 is the number of observable slots, matching the four localFieldId cases in onFieldChange
      // and the registration ids 0 to 3 used in executeBindings. The indices are positional, so
      // bindings[0] must be the root ConstraintLayout and each index must match the order in which
      // the layout numbers its views.
      super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.tvName.setTag(null);
        this.tvThumbCount.setTag(null);
        this.tvEpisodeNum.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full bind, replacing the all-ones starting value of mDirtyFlags.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, the everything flag. Every section mask in executeBindings (0x30, 0x31,
     * 0x32, 0x34, 0x38) includes 0x20, so the next pass recomputes all views. Assigning rather
     * than OR-ing is enough because 0x20 alone already covers every section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.itemViewModel, so the caller can tell this layout has
     * no such variable; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x10. Every section mask includes 0x10, so the next pass
     * re-reads all four observables from the new model and moves each listener registration over
     * to them. A null model is accepted: the views then receive null text, zero counts, disabled
     * state and visibility value 0.
     */
    @Override
    public void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration (0 obItem, 1 obVipTagVisible, 2
     * obPursueWatchedBtnTxt, 3 obPursueWatchBtnEnable). Returning true reports the change as
     * handled and leads to a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 1 :
                return onChangeItemViewModelObVipTagVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemViewModelObPursueWatchedBtnTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelObPursueWatchBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 reruns only the cover, name and count section (mask 0x31) on the next pass.
     */
    private boolean onChangeItemViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ItemViewModelObItem, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. Any other fieldId is
        // ignored, as in the three handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the titleText visibility section (mask 0x32).
     */
    private boolean onChangeItemViewModelObVipTagVisible(androidx.databinding.ObservableInt ItemViewModelObVipTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the timeText text section (mask 0x34).
     */
    private boolean onChangeItemViewModelObPursueWatchedBtnTxt(androidx.databinding.ObservableField<java.lang.String> ItemViewModelObPursueWatchedBtnTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the timeText enabled section (mask 0x38).
     */
    private boolean onChangeItemViewModelObPursueWatchBtnEnable(androidx.databinding.ObservableBoolean ItemViewModelObPursueWatchBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock before touching any view, so a change arriving
     * mid-pass sets fresh bits and gets its own pass instead of being lost. Example: if only
     * obVipTagVisible fired, dirtyFlags is 0x2, so only the 0x32 blocks run and the rest of the
     * row is left as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelObPursueWatchedBtnTxtGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> itemViewModelOnPursueWatchCommand = null;
        androidx.databinding.ObservableInt itemViewModelObVipTagVisible = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> itemViewModelObItem = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean itemViewModelObItemGet = null;
        boolean itemViewModelObPursueWatchBtnEnableGet = false;
        int itemViewModelObItemDramaNum = 0;
        int itemViewModelObVipTagVisibleGet = 0;
        java.lang.String itemViewModelObItemName = null;
        int itemViewModelObItemPublishCount = 0;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelObPursueWatchedBtnTxt = null;
        androidx.databinding.ObservableBoolean itemViewModelObPursueWatchBtnEnable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> itemViewModelOnItemCommand = null;
        int placeholderRes = 0;
        java.lang.String itemViewModelObItemThumb = null;
        java.lang.String episodeNumText = null;
        java.lang.String publishCountText = null;
        // Reads the field once into a local so the whole pass works on one model even if
        // setItemViewModel runs during it.
        com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM itemViewModel = this.itemViewModel;

        // 0x3f is the union of all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

                // The commands are plain getters, not observables, so they are re-read only when
                // the model itself changes or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.onPursueWatchCommand
                        itemViewModelOnPursueWatchCommand = itemViewModel.getOnPursueWatchCommand();
                        // read itemViewModel.onItemCommand
                        itemViewModelOnItemCommand = itemViewModel.getOnItemCommand();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.obItem
                        itemViewModelObItem = itemViewModel.getObItem();
                    }
                    // Moves the slot-0 listener to the current obItem; passing null clears the
                    // slot, so a previous observable stops triggering this row.
                    updateRegistration(0, itemViewModelObItem);

                    if (itemViewModelObItem != null) {
                        // read itemViewModel.obItem.get()
                        itemViewModelObItemGet = itemViewModelObItem.get();
                    }

                    // With no item, the four values keep their defaults: null thumb and name, and
                    // 0 for both counts.
                    if (itemViewModelObItemGet != null) {
                        // read itemViewModel.obItem.get().thumb
                        itemViewModelObItemThumb = itemViewModelObItemGet.getThumb();
                        // read itemViewModel.obItem.get().dramaNum
                        itemViewModelObItemDramaNum = itemViewModelObItemGet.getDramaNum();
                        // read itemViewModel.obItem.get().publishCount
                        itemViewModelObItemPublishCount = itemViewModelObItemGet.getPublishCount();
                        // read itemViewModel.obItem.get().name
                        itemViewModelObItemName = itemViewModelObItemGet.getName();
                    }

                    // Counts are formatted even without an item, so the labels then show the
                    // format strings filled with 0. Example: dramaNum 12 puts 12 into the
                    // theater_episode_num string.
                    episodeNumText = String.format(tvEpisodeNum.getResources().getString(R.string.theater_episode_num), java.lang.Integer.valueOf(itemViewModelObItemDramaNum));
                    publishCountText = String.format(tvThumbCount.getResources().getString(R.string.theater_episode_num2), java.lang.Integer.valueOf(itemViewModelObItemPublishCount));
                }
                if ((dirtyFlags & 0x32L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.obVipTagVisible
                        itemViewModelObVipTagVisible = itemViewModel.getObVipTagVisible();
                    }
                    // Same registration step for slot 1; a null model or observable leaves
                    // visibility at its default 0.
                    updateRegistration(1, itemViewModelObVipTagVisible);

                    if (itemViewModelObVipTagVisible != null) {
                        // read itemViewModel.obVipTagVisible.get()
                        itemViewModelObVipTagVisibleGet = itemViewModelObVipTagVisible.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.obPursueWatchedBtnTxt
                        itemViewModelObPursueWatchedBtnTxt = itemViewModel.getObPursueWatchedBtnTxt();
                    }
                    updateRegistration(2, itemViewModelObPursueWatchedBtnTxt);

                    if (itemViewModelObPursueWatchedBtnTxt != null) {
                        // read itemViewModel.obPursueWatchedBtnTxt.get()
                        itemViewModelObPursueWatchedBtnTxtGet = itemViewModelObPursueWatchedBtnTxt.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.obPursueWatchBtnEnable
                        itemViewModelObPursueWatchBtnEnable = itemViewModel.getObPursueWatchBtnEnable();
                    }
                    // With no model or observable, enabled stays false, so timeText is disabled.
                    updateRegistration(3, itemViewModelObPursueWatchBtnEnable);

                    if (itemViewModelObPursueWatchBtnEnable != null) {
                        // read itemViewModel.obPursueWatchBtnEnable.get()
                        itemViewModelObPursueWatchBtnEnableGet = itemViewModelObPursueWatchBtnEnable.get();
                    }
                }
        }
        // The placeholder is non-zero exactly when the 0x31 block below runs, which is the only
        // place it is used.
        placeholderRes = (dirtyFlags & 0x31L) != 0 ? R.mipmap.theater_placeholder : 0;
        if ((dirtyFlags & 0x31L) != 0) {

            // A null thumb is still passed to the image adapter together with the placeholder
            // resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage, itemViewModelObItemThumb, placeholderRes, 10, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemViewModelObItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThumbCount, publishCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEpisodeNum, episodeNumText);
        }
        // Both click handlers are reattached together whenever the model changes; with a null
        // model they receive null commands.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemViewModelOnItemCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.timeText, itemViewModelOnPursueWatchCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The int from obVipTagVisible goes straight to setVisibility, so it must hold a View
            // visibility constant such as View.VISIBLE or View.GONE.
            this.titleText.setVisibility(itemViewModelObVipTagVisibleGet);
        }
        // timeText has separate sections for enabled state (bit 0x8) and text (bit 0x4), so either
        // can change without rewriting the other.
        if ((dirtyFlags & 0x38L) != 0) {

            this.timeText.setEnabled(itemViewModelObPursueWatchBtnEnableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemViewModelObPursueWatchedBtnTxtGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.obItem
        flag 1 (0x2L): itemViewModel.obVipTagVisible
        flag 2 (0x4L): itemViewModel.obPursueWatchedBtnTxt
        flag 3 (0x8L): itemViewModel.obPursueWatchBtnEnable
        flag 4 (0x10L): itemViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
