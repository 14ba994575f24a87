/*
 * Declares eight view references and the itemViewModel variable for
 * theater_item_watch_record_layout, along with static factories that inflate that layout or bind
 * to an already inflated view. A concrete subclass passes the views to the constructor and
 * implements setItemViewModel. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM;

public abstract class TheaterItemWatchRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvEpisodeNum;

  @NonNull
  public final TextView tvThumbCount;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView descText;

  @Bindable
  protected WatchRecordItemVM itemViewModel;

  /**
   * Fields are filled by argument position. The views passed as durationText and statusText end up
   * in tvEpisodeNum and tvThumbCount, and nameText in tvName, so callers must keep this order.
   */
  protected TheaterItemWatchRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, TextView titleText, TextView timeText,
      TextView durationText, TextView statusText, TextView countText, TextView nameText,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.tvEpisodeNum = durationText;
    this.tvThumbCount = statusText;
    this.countText = countText;
    this.tvName = nameText;
    this.descText = descText;
  }

  public abstract void setItemViewModel(@Nullable WatchRecordItemVM itemViewModel);

  @Nullable
  public WatchRecordItemVM getItemViewModel() {
    return itemViewModel;
  }

  @NonNull
  public static TheaterItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<TheaterItemWatchRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_watch_record_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TheaterItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root without parent layout parameters.
    return ViewDataBinding.<TheaterItemWatchRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_watch_record_layout, null, false, component);
  }

  public static TheaterItemWatchRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemWatchRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from theater_item_watch_record_layout and casts the
    // result to this type.
    return (TheaterItemWatchRecordLayoutBinding)bind(component, view, R.layout.theater_item_watch_record_layout);
  }
}
