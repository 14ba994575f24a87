/*
 * Exposes the views of the theater_choose_episode_dialog layout as typed final fields, with static
 * factories that inflate that layout or bind an existing view to it. No model variable or setter
 * is declared here, so content reaches these views only through code that uses the fields
 * directly.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TheaterChooseEpisodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager episodeVp;

  @NonNull
  public final Group gpPursue;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final SuperTextView actionButton;

  @NonNull
  public final TextView tvTheaterName;

  @NonNull
  public final TextView tvUpdatedEpisode;

  @NonNull
  public final TextView tvTheaterPublishTip;

  @NonNull
  public final View vLine;

  /**
   * Parameter names differ from the fields they fill: viewPager goes to episodeVp, episodeGroup to
   * gpPursue, magicIndicator to mi, titleText to tvTheaterName, subtitleText to tvUpdatedEpisode,
   * footerText to tvTheaterPublishTip and divider to vLine. Callers must pass the views in this
   * order.
   */
  protected TheaterChooseEpisodeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager, Group episodeGroup, MagicIndicator magicIndicator,
      SuperTextView actionButton, TextView titleText, TextView subtitleText, TextView footerText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeVp = viewPager;
    this.gpPursue = episodeGroup;
    this.mi = magicIndicator;
    this.actionButton = actionButton;
    this.tvTheaterName = titleText;
    this.tvUpdatedEpisode = subtitleText;
    this.tvTheaterPublishTip = footerText;
    this.vLine = divider;
  }

  @NonNull
  public static TheaterChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterChooseEpisodeDialogBinding>inflateInternal(inflater, R.layout.theater_choose_episode_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterChooseEpisodeDialogBinding>inflateInternal(inflater, R.layout.theater_choose_episode_dialog, null, false, component);
  }

  public static TheaterChooseEpisodeDialogBinding bind(@NonNull View view) {
    // The view must have been inflated from theater_choose_episode_dialog, because that layout id
    // selects the binding created for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterChooseEpisodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TheaterChooseEpisodeDialogBinding)bind(component, view, R.layout.theater_choose_episode_dialog);
  }
}
