/*
 * Resolves data bindings for this module's two webview activity layouts. getDataBinder turns a
 * layout resource id into a local code through LAYOUT_IDS, checks the root view's tag and builds
 * the matching binding class. getLayoutId goes the other way, from a tag string to a layout id,
 * and convertBrIdToString names binding variable ids. collectDependencies lists six further
 * mappers from other libraries and modules.
 */
package com.brimeto.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.databinding.CommonJsWebviewActivityBindingImpl;
import com.brimeto.base.databinding.CommonWebviewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMON_JS_WEBVIEW_ACTIVITY = 1;

  private static final int LAYOUT_COMMON_WEBVIEW_ACTIVITY = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local codes start at 1 and a result of
   * 0 means the layout is neither of these two.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.common_js_webview_activity, LAYOUT_COMMON_JS_WEBVIEW_ACTIVITY);
    LAYOUT_IDS.put(R.layout.common_webview_activity, LAYOUT_COMMON_WEBVIEW_ACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ad.DataBinderMapperImpl());
    result.add(new com.calsario.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // An unknown layout id skips all checks and falls through to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must have a tag, and that tag must be the layout path with a _0 suffix,
      // matching the keys in InnerLayoutIdLookup.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMON_JS_WEBVIEW_ACTIVITY: {
          // Only this exact tag string is accepted; any other tag, for example the one for the
          // other webview layout, throws instead of returning null.
          if ("layout/common_js_webview_activity_0".equals(tag)) {
            return new CommonJsWebviewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_js_webview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMON_WEBVIEW_ACTIVITY: {
          if ("layout/common_webview_activity_0".equals(tag)) {
            return new CommonWebviewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_webview_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null. For a known layout this overload only checks that the
    // first view has a tag, then still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags not found in InnerLayoutIdLookup both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Its keys are the same tag strings getDataBinder checks, so a tag found here resolves to a
   * layout that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/common_js_webview_activity_0", R.layout.common_js_webview_activity);
      sKeys.put("layout/common_webview_activity_0", R.layout.common_webview_activity);
    }
  }
}
