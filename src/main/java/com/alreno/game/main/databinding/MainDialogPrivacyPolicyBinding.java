/*
 * Declares the typed handle for the privacy-policy dialog layout. Five public final fields hold
 * its title, content and exit text views, the agree button and a guideline, and the constructor
 * sets each of them once. MainDialogPrivacyPolicyBindingImpl supplies those views. The short bind
 * and inflate overloads pass DataBindingUtil's default component on to the deprecated forms, which
 * take the component explicitly and name the layout resource.
 */
package com.alreno.game.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.alreno.game.main.R;

public abstract class MainDialogPrivacyPolicyBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guide;

  @NonNull
  public final SuperTextView stvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  protected MainDialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide, SuperTextView stvAgree, TextView tvContent, TextView tvExit, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable slots to track, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.stvAgree = stvAgree;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  public static MainDialogPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast is needed
    // because the base method returns a general binding.
    return (MainDialogPrivacyPolicyBinding)bind(component, view, R.layout.main_dialog_privacy_policy);
  }

  @Deprecated
  @NonNull
  public static MainDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only sizes the new view's layout parameters, and the caller
    // must add the view itself.
    return ViewDataBinding.<MainDialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.main_dialog_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root layout parameters are not applied and the view is left
    // unattached.
    return ViewDataBinding.<MainDialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.main_dialog_privacy_policy, null, false, component);
  }
}
