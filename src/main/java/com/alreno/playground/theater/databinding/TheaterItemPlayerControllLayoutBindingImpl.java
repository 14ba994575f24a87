/*
 * Binds a PlayControlItemVM to the player-control layout. The current EpisodeInfoBean fills a name
 * view and a formatted description, obPursueWatchVisible sets the pursue-watch view's visibility,
 * and three commands become click handlers. Setting the view model, or a change in obItem or
 * obPursueWatchVisible, only sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * clears the bits, re-reads the values whose bits are set, re-registers its two observables and
 * updates the views.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class TheaterItemPlayerControllLayoutBindingImpl extends TheaterItemPlayerControllLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. mapBindings gets 7 slots: 0 to 4 for the root and the
        // bound views, and 5 and 6 for the video container and the seek bar found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_container, 5);
        sViewsWithIds.put(R.id.sb, 6);
    }

    public TheaterItemPlayerControllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TheaterItemPlayerControllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: 0 for obItem and 1 for obPursueWatchVisible.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.pursueWatchView.setTag(null);
        this.shareView.setTag(null);
        this.descView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Overrides the all-ones start value of mDirtyFlags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask in executeBindings (0xf, 0xd, 0xc and 0xe), so all values
                // are recomputed.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xc and 0xe, so a new view model refreshes the text, the
            // commands and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the obItem field and 1 is the visibility int; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 1 :
                return onChangeViewModelObPursueWatchVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ViewModelObItem, int fieldId) {
        // Only a change with fieldId BR._all marks the slot dirty. Any other id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObPursueWatchVisible(androidx.databinding.ObservableInt ViewModelObPursueWatchVisible, int fieldId) {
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
            // The flags are taken and zeroed under the lock; bits set later schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelObItemGetDramaNum = 0;
        java.lang.String viewModelObItemGetName = null;
        java.lang.String recommendDesc = null;
        int viewModelObPursueWatchVisibleGet = 0;
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel = mViewModel;
        com.alreno.playground.theater.bean.EpisodeInfoBean viewModelObItemGet = null;
        androidx.databinding.ObservableInt viewModelObPursueWatchVisible = null;
        BindingCommand<Object> viewModelOnShareCommand = null;
        BindingCommand<Object> viewModelOnChooseEpisodeViewCommand = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> viewModelObItem = null;
        BindingCommand<Object> viewModelOnPursueWatchCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines obItem (0x1), viewModel (0x4) and full refresh (0x8). Worked case:
            // obItem moves to a new bean and sets 0x1. Since 0x1 & 0xd is nonzero, the name and
            // description are rebuilt, while 0x1 & 0xc and 0x1 & 0xe are zero, so the commands and
            // the visibility are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.obItem
                        viewModelObItem = viewModel.getObItem();
                    }
                    // The registration follows the current obItem; with a null view model it is
                    // null, and slot 0 is unregistered.
                    updateRegistration(0, viewModelObItem);


                    if (viewModelObItem != null) {
                        // read viewModel.obItem.get()
                        viewModelObItemGet = viewModelObItem.get();
                    }

                    // With no bean, the name stays null and dramaNum stays 0, and the format below
                    // still runs with those values.
                    if (viewModelObItemGet != null) {
                        // read viewModel.obItem.get().name
                        viewModelObItemGetName = viewModelObItemGet.getName();
                        // read viewModel.obItem.get().dramaNum
                        viewModelObItemGetDramaNum = viewModelObItemGet.getDramaNum();
                    }

                    // format @string/theater_recommend_desc_format with the name and drama count
                    recommendDesc = java.lang.String.format(this.descView.getResources().getString(R.string.theater_recommend_desc_format), viewModelObItemGetName, java.lang.Integer.valueOf(viewModelObItemGetDramaNum));
            }
            // The commands have no observable, so they change only with the view model or a full
            // refresh.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onShareCommand
                        viewModelOnShareCommand = viewModel.getOnShareCommand();
                        // read viewModel.onChooseEpisodeViewCommand
                        viewModelOnChooseEpisodeViewCommand = viewModel.getOnChooseEpisodeViewCommand();
                        // read viewModel.onPursueWatchCommand
                        viewModelOnPursueWatchCommand = viewModel.getOnPursueWatchCommand();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.obPursueWatchVisible
                        viewModelObPursueWatchVisible = viewModel.getObPursueWatchVisible();
                    }
                    updateRegistration(1, viewModelObPursueWatchVisible);


                    // The visibility stays 0, which is View.VISIBLE, when the view model or its
                    // observable is null.
                    if (viewModelObPursueWatchVisible != null) {
                        // read viewModel.obPursueWatchVisible.get()
                        viewModelObPursueWatchVisibleGet = viewModelObPursueWatchVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.pursueWatchView.setVisibility(viewModelObPursueWatchVisibleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // descView both shows the formatted text and acts as the choose-episode click target.
            ViewAdapter.onClickCommand(this.pursueWatchView, viewModelOnPursueWatchCommand, false);
            ViewAdapter.onClickCommand(this.shareView, viewModelOnShareCommand, false);
            ViewAdapter.onClickCommand(this.descView, viewModelOnChooseEpisodeViewCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text updates share mask 0xd with the reads, so recommendDesc and the name are
            // always computed in the same pass in which they are applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, recommendDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelObItemGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obItem
        flag 1 (0x2L): viewModel.obPursueWatchVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
