/*
 * Shows the weather for one city inside a parent home fragment. It reads the city code, coordinate
 * and name from its arguments into the view model, then redraws the today/tomorrow panels, the
 * 24-hour curve and the daily curve each time the view model's weather detail changes. Visibility
 * callbacks call refreshData, which either starts pull-to-refresh for a fixed city or, for city
 * code 0, asks for location permission and starts location, which passes the coordinate back to
 * the view model. It talks to the parent only through fragment results under key "1000", with
 * command type 1 (data loaded), 2 (animation flag from scroll position) or 3 (background alpha),
 * and it rotates article titles taken from the parent every 5 seconds.
 */
package com.norlavio.sweetweather.weather.ui.city

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable

import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather._enum.AirQualityEnum
import com.norlavio.sweetweather.weather._enum.SkyConEnum
import com.norlavio.sweetweather.weather.bean.ArticleListBean
import com.norlavio.sweetweather.weather.bean.DailyBean
import com.norlavio.sweetweather.weather.bean.HourBean
import com.norlavio.sweetweather.weather.bean.TwoEarlyBean
import com.norlavio.sweetweather.weather.bean.WeatherDetailResponse
import com.norlavio.sweetweather.weather.bean.bus.ChangeCityViewBus
import com.norlavio.sweetweather.weather.bean.bus.CreateNotifyBus
import com.norlavio.sweetweather.weather.bean.bus.SpeakBus
import com.norlavio.sweetweather.weather.bean.bus.SwitchDataBus
import com.norlavio.sweetweather.weather.databinding.WeatherCityWeatherFragmentBinding
import com.norlavio.sweetweather.weather.databinding.WeatherInWeatherSimplePanelBinding
import com.norlavio.sweetweather.weather.db.WeatherDB
import com.norlavio.sweetweather.weather.ui.HomeWeatherFragment
import com.norlavio.sweetweather.weather.ui.WellnessArticleContentActivity
import com.norlavio.sweetweather.weather.ui.dialog.LocationPermissionDialog
import com.norlavio.sweetweather.weather.utils.helper.AmapLocationHelper
import com.norlavio.sweetweather.weather.viewmodel.CityWeatherVM
import com.norlavio.sweetweather.weather.widget.weatherview.WeatherItemView
import com.norlavio.sweetweather.weather.widget.weatherview.WeatherModel
import com.norlavio.sweetweather.weather.widget.weatherview.WeatherView
import com.norlavio.sweetweather.weather.widget.weatherview.WindModel
import com.brimeto.base.base.RefreshFragment
import com.brimeto.base.function.Func4
import com.brimeto.base.function.FunctionManager
import com.brimeto.base.function.FunctionWithParamOnly
import com.brimeto.base.utils.ActivityUtils
import com.brimeto.base.utils.ResourceUtils
import com.brimeto.base.utils.ViewClick
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import com.tbruyelle.rxpermissions3.Permission
import com.brivirix.sdk.SDKCallBack
import com.brivirix.sdk.weixin.WXShareBO
import com.alreno.game.common.network.ServerTimeHelper
import com.alreno.game.common.share.ShareDialog
import com.alreno.game.common.share.WXShareType

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.AppUtils
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class CityWeatherFragment :
    RefreshFragment<WeatherCityWeatherFragmentBinding, CityWeatherVM>() {


    /**
     * Scroll distance in pixels that maps to a background alpha of 1. It is 185dp times 1.2, held
     * as a Double. For example, at density 3 it is 555 * 1.2 = 666px, so scrollY 333 gives alpha
     * 0.5.
     */
    private var future24HoursViewHeight = DensityUtils.dp2px(185f) * 1.2
    private var parentHomeFragment: HomeWeatherFragment? = null
    private var shareDialog: ShareDialog? = null

    // 每5秒切换健康文章
    private var articleHandler: Handler? = null

    override fun isViewReusable(): Boolean {
        return true
    }

    override fun isStatusEnabled(): Boolean {
        return false
    }

    override fun getPageId(): String {
        return "406"
    }

    override fun getPageName(): String {
        return "Maipage_Show"
    }

    /**
     * Analytics value for the page; the city is an empty string when the view model has no name.
     */
    override fun getPageValue(): HashMap<String, Any> {
        val value = hashMapOf<String, Any>()
        value["city"] = cityName
        return value
    }


    /**
     * Maps each daily bean to one WeatherModel, keeping order and count, so a list index here
     * matches the index in the response's daily list (the item click handler relies on this). A
     * missing temperature or wind speed becomes 0 instead of dropping the day.
     */
    private fun convertDailyData(hourBeans: List<DailyBean>): List<WeatherModel> {
        val converts = mutableListOf<WeatherModel>()
        hourBeans.forEach {
            val model = WeatherModel().apply {
                this.date = it.dateTime
                this.week = it.week


                this.tempDay = it.temperature?.max ?: 0
                this.tempNight = it.temperature?.min ?: 0
                this.daySkyCon = SkyConEnum.mapOf(it.skycon)

                this.wind = WindModel().apply {
                    speed = it.wind?.speed ?: 0
                    direction = it.wind?.direction
                }
                this.airQuality = AirQualityEnum.mapOf(it.airQuality)
            }
            converts.add(model)
        }
        return converts
    }


    /**
     * Hourly models carry only date, temperature and sky condition; week, wind and air quality
     * stay at WeatherModel's defaults.
     */
    private fun convertHourlyData(hourBeans: List<HourBean>): List<WeatherModel> {
        val converts = mutableListOf<WeatherModel>()
        hourBeans.forEach {
            val model = WeatherModel().apply {
                this.date = it.dateTime
                this.tempDay = it.temperature
                this.daySkyCon = SkyConEnum.mapOf(it.skycon)
            }
            converts.add(model)
        }
        return converts
    }

    /**
     * Starts one location pass. It shows only the refresh animation, so no refresh callback fires;
     * the data request comes from the listener below. The helper is shut down and initialised
     * again on every call, because this runs from refreshData, the permission callback and
     * onActivityResult.
     */
    private fun initGaoDe() {
        if (!binding.srlContainer.isRefreshing) {
            binding.srlContainer.autoRefreshAnimationOnly()
        }

        AmapLocationHelper.getInstance().shutDown()

        AmapLocationHelper.getInstance().init(activity!!, true)
        AmapLocationHelper.getInstance().registerLoc(object : AmapLocationHelper.ILocationListener {
            // The coordinate is stored as "longitude,latitude", for example "116.4,39.9", and the
            // same string is sent to the auto-location request.
            override fun onLocationChanged(longitude: Double?, latitude: Double?) {
                viewModel.coordinate = "$longitude,$latitude"
                viewModel.requestAutoLocation(viewModel.coordinate)
            }

            // An error that still carries both coordinates is handled like a success. Otherwise
            // the spinner stops, and if nothing is on screen and no local city is saved, the user
            // is sent to add a city.
            override fun onError(longitude: Double?, latitude: Double?) {
                if (longitude != null && latitude != null) {
                    viewModel.coordinate = "$longitude,$latitude"
                    viewModel.requestAutoLocation(viewModel.coordinate)
                } else {
                    binding.srlContainer.finishRefresh()
                    if (viewModel.obWeatherDetail.get() == null) {
                        if (WeatherDB.instance().localCityDao().count() == 0) {
                            startActivity(AddCityActivity::class.java)
                        }
                    }
                }
            }
        })

        AmapLocationHelper.getInstance().startLocation()
    }


    /**
     * Falls back to 0 when the view model is absent. Code 0 marks the page that follows the device
     * location, since refreshData only locates when cityCode is 0.
     */
    val cityCode: Long
        get() {
            return this@CityWeatherFragment.viewModel?.cityCode ?: 0
        }


    val cityName: String
        get() {
            return this@CityWeatherFragment.viewModel?.cityName ?: ""
        }

    /**
     * The background image pulses between 100% and 120% scale around its centre, reversing every
     * 600ms without end. Tapping it posts a SpeakBus only when there is share text. Others switch
     * the pulse through a function keyed "keyControlSpeak_" plus the city code, for example
     * "keyControlSpeak_0". That key must match the one removed in onDestroy, so cityCode has to be
     * set before this runs.
     */
    private fun initSpeakView() {
        val mSpeakingAnimation = ScaleAnimation(
            1.0f, 1.2f, 1.0f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        mSpeakingAnimation.repeatMode = Animation.REVERSE
        mSpeakingAnimation.repeatCount = Animation.INFINITE
        mSpeakingAnimation.duration = 600

        ViewClick.onClickSingle(binding.backgroundImage) {
            val shareContent = viewModel.shareContent
            if (shareContent.isEmpty()) return@onClickSingle
            RxBus.getDefault().post(SpeakBus(cityCode, cityName, shareContent))
        }
        FunctionManager.getInstance().addFunction(object :
            FunctionWithParamOnly<Boolean>("$KEY_CONTROL_SPEAK_PREFIX$cityCode") {
            override fun function(speakState: Boolean) {
                if (speakState) {
                    binding.backgroundImage.startAnimation(mSpeakingAnimation)
                } else {
                    binding.backgroundImage.clearAnimation()
                }
            }
        })
    }


    /**
     * ViewSwitcher holds at most two children and setFactory adds them. Clearing the switcher
     * first lets this setup run again without adding extra children.
     */
    private fun initTipView() {
        binding.tsTip.removeAllViews()

        val mViewFactory = object : ViewSwitcher.ViewFactory {
            override fun makeView(): View {
                return TextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextColor(ResourceUtils.getColor(R.color.white))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    maxLines = 1
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }
        binding.tsTip.setFactory(mViewFactory)

        binding.tsTip.setInAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_from_bottom
            )
        )
        binding.tsTip.setOutAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_out_to_top
            )
        )

        // One message loop using what = 1: the first title appears after 1s, then a new one every
        // 5s. onUserInvisible and onDestroy remove it, and onUserVisible restarts it, so only one
        // chain is pending at a time.
        articleHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                currentArticle = getArticleContent()

                if (currentArticle != null) {
                    binding.tsTip.setText(currentArticle!!.title)
                }
                articleHandler?.sendEmptyMessageDelayed(1, 5000)
            }
        }
        articleHandler?.sendEmptyMessageDelayed(1, 1000)

        // A tap opens the article shown at that moment; it does nothing when there is no article
        // or its id is empty.
        ViewClick.onClick(binding.tsTip) {
            var currentArticle = currentArticle?:return@onClick

            if (TextUtils.isEmpty(currentArticle.id)) {
                return@onClick
            }
            StatisticsUtils.onClickEvent(
                Utils.getContext(),
                "Mainpage_Healthy_Click",
                null
            )
            UBTAgent.onEventPost(
                "408",
                pageId,
                hashMapOf("title" to currentArticle.title)
            )
            WellnessArticleContentActivity.launch(currentArticle.id,currentArticle.title)
        }
    }

    private var currentArticle:ArticleListBean ? = null
    /**
     * Round-robin over the parent's article list. The index is wrapped by the current size before
     * use, so a shorter list cannot push it out of range. For example, with size 3 and index 3 it
     * returns item 0 and leaves the index at 1. It returns null when there is no parent or the
     * list is empty.
     */
    fun getArticleContent(): ArticleListBean? {
        val size = parentHomeFragment?.getAllArticleList()?.size?:0
        if(size == 0) {
            return null
        }
        articleIndex = articleIndex % parentHomeFragment?.getAllArticleList()!!.size
        val article = parentHomeFragment?.getAllArticleList()!!.get(articleIndex)
        articleIndex ++
        return article
    }

    /**
     * True on first show and after a matching ChangeCityViewBus; refreshData clears it on every
     * path except the early return while the permission dialog is open.
     */
    private var needRefresh = true

    private var articleIndex = 0

    private var permissionDialog: LocationPermissionDialog? = null


    /**
     * Does work only when a reload was requested or nothing is loaded yet. A fixed city triggers
     * pull-to-refresh. City code 0 locates only when requested or when more than 600000ms (10 × 60
     * × 1000) have passed since the time stored in MMKV. Without permission, a dialog is shown
     * first.
     */
    private fun refreshData() {

        val now = ServerTimeHelper.getTimestamp()
        val lastLocationTime = MMKVUtils.getInstance().decodeLong("lastLastLocationTime")
        val tenMins = now - lastLocationTime

        // 10分钟内已经定位或切换城市不定位
        if (needRefresh || viewModel.obWeatherDetail.get() == null) {
            if (viewModel.cityCode == 0L) {
                if (needRefresh || tenMins > 10 * 60 * 1000) {
                    if (!AmapLocationHelper.getInstance().checkPermission()) {
                        //需要先动态授权定位权限
                        if(permissionDialog != null && !permissionDialog!!.isDismiss()) {
                            // Returning here skips the reset of needRefresh, so the next visible
                            // call tries again.
                            return
                        }
                        permissionDialog = LocationPermissionDialog.showDialog(activity!!,object : Func4<Permission,Boolean> {
                            override fun run(permission: Permission?, dialogShown: Boolean?) {
                                // Permission denied with no rationale means the system will not
                                // ask again. If dialogShown is true, the app settings open with
                                // request code 200. If they cannot open, a toast is shown instead.
                                if(permission != null && !permission.granted && !permission.shouldShowRequestPermissionRationale) {
                                    if(dialogShown?:false) {
                                        // Request code 200 is the one onActivityResult checks when
                                        // the user comes back from settings.
                                        if(ActivityUtils.gotoAppSetting(activity,200)) {
                                            return
                                        }
                                        ToastUtils.showLong(R.string.main_gps_not_open)
                                        return
                                    }
                                }
                                if(permission?.granted ?: false) {

                                    // goDe 定位
                                    initGaoDe()
                                } else {
                                    // Without permission, a user with no saved city must add one.
                                    // Otherwise the current code and coordinate are used to post a
                                    // notification request and load data.
                                    if (WeatherDB.instance().localCityDao().count() == 0) {
                                        startActivity(AddCityActivity::class.java)
                                    } else {
                                        RxBus.getDefault().post(CreateNotifyBus(viewModel.cityCode, viewModel.coordinate, null))
                                        viewModel.requestData()
                                    }
                                }
                            }

                        })

                    } else {
                        // goDe 定位
                        initGaoDe()
                    }
                }
            } else {
                if (!binding.srlContainer.isRefreshing) {
                    binding.srlContainer.autoRefresh()
                }
            }
        }
        // Runs after every branch that reaches it, so one request flag leads to a single attempt.
        needRefresh = false
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.weather_city_weather_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // launch writes the city code under AUTO_LOCATION_KEY; missing arguments give code 0 and
        // empty strings.
        viewModel.cityCode = arguments?.getLong(AUTO_LOCATION_KEY) ?: 0
        viewModel.coordinate = arguments?.getString(COORDINATE_KEY) ?: ""
        viewModel.cityName = arguments?.getString(CITY_NAME_KEY) ?: ""


        if (parentFragment is HomeWeatherFragment) {
            parentHomeFragment = parentFragment as HomeWeatherFragment
        }
        // Places the today/tomorrow background near the bottom of the first screen. The top margin
        // is the window height minus 258dp minus the status bar, minus the navigation bar when it
        // is shown. For example, 2400 − 774 − 72 = 1554px, and 1554 − 126 = 1428px with a
        // navigation bar.
        val params = binding.stvTodayTomorrowBg.layoutParams as ConstraintLayout.LayoutParams
        val windowSize = DensityUtils.getWindowSize()
        val dividerTopMargin = (windowSize[1] - AppUtils.dp2Px(activity, 258) -
                StatusBarUtil.getStatusBarHeight(activity))
        if (StatusBarUtil.isNavigationBarShow(activity)) {
            params.topMargin = (dividerTopMargin - XPopupUtils.getNavBarHeight())
        } else {
            params.topMargin = dividerTopMargin
        }
        // 今明两天背景距顶部的距离
        binding.stvTodayTomorrowBg.layoutParams = params
        // initSpeakView comes after cityCode is set above, because its function key includes the
        // code.
        viewModel.requestLocalCityWeather()
        initSpeakView()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Acts only on events for this city that carry a coordinate. It just stores the coordinate
        // and sets needRefresh, and the reload happens on the next refreshData.
        viewModel.addRxBus(RxBus.getDefault().toObservable(ChangeCityViewBus::class.java)
            .subscribe {
                if(it.adCode != viewModel.cityCode) return@subscribe
                val coordinate = it.coordinate?:return@subscribe
                needRefresh = true
                viewModel.coordinate = coordinate
            }
        )
        // On each non-null update, tells the parent with command 1 and then fills the views. One
        // twoEarly entry fills only today, two fill both panels, and any other size leaves the
        // panels unchanged.
        viewModel.obWeatherDetail.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val weatherDetailResponse = viewModel.obWeatherDetail.get() ?: return

                val bundle = Bundle()
                bundle.putInt(COMMAND_TYPE_KEY, 1)
                sendParentFragmentMessage(bundle)

                val airQualityEnum = viewModel.obAirQualityDesc.get()
                binding.stvAirQuality.setDrawableTint(airQualityEnum?.color?:0)
                weatherDetailResponse.twoEarly?.let {
                    if (it.size == 1) {
                        setPanelData(binding.inTodayWeatherPanel, it[0])
                    } else if (it.size == 2) {
                        setPanelData(binding.inTodayWeatherPanel, it[0])
                        setPanelData(binding.inTomorrowWeatherPanel, it[1])
                    }
                }
                weatherDetailResponse.hourly?.let { bean ->
                    bean.hour?.let {
                        binding.wvFuture24Hours.setList(convertHourlyData(it))
                    }
                }
                weatherDetailResponse.daily?.let {
                    binding.weatherView.setList(convertDailyData(it))
                }

            }
        })

    }

    /**
     * Days 1 and 2 get the "today" and "tomorrow" labels; any other value keeps the current label.
     * The temperature format receives max then min, each 0 when missing.
     */
    private fun setPanelData(panelBinding: WeatherInWeatherSimplePanelBinding, twoEarlyBean: TwoEarlyBean) {
        if (twoEarlyBean.days == 1) {
            panelBinding.tvDate.text = "今天"
        } else if (twoEarlyBean.days == 2) {
            panelBinding.tvDate.text = "明天"
        }
        panelBinding.tvTemperature.text = ResourceUtils.getString(
            R.string.main_temperature_zone_format, twoEarlyBean.temperature?.max ?: 0, twoEarlyBean.temperature?.min ?: 0)

        val airQuality = AirQualityEnum.mapOf(twoEarlyBean.airQuality)
        panelBinding.tvPolluteStatusTip.text = airQuality.desc
        panelBinding.stvPolluteStatusBg.setSolid(airQuality.color)

        val skyCon = SkyConEnum.mapOf(twoEarlyBean.skycon)
        panelBinding.tvWeatherStatus.text = skyCon.desc
        panelBinding.ivWeatherStatus.setImageResource(skyCon.icon)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Coming back from the settings screen opened with code 200: start location if permission is
     * now granted, otherwise require a city when none is saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (!AmapLocationHelper.getInstance().checkPermission()) {
                if (WeatherDB.instance().localCityDao().count() == 0) {
                    startActivity(AddCityActivity::class.java)
                }
            } else {
                initGaoDe()
            }
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private var lastHiddenTime = 0L


    /**
     * The last alpha sent to the parent; it is sent again with animation when the page becomes
     * visible.
     */
    private var currentBgAlpha = 0F
    /**
     * Wires the scroll listener, curves and tips once. The exposure flags live in the listener's
     * closure and reset when a view leaves the screen, so each return into view logs again.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()


        // 页面曝光埋点
        val rect = Rect()
        var isTomorrowViewExposed = false
        var isHourViewExposed = false
        var isDailyViewExposed = false
        var isFirstScroll = true
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            v.getHitRect(rect)
            if (binding.rootLayout.getLocalVisibleRect(rect)) {
                if (!isTomorrowViewExposed) {
                    StatisticsUtils.onEventPost(
                        Utils.getContext(),
                        "Mainpage_15days_View"
                    )
                    UBTAgent.onEventPost(
                        "411",
                        pageId,
                        hashMapOf("city" to cityName)
                    )
                    isTomorrowViewExposed = true
                }
            } else {
                isTomorrowViewExposed = false
            }

            if (binding.backgroundContainer.getLocalVisibleRect(rect)) {
                if (!isDailyViewExposed) {
                    ServerTimeHelper.getTimestamp()
                    isFirstScroll = false
                    isDailyViewExposed = true
                }

            } else {
                // Records the time only on the change from visible to hidden.
                if (isDailyViewExposed) {
                    lastHiddenTime = ServerTimeHelper.getTimestamp()
                }
                isDailyViewExposed = false
            }

            if (binding.clFuture24HoursContainer.getLocalVisibleRect(rect)) {
                if (!isHourViewExposed) {
                    StatisticsUtils.onEventPost(
                        Utils.getContext(),
                        "Mainpage_24hours_View"
                    )
                    UBTAgent.onEventPost(
                        "410",
                        pageId,
                        hashMapOf("city" to cityName)
                    )
                    isHourViewExposed = true
                }
            } else {
                isHourViewExposed = false
            }

            // Sent on every scroll event: animation is off once the scroll passes the 24-hour
            // container's top, and on above it.
            if (scrollY > binding.clFuture24HoursContainer.top) {
                val bundle = Bundle()
                bundle.putInt(COMMAND_TYPE_KEY, 2)
                bundle.putBoolean(WITH_ANIM_KEY, false)
                sendParentFragmentMessage(bundle)
            } else {
                val bundle = Bundle()
                bundle.putInt(COMMAND_TYPE_KEY, 2)
                bundle.putBoolean(WITH_ANIM_KEY, true)
                sendParentFragmentMessage(bundle)
            }

            // Past this distance, once alpha 1 has been sent, no further alpha messages are sent,
            // so the parent keeps the last value it received.
            if (scrollY > future24HoursViewHeight && currentBgAlpha >= 1f) return@OnScrollChangeListener
            // The alpha is the scroll divided by the fade distance, capped at 1. For example, with
            // a distance of 666, scrollY 1000 gives 1.
            val alpha = (scrollY.toFloat() / future24HoursViewHeight.toFloat()).coerceAtMost(1f)
            if (alpha <= 1) {
                val bundle = Bundle()
                bundle.putInt(COMMAND_TYPE_KEY, 3)
                bundle.putBoolean(WITH_ANIM_KEY, false)
                bundle.putFloat(TARGET_VALUE_KEY, alpha)
                currentBgAlpha = alpha
                sendParentFragmentMessage(bundle)
            }
        })


        initTipView()
        binding.wvFuture24Hours.setLineType(1)
        binding.wvFuture24Hours.setLineWidth(6f)
        binding.wvFuture24Hours.setDayAndNightLineColor(
            ContextCompat.getColor(requireContext(), R.color.weather_temp_average),
            Color.TRANSPARENT
        )
        binding.wvFuture24Hours.setColumnNumber(6)

        binding.weatherView.setLineType(1)
        binding.weatherView.setLineWidth(6f)
        binding.weatherView.setDayAndNightLineColor(
            ContextCompat.getColor(requireContext(), R.color.weather_temp_high),
            ContextCompat.getColor(requireContext(), R.color.weather_temp_low)
        )
        binding.weatherView.setColumnNumber(6)

        binding.weatherView.setOnWeatherItemClickListener(object :
            WeatherView.OnWeatherItemClickListener {
            override fun onItemClick(itemView: WeatherItemView, index: Int, model: WeatherModel) {
                // The index is used directly on the response's daily list, which matches because
                // convertDailyData keeps the order. It posts null when no detail is loaded.
                RxBus.getDefault().post(SwitchDataBus(viewModel.obWeatherDetail?.get()?.daily?.get(index)))
            }
        }

        )

        ViewClick.onClick(binding.visibilityText) {
            // 点击分享埋点
            shareContentClick()
        }

        // Makes the parent match this page's saved alpha when the page is first shown.
        val bundle = Bundle()
        bundle.putInt(COMMAND_TYPE_KEY, 3)
        bundle.putBoolean(WITH_ANIM_KEY, true)
        bundle.putFloat(TARGET_VALUE_KEY, currentBgAlpha)
        sendParentFragmentMessage(bundle)

        refreshData()

    }

    /**
     * Needs loaded data and non-empty share text. Both share entries get the same text for both
     * arguments. Success closes the dialog, failure shows a toast, and cancel does nothing.
     */
    private fun shareContentClick() {
        if(viewModel.obWeatherDetail.get() == null) return
        val currentShareContent = viewModel.shareContent
        if (TextUtils.isEmpty(currentShareContent)) return
        StatisticsUtils.onClickEvent(
            Utils.getContext(),
            "Mainpage_Sharefriends_Click",
            null
        )
        UBTAgent.onEventPost("409", pageId)

        // 拉起微信分享页面
        val currentActivity = AppManager.getAppManager().currentActivity
        val wxShareFriendsBO =
            WXShareBO(WXShareBO.ShareTo.Friends).setTextShare(
                currentShareContent,
                currentShareContent
            )
        val wxShareFriendsCircleBO =
            WXShareBO(WXShareBO.ShareTo.FriendCircle).setTextShare(
                currentShareContent,
                currentShareContent
            )
        shareDialog = ShareDialog.showDialog(currentActivity, listOf(WXShareType(wxShareFriendsBO), WXShareType(wxShareFriendsCircleBO)),object: SDKCallBack {
            override fun onSuccess() {
                shareDialog?.dismiss()
            }

            override fun onCancel() {

            }

            override fun onFailure(msg: String?) {
                ToastUtils.showShort("分享失败！")
            }
        })
    }

    override fun getRefreshView(): RefreshLayout {
        return binding.srlContainer
    }

    val weather: WeatherDetailResponse?
        get() {
            return viewModel?.obWeatherDetail?.get()
        }

    /**
     * Stops the tip rotation and records when the page was hidden.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()

        articleHandler?.removeMessages(1)
        lastHiddenTime = ServerTimeHelper.getTimestamp()
    }
    override fun onFirstUserInvisible() {
        super.onFirstUserInvisible()

        articleHandler?.removeMessages(1)
        lastHiddenTime = ServerTimeHelper.getTimestamp()
    }

    /**
     * Shows a tip at once and restarts the 5s chain, sends the saved alpha to the parent with
     * animation, and rechecks whether data must be loaded.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        articleHandler?.sendEmptyMessage(1)
        val bundle = Bundle()
        bundle.putInt(COMMAND_TYPE_KEY, 3)
        bundle.putBoolean(WITH_ANIM_KEY, true)
        bundle.putFloat(TARGET_VALUE_KEY, currentBgAlpha)
        sendParentFragmentMessage(bundle)
        refreshData()
    }

    /**
     * Sends a command to whatever listener is registered for key "1000" on the parent fragment
     * manager; the bundle's COMMAND_TYPE_KEY selects the command.
     */
    fun sendParentFragmentMessage(bundle: Bundle) {
        try {
            parentFragmentManager.setFragmentResult("1000", bundle)
        } catch (e: IllegalStateException) {
            // 未关联父 FragmentManager 时忽略
        }

    }

    /**
     * Removes the speak function with the same key used when it was registered, and stops pending
     * tip messages.
     */
    override fun onDestroy() {
        articleHandler?.removeMessages(1)
        FunctionManager.getInstance().removeWithParamOnlyFunction("$KEY_CONTROL_SPEAK_PREFIX$cityCode")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {

        const val COMMAND_TYPE_KEY = "commandType"
        const val WITH_ANIM_KEY = "withAnim"
        const val TARGET_VALUE_KEY = "targetValue"
        const val KEY_CONTROL_SPEAK_PREFIX = "keyControlSpeak_"
        private const val AUTO_LOCATION_KEY = "isAutoLocation"
        private const val COORDINATE_KEY = "coordinate"
        private const val CITY_NAME_KEY = "cityName"

        /**
         * Builds the page for one city; code 0 makes it follow the device location.
         */
        fun launch(cityCode: Long, coordinate: String = "", cityName: String = ""): CityWeatherFragment {
            return CityWeatherFragment().apply {
                arguments = Bundle().apply {
                    putLong(AUTO_LOCATION_KEY, cityCode)
                    putString(COORDINATE_KEY, coordinate)
                    putString(CITY_NAME_KEY, cityName)
                }
            }
        }
    }


}
