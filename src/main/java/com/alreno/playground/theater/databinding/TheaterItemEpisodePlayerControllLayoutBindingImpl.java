/*
 * Binds a PlayControlItemVM to the episode player-control layout. The layout has a cover image,
 * back, share, choose-episode and pursue-watch views, a bottom ViewSwitcher, and three included
 * VIP lock and buy layouts that receive the same view model. Setting the view model, or a change
 * in one of its observables, only sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits in one step, re-reads only the values whose bits are set,
 * re-registers listeners on the observables it read, and pushes the results into the views. The
 * included layouts are invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class TheaterItemEpisodePlayerControllLayoutBindingImpl extends TheaterItemEpisodePlayerControllLayoutBinding {

    /**
     * Describes the three layouts included under the root (binding slot 0) and the binding slots
     * 8, 9 and 10 that their bindings occupy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 11 to 14 for the views that mapBindings finds by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total number of binding slots, the same count that is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"theater_in_vip_first_buy_layout", "theater_in_recharge_vip_locked", "theater_in_recharge_vip_power_locked"},
            new int[] {8, 9, 10},
            new int[] {com.alreno.playground.theater.R.layout.theater_in_vip_first_buy_layout, com.alreno.playground.theater.R.layout.theater_in_recharge_vip_locked, com.alreno.playground.theater.R.layout.theater_in_recharge_vip_power_locked});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_container, 11);
        sViewsWithIds.put(R.id.tv_play_time, 12);
        sViewsWithIds.put(R.id.sb, 13);
        sViewsWithIds.put(R.id.tv_duration, 14);
    }

    public TheaterItemEpisodePlayerControllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once and fills a 15-slot array, which the private
        // constructor casts into the typed fields: slots 0 to 7 hold the root and the views bound
        // here, 8 to 10 the included bindings, and 11 to 14 the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TheaterItemEpisodePlayerControllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, the local field ids 0 to 6 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBinding) bindings[8]
            , (com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBinding) bindings[9]
            , (com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBinding) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ViewSwitcher) bindings[5]
            );
        // Clears the view tags that were used to locate these views during mapBindings.
        this.rootLayout.setTag(null);
        this.coverView.setTag(null);
        this.chooseEpisodeView.setTag(null);
        this.chooseEpisodeTitleView.setTag(null);
        this.pursueWatchView.setTag(null);
        this.shareView.setTag(null);
        this.backView.setTag(null);
        this.bottomSwitcher.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so on its own it makes
                // every section run; for example, 0x100 & 0x181 is nonzero, so obWhichBottom is
                // read and applied.
                mDirtyFlags = 0x100L;
        }
        // The included layouts keep their own flags, so each one is invalidated separately.
        vipFirstBuyLayout.invalidateAll();
        rechargeVipLockedLayout.invalidateAll();
        rechargeVipPowerLockedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in any of the three included layouts counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipFirstBuyLayout.hasPendingBindings()) {
            return true;
        }
        if (rechargeVipLockedLayout.hasPendingBindings()) {
            return true;
        }
        if (rechargeVipPowerLockedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged. A value that is not a PlayControlItemVM fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.item.PlayControlItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM ViewModel) {
        // The reference is stored before the bit is set, and executeBindings reads mViewModel only
        // after it has taken the flags, so the next pass sees the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in masks 0x181, 0x180, 0x184, 0x190 and 0x1c0, so a new view model refreshes
            // every value and command and is handed on to the included layouts.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vipFirstBuyLayout.setLifecycleOwner(lifecycleOwner);
        rechargeVipLockedLayout.setLifecycleOwner(lifecycleOwner);
        rechargeVipPowerLockedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered source to its dirty bit. Ids 0, 2, 4 and 6 are view-model
        // observables registered in executeBindings, and ids 1, 3 and 5 are the included bindings.
        // An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObWhichBottom((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeInVipLock3((com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBinding) object, fieldId);
            case 2 :
                return onChangeViewModelParentViewModelObPursueWatchVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeInLock((com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 5 :
                return onChangeInVipLock2((com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBinding) object, fieldId);
            case 6 :
                return onChangeViewModelObCoverVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId BR._all marks the slot dirty. Any other fieldId
     * returns false and causes no rebind.
     */
    private boolean onChangeViewModelObWhichBottom(androidx.databinding.ObservableInt ViewModelObWhichBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bits 0x2, 0x8 and 0x20, set by this handler and the two other included-layout handlers,
     * appear in no mask in executeBindings, so the pass they trigger only reaches the
     * executeBindingsOn calls at its end.
     */
    private boolean onChangeInVipLock3(com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBinding InVipLock3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentViewModelObPursueWatchVisible(androidx.databinding.ObservableInt ViewModelParentViewModelObPursueWatchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInLock(com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBinding InLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ViewModelObItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInVipLock2(com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBinding InVipLock2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObCoverVisible(androidx.databinding.ObservableInt ViewModelObCoverVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelObWhichBottomGet = 0;
        java.lang.String viewModelObItemGetThumb = null;
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel = mViewModel;
        int viewModelParentViewModelObPursueWatchVisibleGet = 0;
        int viewModelObCoverVisibleGet = 0;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> viewModelObItem = null;
        androidx.databinding.ObservableInt viewModelObWhichBottom = null;
        androidx.databinding.ObservableInt viewModelParentViewModelObPursueWatchVisible = null;
        com.alreno.playground.theater.viewmodel.PlayListVM viewModelParentViewModel = null;
        androidx.databinding.ObservableInt viewModelObCoverVisible = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean viewModelObItemGet = null;
        BindingCommand<Object> viewModelOnPursueWatchCommand = null;
        BindingCommand<Object> viewModelOnBackClickCommand = null;
        BindingCommand<Object> viewModelOnChooseEpisodeCommand = null;
        BindingCommand<Object> viewModelOnShareCommand = null;

        // 0x1d5 is the union of the five section masks below, so all reads are skipped at once
        // when none of their bits is set.
        if ((dirtyFlags & 0x1d5L) != 0) {
            // Worked case: obWhichBottom fires, onFieldChange sets 0x1, and 0x1 & 0x181 is
            // nonzero, so only this section and the matching setChildAt run. The other locals stay
            // at their defaults but are not applied, because their masks do not match.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.obWhichBottom
                        viewModelObWhichBottom = viewModel.getObWhichBottom();
                    }
                    // Registering on every read moves the listener to whatever observable the
                    // current view model holds; passing null, as happens when viewModel is null,
                    // drops the old registration in slot 0.
                    updateRegistration(0, viewModelObWhichBottom);


                    if (viewModelObWhichBottom != null) {
                        // read viewModel.obWhichBottom.get()
                        viewModelObWhichBottomGet = viewModelObWhichBottom.get();
                    }
            }
            // The commands are plain getters with no observable, so they refresh only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onShareCommand
                        viewModelOnShareCommand = viewModel.getOnShareCommand();
                        // read viewModel.onBackClickCommand
                        viewModelOnBackClickCommand = viewModel.getOnBackClickCommand();
                        // read viewModel.onChooseEpisodeCommand
                        viewModelOnChooseEpisodeCommand = viewModel.getOnChooseEpisodeCommand();
                        // read viewModel.onPursueWatchCommand
                        viewModelOnPursueWatchCommand = viewModel.getOnPursueWatchCommand();
                    }
            }
            // Two null checks guard the chain viewModel.parentViewModel.obPursueWatchVisible. If
            // either link is null, the visibility stays 0, which setVisibility treats as
            // View.VISIBLE, and slot 2 ends up unregistered.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.parentViewModel
                        viewModelParentViewModel = viewModel.getParentViewModel();
                    }


                    if (viewModelParentViewModel != null) {
                        // read viewModel.parentViewModel.obPursueWatchVisible
                        viewModelParentViewModelObPursueWatchVisible = viewModelParentViewModel.getObPursueWatchVisible();
                    }
                    updateRegistration(2, viewModelParentViewModelObPursueWatchVisible);


                    if (viewModelParentViewModelObPursueWatchVisible != null) {
                        // read viewModel.parentViewModel.obPursueWatchVisible.get()
                        viewModelParentViewModelObPursueWatchVisibleGet = viewModelParentViewModelObPursueWatchVisible.get();
                    }
            }
            // thumb stays null when the view model, obItem or its current EpisodeInfoBean is null,
            // and that null is still passed to setImageUri.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.obItem
                        viewModelObItem = viewModel.getObItem();
                    }
                    updateRegistration(4, viewModelObItem);


                    if (viewModelObItem != null) {
                        // read viewModel.obItem.get()
                        viewModelObItemGet = viewModelObItem.get();
                    }
                    if (viewModelObItemGet != null) {
                        // read viewModel.obItem.get().thumb
                        viewModelObItemGetThumb = viewModelObItemGet.getThumb();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.obCoverVisible
                        viewModelObCoverVisible = viewModel.getObCoverVisible();
                    }
                    updateRegistration(6, viewModelObCoverVisible);


                    if (viewModelObCoverVisible != null) {
                        // read viewModel.obCoverVisible.get()
                        viewModelObCoverVisibleGet = viewModelObCoverVisible.get();
                    }
            }
        }
        // Runs only when the view model itself changed or everything was invalidated. The included
        // layouts receive the same view model, possibly null, and each clickable view gets the
        // current command or null.
        if ((dirtyFlags & 0x180L) != 0) {
            this.vipFirstBuyLayout.setViewModel(viewModel);
            this.rechargeVipLockedLayout.setViewModel(viewModel);
            this.rechargeVipPowerLockedLayout.setViewModel(viewModel);
            // Both choose-episode views share one command, so either view triggers the same
            // action.
            ViewAdapter.onClickCommand(this.chooseEpisodeView, viewModelOnChooseEpisodeCommand, false);
            ViewAdapter.onClickCommand(this.chooseEpisodeTitleView, viewModelOnChooseEpisodeCommand, false);
            ViewAdapter.onClickCommand(this.pursueWatchView, viewModelOnPursueWatchCommand, false);
            ViewAdapter.onClickCommand(this.shareView, viewModelOnShareCommand, false);
            ViewAdapter.onClickCommand(this.backView, viewModelOnBackClickCommand, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // With a null view model or observable, this applies 0, which is View.VISIBLE.
            this.coverView.setVisibility(viewModelObCoverVisibleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverView, viewModelObItemGetThumb, 0, 0, null, null, null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.pursueWatchView.setVisibility(viewModelParentViewModelObPursueWatchVisibleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The switcher receives the index held in obWhichBottom, or 0 when that value cannot
            // be read.
            ViewAdapter.setChildAt(this.bottomSwitcher, viewModelObWhichBottomGet);
        }
        // The included layouts run their own pending bindings on every pass, whatever bits were
        // set here.
        executeBindingsOn(vipFirstBuyLayout);
        executeBindingsOn(rechargeVipLockedLayout);
        executeBindingsOn(rechargeVipPowerLockedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obWhichBottom
        flag 1 (0x2L): InVipLock3
        flag 2 (0x4L): viewModel.parentViewModel.obPursueWatchVisible
        flag 3 (0x8L): InLock
        flag 4 (0x10L): viewModel.obItem
        flag 5 (0x20L): InVipLock2
        flag 6 (0x40L): viewModel.obCoverVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
