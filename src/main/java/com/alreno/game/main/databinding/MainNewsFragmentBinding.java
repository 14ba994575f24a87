/*
 * Typed handle for the news fragment layout. It exposes the CustomRecycleView and keeps a NewsVM
 * in the @Bindable mViewModel field, which the implementation writes in setViewModel and reads
 * during a binding pass. The static bind and inflate overloads supply the layout resource and the
 * default binding component, so callers need neither.
 */
package com.alreno.game.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.CustomRecycleView;
import com.alreno.game.main.R;
import com.alreno.game.main.viewmodel.NewsVM;

public abstract class MainNewsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CustomRecycleView recycleView;

  @Bindable
  protected NewsVM mViewModel;

  protected MainNewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the recycler's
   * adapter is rebuilt from the new model.
   */
  public abstract void setViewModel(@Nullable NewsVM viewModel);

  @Nullable
  public NewsVM getViewModel() {
    // Returns the last model set, or null before any setViewModel call.
    return mViewModel;
  }

  public static MainNewsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainNewsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from main_news_fragment, and the cast narrows the general binding
    // the base method returns.
    return (MainNewsFragmentBinding)bind(component, view, R.layout.main_news_fragment);
  }

  @Deprecated
  @NonNull
  public static MainNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainNewsFragmentBinding>inflateInternal(inflater, R.layout.main_news_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainNewsFragmentBinding>inflateInternal(inflater, R.layout.main_news_fragment, null, false, component);
  }
}
