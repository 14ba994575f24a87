/*
 * Abstract typed binding for R.layout.main_article_list_item_layout, exposing the title and
 * account-name text views plus a view-model field. The concrete subclass finds the views and
 * passes them to the protected constructor. Static bind and inflate overloads either pass
 * DataBindingUtil's default component along or call ViewDataBinding with this layout id and cast
 * the result, so each path yields this type.
 */
package com.alreno.game.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.game.main.R;
import com.alreno.game.main.viewmodel.item.ArticleItemVM;

/**
 * One article row: title and account name; a tap on the row runs the item's click command.
 */
public abstract class MainArticleListItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigned by the subclass's setViewModel; null until set, and returned unchanged by
   * getViewModel.
   */
  @Bindable
  protected ArticleItemVM mViewModel;

  /**
   * The root row is not exposed here; the subclass keeps it private for the click binding.
   */
  protected MainArticleListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountNameText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNameText = accountNameText;
    this.titleText = titleText;
  }

  /**
   * Abstract so the subclass can flag the new model and request a rebind.
   */
  public abstract void setViewModel(@Nullable ArticleItemVM viewModel);

  @Nullable
  public ArticleItemVM getViewModel() {
    return mViewModel;
  }

  public static MainArticleListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainArticleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainArticleListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated row view and casts the generic binding built for this layout id.
    return (MainArticleListItemLayoutBinding)bind(component, view, R.layout.main_article_list_item_layout);
  }

  @Deprecated
  @NonNull
  public static MainArticleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a list, attachToRoot is false so the adapter adds the row itself; root still supplies
    // layout params.
    return ViewDataBinding.<MainArticleListItemLayoutBinding>inflateInternal(inflater, R.layout.main_article_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainArticleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainArticleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root stands alone until added to a container.
    return ViewDataBinding.<MainArticleListItemLayoutBinding>inflateInternal(inflater, R.layout.main_article_list_item_layout, null, false, component);
  }
}
