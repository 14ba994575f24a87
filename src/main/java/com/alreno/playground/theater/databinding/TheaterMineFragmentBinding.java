/*
 * Holds typed references to the views of the theater_mine_fragment layout and to the MineVM
 * variable. Static inflate and bind helpers resolve the layout id through ViewDataBinding and cast
 * the result. The constructor takes twenty views positionally and stores each in a public final
 * field, so a subclass must pass them in the order declared here and supply setViewModel. The
 * helpers without a component argument fill in the default binding component and forward to the
 * deprecated overloads.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.MineVM;

/**
 * This class holds all view bindings to reference the views with id's.
 */
public abstract class TheaterMineFragmentBinding extends ViewDataBinding {

  /**
   * The variable to bind
   */
  @Bindable
  protected MineVM mViewModel;

  /**
   * A reference to the android:id="@+id/*"
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final Group gpVip;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final ImageView ivVipText;

  @NonNull
  public final SuperTextView superTextView1;

  @NonNull
  public final SuperTextView superTextView2;

  @NonNull
  public final SuperTextView stvOpenVip;

  @NonNull
  public final SuperTextView superTextView4;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvChargeRecord;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCostRecord;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvMyPursueWatch;

  @NonNull
  public final TextView tvMySignIn;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvMyWatch;

  /**
   * Names the screen code reads for views above.
   */
  @NonNull
  public final SuperTextView stvRechargeVip;

  /**
   * Field names differ from parameter names (imageView3 becomes ivVipTag, textView1 becomes
   * tvAbout, and so on), so callers must follow parameter positions. Swapping two arguments of the
   * same type still compiles but puts the wrong view in a field.
   */
  protected TheaterMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, Group group, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, SuperTextView superTextView1,
      SuperTextView superTextView2, SuperTextView superTextView3, SuperTextView superTextView4,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10) {
    // _localFieldCount sizes the base class's table of observable registrations for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.gpVip = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    // ivVipTag and ivVipText come from the third and fourth ImageView parameters.
    this.ivVipTag = imageView3;
    this.ivVipText = imageView4;
    this.superTextView1 = superTextView1;
    this.superTextView2 = superTextView2;
    // stvOpenVip takes superTextView3, the same view later stored in stvRechargeVip.
    this.stvOpenVip = superTextView3;
    this.superTextView4 = superTextView4;
    this.tvAbout = textView1;
    this.tvChargeRecord = textView2;
    this.tvCoin = textView3;
    this.textView4 = textView4;
    this.tvCostRecord = textView5;
    this.tvNickName = textView6;
    this.tvMyPursueWatch = textView7;
    this.tvMySignIn = textView8;
    this.tvVipDesc = textView9;
    this.tvMyWatch = textView10;
    // stvRechargeVip and stvOpenVip refer to the same SuperTextView, so a change made through
    // either name shows on one view.
    this.stvRechargeVip = superTextView3;
  }

  /**
   * Use this to inflate bindings.
   */
  @NonNull
  public static TheaterMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this to inflate bindings.
   */
  @NonNull
  public static TheaterMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the model last stored by the subclass's setViewModel, or null until then.
   */
  @Nullable
  public MineVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MineVM viewModel);

  /**
   * Use this to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static TheaterMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a view hierarchy itself.
    return (TheaterMineFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.theater_mine_fragment, null, false, component);
  }

  /**
   * Use this to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static TheaterMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent during inflation; the returned
    // binding still refers to the layout root.
    return (TheaterMineFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.theater_mine_fragment, parent, attachToParent, component);
  }

  /**
   * Binds views to R.id.*
   */
  public static TheaterMineFragmentBinding bind(@NonNull View view) {
    // Forwards with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds views to R.id.*
   */
  @Deprecated
  public static TheaterMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a theater_mine_fragment layout, since
    // ViewDataBinding.bind picks the binding class from the layout id.
    return (TheaterMineFragmentBinding) ViewDataBinding.bind(component, view, R.layout.theater_mine_fragment);
  }
}
