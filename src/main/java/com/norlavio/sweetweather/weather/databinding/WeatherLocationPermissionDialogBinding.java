/*
 * Holds the close image and the open-permission button of the location permission dialog.
 * Instances are created by inflating R.layout.weather_location_permission_dialog or by attaching
 * to a view inflated from it. The overloads without a component fall through to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), and those return the concrete binding built by
 * ViewDataBinding, whose constructor sets both fields.
 */
package com.norlavio.sweetweather.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.R;
import com.coorchice.library.SuperTextView;

/**
 * Binding for R.layout.weather_location_permission_dialog: the open and close buttons.
 */
public abstract class WeatherLocationPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SuperTextView stvOpenLocationPermission;

  /**
   * Both views are set once and never change; a subclass with nothing observed passes 0 as
   * _localFieldCount.
   */
  protected WeatherLocationPermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, SuperTextView stvOpenLocationPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.stvOpenLocationPermission = stvOpenLocationPermission;
  }

  @NonNull
  public static WeatherLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog content is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WeatherLocationPermissionDialogBinding>inflateInternal(inflater, R.layout.weather_location_permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<WeatherLocationPermissionDialogBinding>inflateInternal(inflater, R.layout.weather_location_permission_dialog, null, false, component);
  }

  public static WeatherLocationPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherLocationPermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from this layout; the result is cast to this
    // type.
    return (WeatherLocationPermissionDialogBinding)bind(component, view, R.layout.weather_location_permission_dialog);
  }
}
