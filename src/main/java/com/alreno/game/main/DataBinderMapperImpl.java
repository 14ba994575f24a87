/*
 * Maps this module's data-binding layouts to their generated binding classes. A static table turns
 * an R.layout id into a local number from 1 to 7. getDataBinder checks the view's tag against the
 * expected layout/<name>_0 string and builds the matching binding, getLayoutId maps a tag back to
 * its layout id, and convertBrIdToString names BR ids. collectDependencies returns the mappers of
 * the other libraries and modules, so their layouts can be resolved as well.
 */
package com.alreno.game.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alreno.game.main.databinding.MainActivityMainBindingImpl;
import com.alreno.game.main.databinding.MainActivityUrlLayoutBindingImpl;
import com.alreno.game.main.databinding.MainArticleListItemLayoutBindingImpl;
import com.alreno.game.main.databinding.MainContractWeActivityBindingImpl;
import com.alreno.game.main.databinding.MainDialogPrivacyPolicyBindingImpl;
import com.alreno.game.main.databinding.MainNewsFragmentBindingImpl;
import com.alreno.game.main.databinding.MainSettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder reads 0 as a layout that is not in this module.
   */
  private static final int LAYOUT_MAIN_ACTIVITY_MAIN = 1;

  private static final int LAYOUT_MAIN_ACTIVITY_URL_LAYOUT = 2;

  private static final int LAYOUT_MAINARTICLELISTITEMLAYOUT = 3;

  private static final int LAYOUT_MAINCONTRACTWEACTIVITY = 4;

  private static final int LAYOUT_MAIN_DIALOG_PRIVACY_POLICY = 5;

  private static final int LAYOUT_MAINNEWSFRAGMENT = 6;

  private static final int LAYOUT_MAINSETTINGLAYOUT = 7;

  /**
   * Capacity 7 matches the seven layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAIN_ACTIVITY_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_url_layout, LAYOUT_MAIN_ACTIVITY_URL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_article_list_item_layout, LAYOUT_MAINARTICLELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_contract_we_activity, LAYOUT_MAINCONTRACTWEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_privacy_policy, LAYOUT_MAIN_DIALOG_PRIVACY_POLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_news_fragment, LAYOUT_MAINNEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_setting_layout, LAYOUT_MAINSETTINGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added. Each one resolves its own library's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ad.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.push.DataBinderMapperImpl());
    result.add(new com.calsario.DataBinderMapperImpl());
    result.add(new com.brivirix.sdk.DataBinderMapperImpl());
    result.add(new com.alreno.game.common.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup gives 0, the switch is skipped and null is
    // returned, leaving the answer to the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws instead of returning null, because the layout id has already matched
      // one of the seven layouts here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAIN_ACTIVITY_MAIN: {
          // Each layout here has a single accepted tag ending in _0. Any other tag for a matched
          // layout throws IllegalArgumentException, and the message shows the tag received.
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_ACTIVITY_URL_LAYOUT: {
          if ("layout/main_activity_url_layout_0".equals(tag)) {
            return new MainActivityUrlLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_url_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINARTICLELISTITEMLAYOUT: {
          if ("layout/main_article_list_item_layout_0".equals(tag)) {
            return new MainArticleListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_article_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCONTRACTWEACTIVITY: {
          if ("layout/main_contract_we_activity_0".equals(tag)) {
            return new MainContractWeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_contract_we_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_PRIVACY_POLICY: {
          if ("layout/main_dialog_privacy_policy_0".equals(tag)) {
            return new MainDialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNEWSFRAGMENT: {
          if ("layout/main_news_fragment_0".equals(tag)) {
            return new MainNewsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_news_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSETTINGLAYOUT: {
          if ("layout/main_setting_layout_0".equals(tag)) {
            return new MainSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_setting_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, the tag is only checked and null is returned, because no case here
    // builds a binding from several root views.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, layout/main_news_fragment_0 gives R.layout.main_news_fragment, and any string
    // not listed gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are listed, giving _all and viewModel. SparseArray.get returns null for any
    // other id, including 2 and 3 from BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder class, so this map is built only when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_url_layout_0", R.layout.main_activity_url_layout);
      sKeys.put("layout/main_article_list_item_layout_0", R.layout.main_article_list_item_layout);
      sKeys.put("layout/main_contract_we_activity_0", R.layout.main_contract_we_activity);
      sKeys.put("layout/main_dialog_privacy_policy_0", R.layout.main_dialog_privacy_policy);
      sKeys.put("layout/main_news_fragment_0", R.layout.main_news_fragment);
      sKeys.put("layout/main_setting_layout_0", R.layout.main_setting_layout);
    }
  }

  /**
   * Built lazily on the first convertBrIdToString call, like the layout map above.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
