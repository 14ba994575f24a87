/*
 * Declares the views, the three included lock and purchase layouts, and the bindable view-model
 * slot of an episode player control overlay, plus static inflate and bind helpers for that layout.
 * A subclass passes the views into the constructor by position and implements setViewModel.
 * Several public fields are second names for the same objects, so the same view can be reached
 * under either name. The included bindings are registered as contained bindings, so the parent
 * binding takes them into account for pending work.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;

public abstract class TheaterItemEpisodePlayerControllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * An included layout is exposed as its own binding object, not as a plain view.
   */
  @NonNull
  public final TheaterInVipFirstBuyLayoutBinding vipFirstBuyLayout;

  @NonNull
  public final TheaterInRechargeVipLockedBinding rechargeVipLockedLayout;

  @NonNull
  public final TheaterInRechargeVipPowerLockedBinding rechargeVipPowerLockedLayout;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView chooseEpisodeView;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView pursueWatchView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView chooseEpisodeTitleView;

  @NonNull
  public final ViewSwitcher bottomSwitcher;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEpisodeDesc;

  @NonNull
  public final ViewSwitcher vs;

  @NonNull
  public final TheaterInVipFirstBuyLayoutBinding inLock;

  @NonNull
  public final TheaterInRechargeVipLockedBinding inVipLock2;

  /**
   * Set through setViewModel in a subclass and read through getViewModel.
   */
  @Bindable
  protected PlayControlItemVM mViewModel;

  /**
   * The parameter names differ from the field names they fill, so the position of each argument,
   * not its name, decides which field gets which view.
   */
  protected TheaterItemEpisodePlayerControllLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FrameLayout frameContainer,
      TheaterInVipFirstBuyLayoutBinding vipFirstBuyLayout,
      TheaterInRechargeVipLockedBinding rechargeVipLockedLayout,
      TheaterInRechargeVipPowerLockedBinding rechargeVipPowerLockedLayout, ImageView imageView,
      SeekBar seekBar, TextView currentTimeText, TextView totalTimeText, TextView titleText,
      TextView speedText, TextView episodeText, TextView nextEpisodeText, TextView lockTipText,
      ViewSwitcher viewSwitcher) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.vipFirstBuyLayout = vipFirstBuyLayout;
    // Registering the included binding lets the parent include it when checking and running
    // pending bindings.
    setContainedBinding(this.vipFirstBuyLayout);
    this.rechargeVipLockedLayout = rechargeVipLockedLayout;
    setContainedBinding(this.rechargeVipLockedLayout);
    this.rechargeVipPowerLockedLayout = rechargeVipPowerLockedLayout;
    setContainedBinding(this.rechargeVipPowerLockedLayout);
    this.coverView = imageView;
    this.seekBar = seekBar;
    // backView gets the parameter named currentTimeText; the assignments below pair each position
    // with its field.
    this.backView = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.chooseEpisodeView = titleText;
    this.speedText = speedText;
    this.pursueWatchView = episodeText;
    this.shareView = nextEpisodeText;
    this.chooseEpisodeTitleView = lockTipText;
    this.bottomSwitcher = viewSwitcher;
    // tvTitle and chooseEpisodeTitleView are the same TextView, and tvEpisodeDesc and
    // chooseEpisodeView are also one view.
    this.tvTitle = lockTipText;
    this.tvEpisodeDesc = titleText;
    // vs and bottomSwitcher are the same ViewSwitcher, and inLock and inVipLock2 are the same
    // objects as vipFirstBuyLayout and rechargeVipLockedLayout, so setting up one name sets up the
    // other.
    this.vs = viewSwitcher;
    this.inLock = vipFirstBuyLayout;
    this.inVipLock2 = rechargeVipLockedLayout;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PlayControlItemVM viewModel);

  @Nullable
  public PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterItemEpisodePlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemEpisodePlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemEpisodePlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the overlay and returns its binding; with attachToRoot false the root only supplies
    // layout parameters.
    return ViewDataBinding.<TheaterItemEpisodePlayerControllLayoutBinding>inflateInternal(inflater, R.layout.theater_item_episode_player_controll_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterItemEpisodePlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemEpisodePlayerControllLayoutBinding>inflateInternal(inflater, R.layout.theater_item_episode_player_controll_layout, null, false, component);
  }

  public static TheaterItemEpisodePlayerControllLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast in the overload below holds only for a view
    // from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemEpisodePlayerControllLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TheaterItemEpisodePlayerControllLayoutBinding)bind(component, view, R.layout.theater_item_episode_player_controll_layout);
  }
}
