/*
 * Hosts a three-tab main screen whose pages are the fragments created in initFragment, shown in a
 * ViewPager driven by a MagicIndicator bottom bar, and keeps a persistent notification in step
 * with the view model's city weather. initData fills the FragmentTag list first, then builds the
 * bar and pager adapter that both read it, then selects the requested tab and handles any push
 * Uri. The "tabIndex" extra and the intent's data Uri are read both in initData and in
 * onNewIntent, so they take effect whether an intent creates the screen or is delivered to an
 * existing one.
 */
package com.norlavio.sweetweather.weather.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather._enum.SkyConEnum;
import com.norlavio.sweetweather.weather.adapter.MainViewPagerAdapter;
import com.norlavio.sweetweather.weather.bean.LocationCityBean;
import com.norlavio.sweetweather.weather.databinding.WeatherActivityMainBinding;
import com.norlavio.sweetweather.weather.viewmodel.MainVM;
import com.brimeto.base.base.BaseActivity;
import com.brimeto.base.utils.NotificationUtils;
import com.brimeto.base.utils.ResourceUtils;
import com.brimeto.push.PushManagerCenter;
import com.brimeto.push.ui.PushIntentActivity;
import com.alreno.game.common.jump_ui.JumpHelper;
import com.alreno.game.common.jump_ui.JumpManager;
import com.alreno.game.common.network.ServerTimeHelper;

import java.util.ArrayList;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.DateUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@Route(path = "/weather/main")
public class WeatherMainActivity extends BaseActivity<WeatherActivityMainBinding, MainVM> {


    @Override
    protected View getTopView() {
        return null;
    }

    @Override
    protected ViewGroup getStatusContainer() {
        return null;
    }

    private HomeWeatherFragment homeFragment;

    private CommonNavigator navigator = null;

    //fragment管理
    private MainViewPagerAdapter pagerAdapter = null;

    /**
     * Intent extra name for canShowGpsDialog; onCreate falls back to true when the extra is
     * absent.
     */
    public static final String KEY_CAN_SHOW_GPS_DIALOG = "canShowGpsDialog";

    /**
     * Defaults to true and is only overwritten from the launching intent in onCreate, not in
     * onNewIntent.
     */
    public boolean canShowGpsDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            canShowGpsDialog = getIntent().getBooleanExtra(KEY_CAN_SHOW_GPS_DIALOG, true);
        }
    }

    @Override
    protected boolean isPageTrackingDisabled() {
        return true;
    }

    /**
     * Describes one bottom tab: the page fragment, its label, icon resource ids for both states
     * and already resolved color ints (not resource ids) for both states. Its position in
     * fragmentTags is the tab index used by the "tabIndex" extra and the pager.
     */
    public static class FragmentTag {
        Fragment fragment;
        String title;
        int iconUnselected;
        int iconSelected;
        int textColorUnselected;
        int textColorSelected;

        public FragmentTag(Fragment fragment, String title, int iconUnselected, int iconSelected, int textColorUnselected, int textColorSelected) {
            this.fragment = fragment;
            this.title = title;
            this.iconUnselected = iconUnselected;
            this.iconSelected = iconSelected;
            this.textColorUnselected = textColorUnselected;
            this.textColorSelected = textColorSelected;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Filled by initFragment; its order fixes page order, and its size sets the navigator count
     * and the pager's offscreen limit, so it must be populated before initBottomTab runs.
     */
    private ArrayList<FragmentTag> fragmentTags = new ArrayList<>();


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.weather_activity_main;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return com.norlavio.sweetweather.weather.BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every new city value rebuilds and reposts the notification; a null value is ignored
        // inside createNotification.
        viewModel.getLvCityInfo().observe(this, locationCityBean -> {
            createNotification(locationCityBean);
        });
    }

    /**
     * Fills the custom notification layout from the bean: current real temperature, sky
     * description followed by the max/min range, an update time taken from the server timestamp
     * rather than the device clock, and the city name; the intent targets PushIntentActivity.
     */
    private void createNotification(LocationCityBean weatherInfo) {
        if (null == weatherInfo) return;
        NotificationUtils notificationUtils = new NotificationUtils(this);
        Intent intent = new Intent(this, PushIntentActivity.class);
        RemoteViews remoteViews = new RemoteViews(Utils.getContext().getPackageName(), R.layout.weather_notifity_permanent);
        remoteViews.setTextViewText(R.id.tv_cur_temp, ResourceUtils.getString(R.string.main_temperature_unit, weatherInfo.getTemperature().getReal()));
        // mapOf turns the raw skycon value into the enum whose description is shown.
        String skyconDesc = SkyConEnum.mapOf(weatherInfo.getSkycon()).getDesc();
        remoteViews.setTextViewText(R.id.tv_skycon, skyconDesc + " " + ResourceUtils.getString(R.string.main_temperature_zone_format, weatherInfo.getTemperature().getMax(), weatherInfo.getTemperature().getMin()));
        remoteViews.setTextViewText(R.id.tv_update_time, String.format("更新时间：%s", DateUtil.getTimestampString(ServerTimeHelper.getTimestamp())));
        remoteViews.setTextViewText(R.id.tv_cur_name, weatherInfo.getCity());
        notificationUtils.sendCustomNotification(2, remoteViews, intent, true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Order matters: initFragment fills fragmentTags before initBottomTab builds the adapters
        // that read it, and the tab is selected only after the pager has its adapter.
        initFragment();
        initBottomTab();
        // Tab 0 when the extra is missing; ViewPager clamps out-of-range values, so 5 with three
        // pages lands on page 2.
        final int tabIndex = getIntent().getIntExtra("tabIndex", 0);
        binding.viewPager.setCurrentItem(tabIndex);
        processPushMessage();
    }

    /**
     * Builds the bottom bar with one title view per FragmentTag, swaps colors and icons on
     * selection, draws no indicator, and ties the bar to the ViewPager so swipes and taps stay in
     * sync.
     */
    private void initBottomTab() {
        navigator = new CommonNavigator(this);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentTags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                final FragmentTag fragmentTag = fragmentTags.get(position);
                CommonPagerTitleView titleView = new CommonPagerTitleView(WeatherMainActivity.this);
                titleView.setContentView(R.layout.weather_navigator_pager_title_layout);
                final TextView titleText = titleView.findViewById(R.id.tv_title);
                final ImageView iconView = titleView.findViewById(R.id.iv_res);
                iconView.setImageResource(fragmentTag.iconUnselected);
                titleText.setTextColor(fragmentTag.textColorUnselected);
                titleText.setText(fragmentTags.get(position).title);
                // The listener captures this title view's own TextView and ImageView, while pos
                // looks up the matching FragmentTag; enter/leave progress is ignored, so the look
                // changes only on full selection or deselection.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int pos, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int pos, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onDeselected(int pos, int totalCount) {
                        titleText.setTextColor(fragmentTags.get(pos).textColorUnselected);
                        iconView.setImageResource(fragmentTags.get(pos).iconUnselected);
                    }

                    @Override
                    public void onSelected(int pos, int totalCount) {
                        titleText.setTextColor(fragmentTags.get(pos).textColorSelected);
                        iconView.setImageResource(fragmentTags.get(pos).iconSelected);
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches pages without a scroll animation, unlike a swipe.
                        binding.viewPager.setCurrentItem(position, false);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the tabs; selection shows only
                // through text color and icon.
                return null;
            }
        };
        navigator.setAdapter(adapter);
        // Adjust mode spreads the tabs across the bar width instead of letting them scroll.
        navigator.setAdjustMode(true);

        binding.bottomTab.setNavigator(navigator);

        pagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragmentTags);

        // With three tabs the limit is 3, which keeps every page fragment alive across switches
        // instead of recreating it.
        binding.viewPager.setOffscreenPageLimit(fragmentTags.size());
        binding.viewPager.setAdapter(pagerAdapter);

        // Forwards pager scroll and selection events to the bar, which is what fires
        // onSelected/onDeselected when the user swipes.
        ViewPagerHelper.bind(binding.bottomTab, binding.viewPager);

    }

    private void initFragment() {
        // Colors are resolved to ints once here because the title views apply them with
        // setTextColor directly.
        final int textColorSelected = ContextCompat.getColor(this, R.color.white);
        final int textColorUnselected = ContextCompat.getColor(this, R.color.tab_unselected);

        homeFragment = new HomeWeatherFragment();
        // Insertion order defines the tab indexes 0, 1 and 2.
        fragmentTags.add(new FragmentTag(homeFragment, "天气", R.mipmap.weather_tab_weather_unselected, R.mipmap.weather_tab_weather_selected, textColorUnselected, textColorSelected));
        fragmentTags.add(new FragmentTag(new Daily15Fragment(), "15天预报", R.mipmap.weather_tab_daily_unselected, R.mipmap.weather_tab_daily_selected, textColorUnselected, textColorSelected));
        WellnessHomeFragment wellnessFragment = new WellnessHomeFragment();
        fragmentTags.add(new FragmentTag(wellnessFragment, "养生", R.mipmap.weather_tab_wellness_unselected, R.mipmap.weather_tab_wellness_selected, textColorUnselected, textColorSelected));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on any tab other than the first returns to tab 0 and consumes the key; only on tab
        // 0 does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.viewPager.getCurrentItem() != 0) {
            binding.viewPager.setCurrentItem(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so getIntent, and processPushMessage which reads
        // it, see the new tabIndex and Uri instead of the ones the activity was created with.
        setIntent(intent);
        if (getIntent() == null) {
            return;
        }
        final int tabIndex = getIntent().getIntExtra("tabIndex", 0);
        binding.viewPager.setCurrentItem(tabIndex);
        // 处理推送消息
        processPushMessage();
    }

    /**
     * Only intents carrying a data Uri are handled; JumpHelper parses the Uri into a jump map and,
     * if that yields a map, it is dispatched from whichever activity AppManager reports as
     * current, which need not be this one.
     */
    private void processPushMessage() {
        Intent intent = getIntent();
        if (intent == null) return;
        Uri uri = intent.getData();
        if (uri == null) return;
        Map<String, String> jumpBean = JumpHelper.getJumpBeanByUri(uri);
        KLog.d(PushManagerCenter.INSTANCE.getTAG(), String.format("uri: %s", uri));
        KLog.d(PushManagerCenter.INSTANCE.getTAG(), String.format("jumpBean: %s", jumpBean));
        if (jumpBean == null) return;
        //处理跳转逻辑
        JumpManager.dispatchJump(AppManager.getAppManager().getCurrentActivity(), jumpBean, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Launches this screen from the current activity and does nothing when AppManager has none.
     * The tab index and optional Uri travel on the intent and are consumed by initData or
     * onNewIntent, so startActivity(1, null) selects the second tab.
     */
    public static void startActivity(int tabIndex, @Nullable Uri uri) {
        Context mContext = AppManager.getAppManager().getCurrentActivity();
        if (mContext == null) return;
        Intent intent = new Intent(mContext, WeatherMainActivity.class);
        if (null != uri) {
            intent.setData(uri);
        }
        intent.putExtra("tabIndex", tabIndex);
        mContext.startActivity(intent);
    }

}
