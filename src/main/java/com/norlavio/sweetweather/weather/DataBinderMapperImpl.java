/*
 * Turns layout resource ids of the weather module into generated binding objects. A layout id is
 * first mapped to one of 23 local ids, then the root view's tag is checked against the expected
 * "layout/<name>_0" string, and then the matching binding class is built. getLayoutId goes the
 * other way, from a tag string back to the resource id. convertBrIdToString names BR variable ids
 * 0 to 2. All lookup tables are static and filled once in static initializers, so every instance
 * shares them. collectDependencies hands the data-binding framework the mappers of other modules,
 * so layouts and ids unknown here can be resolved by them.
 */
package com.norlavio.sweetweather.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.sweetweather.weather.databinding.WeatherActivityMainBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherAirQualityActivityBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherCityAddActivityBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherCityManagerActivityBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherCityManagerItemLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherCityWeatherFragmentBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherDaily15ActivityBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherDailyAirItemLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherDailySkyItemLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherHomeWeatherFragmentBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherHotCityNameItemLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherInWeatherSimplePanelBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherLocationPermissionDialogBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherSearchCityNameItemLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessAdLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessArticleContentActivityBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessArticleContentFooterLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessArticleContentHeaderLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessArticleContentItemLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessArticleListItemLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessContentAdLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessEmptyFooterLayoutBindingImpl;
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessHomeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both getDataBinder overloads return null for a layout id this mapper does not own. They throw
 * only for owned layouts whose root tag is missing or, in the single-view case, wrong.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids count up from 1 in the same order as the static block below. 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a
   * layout of this module".
   */
  private static final int LAYOUT_WEATHERACTIVITYMAIN = 1;

  private static final int LAYOUT_WEATHERAIRQUALITYACTIVITY = 2;

  private static final int LAYOUT_WEATHERCITYADDACTIVITY = 3;

  private static final int LAYOUT_WEATHERCITYMANAGERACTIVITY = 4;

  private static final int LAYOUT_WEATHERCITYMANAGERITEMLAYOUT = 5;

  private static final int LAYOUT_WEATHERCITYWEATHERFRAGMENT = 6;

  private static final int LAYOUT_WEATHERDAILY15ACTIVITY = 7;

  private static final int LAYOUT_WEATHERDAILYAIRITEMLAYOUT = 8;

  private static final int LAYOUT_WEATHERDAILYSKYITEMLAYOUT = 9;

  private static final int LAYOUT_WEATHERHOMEWEATHERFRAGMENT = 10;

  private static final int LAYOUT_WEATHERHOTCITYNAMEITEMLAYOUT = 11;

  private static final int LAYOUT_WEATHERINWEATHERSIMPLEPANEL = 12;

  private static final int LAYOUT_WEATHERLOCATIONPERMISSIONDIALOG = 13;

  private static final int LAYOUT_WEATHERSEARCHCITYNAMEITEMLAYOUT = 14;

  private static final int LAYOUT_WEATHERWELLNESSADLAYOUT = 15;

  private static final int LAYOUT_WEATHERWELLNESSARTICLECONTENTACTIVITY = 16;

  private static final int LAYOUT_WEATHERWELLNESSARTICLECONTENTFOOTERLAYOUT = 17;

  private static final int LAYOUT_WEATHERWELLNESSARTICLECONTENTHEADERLAYOUT = 18;

  private static final int LAYOUT_WEATHERWELLNESSARTICLECONTENTITEMLAYOUT = 19;

  private static final int LAYOUT_WEATHERWELLNESSARTICLELISTITEMLAYOUT = 20;

  private static final int LAYOUT_WEATHERWELLNESSCONTENTADLAYOUT = 21;

  private static final int LAYOUT_WEATHERWELLNESSEMPTYFOOTERLAYOUT = 22;

  private static final int LAYOUT_WEATHERWELLNESSHOMEFRAGMENT = 23;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 23
   * equals the number of entries put in the static block, so all of them fit in the first
   * allocation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout of the module gets exactly one entry. A layout missing here makes getDataBinder
    // return null for it. A layout put here whose local id has no case in the switch also falls
    // through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_activity_main, LAYOUT_WEATHERACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_air_quality_activity, LAYOUT_WEATHERAIRQUALITYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_city_add_activity, LAYOUT_WEATHERCITYADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_city_manager_activity, LAYOUT_WEATHERCITYMANAGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_city_manager_item_layout, LAYOUT_WEATHERCITYMANAGERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_city_weather_fragment, LAYOUT_WEATHERCITYWEATHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_daily_15_activity, LAYOUT_WEATHERDAILY15ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_daily_air_item_layout, LAYOUT_WEATHERDAILYAIRITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_daily_sky_item_layout, LAYOUT_WEATHERDAILYSKYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_home_weather_fragment, LAYOUT_WEATHERHOMEWEATHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_hot_city_name_item_layout, LAYOUT_WEATHERHOTCITYNAMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_in_weather_simple_panel, LAYOUT_WEATHERINWEATHERSIMPLEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_location_permission_dialog, LAYOUT_WEATHERLOCATIONPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_search_city_name_item_layout, LAYOUT_WEATHERSEARCHCITYNAMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_ad_layout, LAYOUT_WEATHERWELLNESSADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_article_content_activity, LAYOUT_WEATHERWELLNESSARTICLECONTENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_article_content_footer_layout, LAYOUT_WEATHERWELLNESSARTICLECONTENTFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_article_content_header_layout, LAYOUT_WEATHERWELLNESSARTICLECONTENTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_article_content_item_layout, LAYOUT_WEATHERWELLNESSARTICLECONTENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_article_list_item_layout, LAYOUT_WEATHERWELLNESSARTICLELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_content_ad_layout, LAYOUT_WEATHERWELLNESSCONTENTADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_empty_footer_layout, LAYOUT_WEATHERWELLNESSEMPTYFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_wellness_home_fragment, LAYOUT_WEATHERWELLNESSHOMEFRAGMENT);
  }

  /**
   * Creates a new list of ten freshly built mappers on every call; the capacity of 10 equals the
   * number of adds. The list order is the order in which those mappers are handed to the
   * framework.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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

  /**
   * Builds the binding for a single-root layout. Unknown layout ids return null without reading
   * the tag. A known layout needs a non-null root tag equal to exactly "layout/<name>_0",
   * otherwise the method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put in the static block, for example one from another module, yields 0 here.
    // The > 0 test therefore separates layouts owned here from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a foreign view without a
      // tag never causes an exception in this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.weather_daily_15_activity looks up to 7. The case
      // LAYOUT_WEATHERDAILY15ACTIVITY then compares the tag with
      // "layout/weather_daily_15_activity_0" and, if they match, returns a new
      // WeatherDaily15ActivityBindingImpl for that component and view.
      switch(localizedLayoutId) {
        case  LAYOUT_WEATHERACTIVITYMAIN: {
          // The constant string is the receiver of equals, so a tag of any type is compared
          // without a cast. A String tag with another suffix, such as _1, or a tag that is not a
          // String fails the test and reaches the throw.
          if ("layout/weather_activity_main_0".equals(tag)) {
            return new WeatherActivityMainBindingImpl(component, view);
          }
          // Unlike an unknown layout, which yields null, a layout owned here with an unexpected
          // tag is reported as an error. The message quotes the tag that was received so the
          // mismatch can be traced.
          throw new IllegalArgumentException("The tag for weather_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERAIRQUALITYACTIVITY: {
          if ("layout/weather_air_quality_activity_0".equals(tag)) {
            return new WeatherAirQualityActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_air_quality_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERCITYADDACTIVITY: {
          if ("layout/weather_city_add_activity_0".equals(tag)) {
            return new WeatherCityAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_city_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERCITYMANAGERACTIVITY: {
          if ("layout/weather_city_manager_activity_0".equals(tag)) {
            return new WeatherCityManagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_city_manager_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERCITYMANAGERITEMLAYOUT: {
          if ("layout/weather_city_manager_item_layout_0".equals(tag)) {
            return new WeatherCityManagerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_city_manager_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERCITYWEATHERFRAGMENT: {
          if ("layout/weather_city_weather_fragment_0".equals(tag)) {
            return new WeatherCityWeatherFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_city_weather_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERDAILY15ACTIVITY: {
          if ("layout/weather_daily_15_activity_0".equals(tag)) {
            return new WeatherDaily15ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_daily_15_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERDAILYAIRITEMLAYOUT: {
          if ("layout/weather_daily_air_item_layout_0".equals(tag)) {
            return new WeatherDailyAirItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_daily_air_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERDAILYSKYITEMLAYOUT: {
          if ("layout/weather_daily_sky_item_layout_0".equals(tag)) {
            return new WeatherDailySkyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_daily_sky_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERHOMEWEATHERFRAGMENT: {
          if ("layout/weather_home_weather_fragment_0".equals(tag)) {
            return new WeatherHomeWeatherFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_home_weather_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERHOTCITYNAMEITEMLAYOUT: {
          if ("layout/weather_hot_city_name_item_layout_0".equals(tag)) {
            return new WeatherHotCityNameItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_hot_city_name_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERINWEATHERSIMPLEPANEL: {
          if ("layout/weather_in_weather_simple_panel_0".equals(tag)) {
            return new WeatherInWeatherSimplePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_in_weather_simple_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERLOCATIONPERMISSIONDIALOG: {
          if ("layout/weather_location_permission_dialog_0".equals(tag)) {
            return new WeatherLocationPermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_location_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERSEARCHCITYNAMEITEMLAYOUT: {
          if ("layout/weather_search_city_name_item_layout_0".equals(tag)) {
            return new WeatherSearchCityNameItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_search_city_name_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSADLAYOUT: {
          if ("layout/weather_wellness_ad_layout_0".equals(tag)) {
            return new WeatherWellnessAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSARTICLECONTENTACTIVITY: {
          if ("layout/weather_wellness_article_content_activity_0".equals(tag)) {
            return new WeatherWellnessArticleContentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_article_content_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSARTICLECONTENTFOOTERLAYOUT: {
          if ("layout/weather_wellness_article_content_footer_layout_0".equals(tag)) {
            return new WeatherWellnessArticleContentFooterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_article_content_footer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSARTICLECONTENTHEADERLAYOUT: {
          if ("layout/weather_wellness_article_content_header_layout_0".equals(tag)) {
            return new WeatherWellnessArticleContentHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_article_content_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSARTICLECONTENTITEMLAYOUT: {
          if ("layout/weather_wellness_article_content_item_layout_0".equals(tag)) {
            return new WeatherWellnessArticleContentItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_article_content_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSARTICLELISTITEMLAYOUT: {
          if ("layout/weather_wellness_article_list_item_layout_0".equals(tag)) {
            return new WeatherWellnessArticleListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_article_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSCONTENTADLAYOUT: {
          if ("layout/weather_wellness_content_ad_layout_0".equals(tag)) {
            return new WeatherWellnessContentAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_content_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSEMPTYFOOTERLAYOUT: {
          if ("layout/weather_wellness_empty_footer_layout_0".equals(tag)) {
            return new WeatherWellnessEmptyFooterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_empty_footer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWELLNESSHOMEFRAGMENT: {
          if ("layout/weather_wellness_home_fragment_0".equals(tag)) {
            return new WeatherWellnessHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_wellness_home_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, or for a local id that
    // no case handles.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. No case here builds a binding from
   * multiple roots, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present
    // when it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not owned by this module, and
    // then no tag is inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view is checked, and only for a null tag. Its value is not compared
      // and the other array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id, using the same 0-for-not-found convention as
   * INTERNAL_LAYOUT_ID_LOOKUP. Example: "layout/weather_activity_main_0" returns
   * R.layout.weather_activity_main, while "layout/weather_activity_main_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also means a null tag never triggers loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is kept boxed until the null check on the next line. Returning a missed lookup
    // directly as int would unbox null and throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR variable id into its name. SparseArray.get returns null for a missing key, so any
   * id other than 0, 1 or 2, for example 3, yields null rather than a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its static block runs the first time sKeys is touched, that is on the first
   * convertBrIdToString call, and not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 3 matches the three puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 0, 1 and 2 carry the same values as BR.ALL, BR.ITEM_VM and BR.VIEW_MODEL.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemVM");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Loaded lazily like InnerBrLookup, on the first getLayoutId call that has a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 23 becomes a 32-slot table under the default 0.75 load factor. Its
     * resize threshold of 24 stays above the 23 entries, so filling the map never rehashes it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is the exact tag string that getDataBinder accepts, mapped to the same R.layout
      // id that INTERNAL_LAYOUT_ID_LOOKUP is keyed on. A layout id returned here therefore leads
      // back to the case that accepts the same tag.
      sKeys.put("layout/weather_activity_main_0", R.layout.weather_activity_main);
      sKeys.put("layout/weather_air_quality_activity_0", R.layout.weather_air_quality_activity);
      sKeys.put("layout/weather_city_add_activity_0", R.layout.weather_city_add_activity);
      sKeys.put("layout/weather_city_manager_activity_0", R.layout.weather_city_manager_activity);
      sKeys.put("layout/weather_city_manager_item_layout_0", R.layout.weather_city_manager_item_layout);
      sKeys.put("layout/weather_city_weather_fragment_0", R.layout.weather_city_weather_fragment);
      sKeys.put("layout/weather_daily_15_activity_0", R.layout.weather_daily_15_activity);
      sKeys.put("layout/weather_daily_air_item_layout_0", R.layout.weather_daily_air_item_layout);
      sKeys.put("layout/weather_daily_sky_item_layout_0", R.layout.weather_daily_sky_item_layout);
      sKeys.put("layout/weather_home_weather_fragment_0", R.layout.weather_home_weather_fragment);
      sKeys.put("layout/weather_hot_city_name_item_layout_0", R.layout.weather_hot_city_name_item_layout);
      sKeys.put("layout/weather_in_weather_simple_panel_0", R.layout.weather_in_weather_simple_panel);
      sKeys.put("layout/weather_location_permission_dialog_0", R.layout.weather_location_permission_dialog);
      sKeys.put("layout/weather_search_city_name_item_layout_0", R.layout.weather_search_city_name_item_layout);
      sKeys.put("layout/weather_wellness_ad_layout_0", R.layout.weather_wellness_ad_layout);
      sKeys.put("layout/weather_wellness_article_content_activity_0", R.layout.weather_wellness_article_content_activity);
      sKeys.put("layout/weather_wellness_article_content_footer_layout_0", R.layout.weather_wellness_article_content_footer_layout);
      sKeys.put("layout/weather_wellness_article_content_header_layout_0", R.layout.weather_wellness_article_content_header_layout);
      sKeys.put("layout/weather_wellness_article_content_item_layout_0", R.layout.weather_wellness_article_content_item_layout);
      sKeys.put("layout/weather_wellness_article_list_item_layout_0", R.layout.weather_wellness_article_list_item_layout);
      sKeys.put("layout/weather_wellness_content_ad_layout_0", R.layout.weather_wellness_content_ad_layout);
      sKeys.put("layout/weather_wellness_empty_footer_layout_0", R.layout.weather_wellness_empty_footer_layout);
      sKeys.put("layout/weather_wellness_home_fragment_0", R.layout.weather_wellness_home_fragment);
    }
  }
}
