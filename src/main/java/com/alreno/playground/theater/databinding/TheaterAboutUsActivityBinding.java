/*
 * Abstract data-binding base for the theater_about_us_activity layout. It holds final references
 * to the title bar, images, text views and contract background view, together with the bound
 * AboutUsVM. Its static inflate and bind overloads pass the default binding component down to
 * ViewDataBinding, and the concrete subclass fills in the views and implements setViewModel.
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

import com.brimeto.base.ui.widget.CommonTitleBar;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.AboutUsVM;

public abstract class TheaterAboutUsActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvQqLong;

  @NonNull
  public final TextView tvServeAgreement;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWechatLong;

  @NonNull
  public final View vContractBg;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is and can return
   * null.
   */
  @Bindable
  protected AboutUsVM mViewModel;

  /**
   * Receives the views the subclass has already resolved from the layout's binding slots, along
   * with the number of observables the subclass tracks.
   */
  protected TheaterAboutUsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle, ImageView ivLogo, ImageView ivQq, TextView tvContract,
      TextView tvPrivacy, TextView tvQqLong, TextView tvServeAgreement, TextView tvVersion,
      TextView tvWechatLong, View vContractBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.ivLogo = ivLogo;
    this.ivQq = ivQq;
    this.tvContract = tvContract;
    this.tvPrivacy = tvPrivacy;
    this.tvQqLong = tvQqLong;
    this.tvServeAgreement = tvServeAgreement;
    this.tvVersion = tvVersion;
    this.tvWechatLong = tvWechatLong;
    this.vContractBg = vContractBg;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AboutUsVM viewModel);

  @Nullable
  public AboutUsVM getViewModel() {
    return mViewModel;
  }

  /**
   * The one-argument overloads pass DataBindingUtil's default component to the deprecated
   * variants, which do the actual work.
   */
  @NonNull
  public static TheaterAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<TheaterAboutUsActivityBinding>inflateInternal(inflater, R.layout.theater_about_us_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<TheaterAboutUsActivityBinding>inflateInternal(inflater, R.layout.theater_about_us_activity, null, false, component);
  }

  /**
   * Binds a view tree that already exists, which must come from theater_about_us_activity.
   */
  public static TheaterAboutUsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterAboutUsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the inherited bind is cast to this type.
    return (TheaterAboutUsActivityBinding)bind(component, view, R.layout.theater_about_us_activity);
  }
}
