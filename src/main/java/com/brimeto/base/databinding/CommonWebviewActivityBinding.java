/*
 * Data-binding base class for the common_webview_activity layout. It exposes the title bar and the
 * WebView and holds a BaseWebViewModel variable. The inflate overloads inflate that layout through
 * ViewDataBinding, and the bind overloads attach to a view already inflated from it. Both fall
 * back to DataBindingUtil's default component. CommonWebviewActivityBindingImpl supplies the view
 * mapping and setViewModel.
 */
package com.brimeto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.R;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.viewmodel.BaseWebViewModel;

@SuppressWarnings("unchecked")
public abstract class CommonWebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final WebView webView;

  /**
   * Written only through setViewModel, so getViewModel returns null until a view model has been
   * set.
   */
  @Bindable
  protected BaseWebViewModel mViewModel;

  protected CommonWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable BaseWebViewModel viewModel);

  @Nullable
  public BaseWebViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. A null root gives a detached
   * view.
   */
  @NonNull
  public static CommonWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding system and returns the binding
    // object created for its root.
    return ViewDataBinding.<CommonWebviewActivityBinding>inflateInternal(inflater, R.layout.common_webview_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that passes null and
   * false.
   */
  @NonNull
  public static CommonWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonWebviewActivityBinding>inflateInternal(inflater, R.layout.common_webview_activity, null, false, component);
  }

  /**
   * For a view already inflated from common_webview_activity, this returns a binding for it
   * instead of inflating a new one.
   */
  public static CommonWebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static CommonWebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonWebviewActivityBinding)bind(component, view, R.layout.common_webview_activity);
  }
}
