/*
 * Abstract data-binding base for the theater_add_pursue_watch_warn_dialog layout, a layout with no
 * binding variables. It exposes the title, content, cancel and confirm views as final fields. Its
 * static inflate and bind overloads pass the default binding component down to ViewDataBinding,
 * and the concrete class resolves the views.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.R;

public abstract class TheaterAddPursueWatchWarnDialogBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView stvCancel;

  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already resolved from their slots by the subclass constructor.
   */
  protected TheaterAddPursueWatchWarnDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView stvCancel, SuperTextView stvConfirm, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * These overloads supply DataBindingUtil's default component to the deprecated variants.
   */
  @NonNull
  public static TheaterAddPursueWatchWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterAddPursueWatchWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterAddPursueWatchWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed dialog layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<TheaterAddPursueWatchWarnDialogBinding>inflateInternal(inflater, R.layout.theater_add_pursue_watch_warn_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterAddPursueWatchWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<TheaterAddPursueWatchWarnDialogBinding>inflateInternal(inflater, R.layout.theater_add_pursue_watch_warn_dialog, null, false, component);
  }

  /**
   * Binds a view tree that already exists, which must come from the dialog layout.
   */
  public static TheaterAddPursueWatchWarnDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterAddPursueWatchWarnDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind result is cast to this type.
    return (TheaterAddPursueWatchWarnDialogBinding)bind(component, view, R.layout.theater_add_pursue_watch_warn_dialog);
  }
}
