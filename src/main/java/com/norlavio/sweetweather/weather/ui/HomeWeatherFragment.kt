/*
 * Hosts a swipeable set of per-city weather pages and keeps a shared header, blurred background
 * and page indicator in step with the selected page. On first visibility it builds the
 * HomeCityAdapter from the stored city list, sets up the background switcher and attaches a
 * page-change listener. The selected index lives in currentPosition, and every header or
 * background refresh reads the cached CityWeatherFragment at that index. Child pages send commands
 * back as fragment results under key "1000", while RxBus events add, remove, reorder or jump to
 * cities. The article list is requested whenever the fragment becomes visible and none has arrived
 * yet.
 */
package com.norlavio.sweetweather.weather.ui

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather._enum.SkyConEnum
import com.norlavio.sweetweather.weather.adapter.HomeCityAdapter
import com.norlavio.sweetweather.weather.bean.ArticleListBean
import com.norlavio.sweetweather.weather.bean.SearchCityBean
import com.norlavio.sweetweather.weather.bean.bus.ChangeCityViewBus
import com.norlavio.sweetweather.weather.bean.bus.ChangeItemPos
import com.norlavio.sweetweather.weather.bean.bus.CreateNotifyBus
import com.norlavio.sweetweather.weather.bean.bus.CurrentDataBus
import com.norlavio.sweetweather.weather.bean.bus.ModifyLocalCityBus
import com.norlavio.sweetweather.weather.databinding.WeatherHomeWeatherFragmentBinding
import com.norlavio.sweetweather.weather.db.LocalCityEntity
import com.norlavio.sweetweather.weather.ui.city.AddCityActivity
import com.norlavio.sweetweather.weather.ui.city.CityWeatherFragment
import com.norlavio.sweetweather.weather.utils.WeatherLocalDataHelper
import com.norlavio.sweetweather.weather.utils.helper.AmapLocationHelper
import com.norlavio.sweetweather.weather.viewmodel.HomeWeatherVM
import com.brimeto.base.base.BaseFragment
import com.brimeto.base.function.FunctionManager
import com.brimeto.base.function.FunctionWithResultOnly
import com.brimeto.base.utils.ResourceUtils
import com.brimeto.blur.BlurredView
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil
import kotlin.math.abs
import kotlin.math.max

class HomeWeatherFragment :
    BaseFragment<WeatherHomeWeatherFragmentBinding, HomeWeatherVM>() {

    /**
     * Filled by the lvArticleList observer; null means nothing has arrived yet, which triggers a
     * request in onFirstUserVisible and onUserVisible.
     */
    private var articleList: List<ArticleListBean>? = null
    private var cityAdapter: HomeCityAdapter? = null
    /**
     * Index of the selected page, changed only in onPageSelected; getCurrentFragment reads it, and
     * cityNameScroll uses it to tell swipe direction.
     */
    private var currentPosition = 0

    /**
     * Last sky condition whose background was shown; changeBgAnim compares its bg resource so the
     * background swaps only when the image actually differs.
     */
    private var currentSkyCon: SkyConEnum? = null

    /**
     * Horizontal centre of the header, measured on the first scroll while the header is visible;
     * zero means not yet measured.
     */
    private var headerCenterX = 0

    fun getAllArticleList() = articleList

    /**
     * Blur level is alphaValue scaled to 0–100 (0.5 gives 50), while the mask alpha is capped at
     * 0.33. Small changes skip the animation: mask 0.1 to target 0.25 differs by 0.15, so it is
     * set directly; mask 0 to target 0.33 animates linearly over 500 ms.
     */
    private fun changeBgAlpha(alphaValue: Float, useAnim: Boolean) {
        (binding.vsBg.currentView as BlurredView).setBlurredLevel((alphaValue * 100).toInt())
        val targetAlpha = alphaValue.coerceAtMost(0.33F)
        if (!useAnim || abs(binding.vMask.alpha - targetAlpha) < 0.2) {
            binding.vMask.alpha = targetAlpha
            return
        }
        ValueAnimator.ofFloat(binding.vMask.alpha, targetAlpha).apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.vMask.alpha = it.animatedValue as Float
            }
            start()
        }
    }

    /**
     * true shows child 0 with push animations; false first fills child 1 with the current page's
     * sky icon and temperature, then slides it in. Each branch acts only when another child is
     * showing, so repeated commands do not replay the animation. Missing weather falls back to sky
     * code 1 and an empty temperature.
     */
    private fun changeTopTitleAnim(reserve: Boolean) {
        if (reserve) {
            if (binding.vsTitle.displayedChild != 0) {
                binding.vsTitle.inAnimation =
                    AnimationUtils.loadAnimation(context!!, R.anim.push_top_in)
                binding.vsTitle.outAnimation =
                    AnimationUtils.loadAnimation(context!!, R.anim.push_bottom_out)
                binding.vsTitle.displayedChild = 0
            }
        } else {
            if (binding.vsTitle.displayedChild != 1) {
                val targetFragment = getCurrentFragment()
                val skyIconRes = SkyConEnum.mapOf(targetFragment?.weather?.realtime?.skycon ?: 1)
                binding.skyIconView.setImageResource(skyIconRes.icon)
                binding.tvTemperature.text =
                    ResourceUtils.getString(
                        R.string.main_temperature_unit,
                        targetFragment?.weather?.realtime?.temperature ?: ""
                    )
                binding.vsTitle.inAnimation =
                    AnimationUtils.loadAnimation(context!!, R.anim.slide_in_from_bottom)
                binding.vsTitle.outAnimation =
                    AnimationUtils.loadAnimation(context!!, R.anim.slide_out_to_top)
                binding.vsTitle.displayedChild = 1
            }
        }
    }

    /**
     * ViewPager reports the left page of the visible pair, so on a backward swipe position is one
     * below currentPosition and the offset runs from 1 down to 0; subtracting 1 turns it negative.
     * Example: currentPosition 2, halfway back gives position 1, offset 0.5 becomes -0.5. The
     * header scrolls by headerCenterX times the offset and fades as 1 - |offset| * 2, so at offset
     * 0.25 alpha is 0.5 and it is gone by half a swipe.
     */
    private fun cityNameScroll(position: Int, positionOffset: Float) {
        var offset = positionOffset
        if (position < currentPosition) {
            offset -= 1
        }
        if (binding.clHeader.visibility == View.VISIBLE) {
            if (headerCenterX == 0) {
                headerCenterX =
                    (binding.clHeader.left + binding.clHeader.right) / 2
            }
            val target = (headerCenterX * offset).toInt()
            binding.clHeader.scrollTo(target, 0)
            val alpha = 1 - abs(offset) * 2
            binding.clHeader.alpha = max(0F, alpha)
        }
    }

    /**
     * Returns null before the adapter exists or when no fragment is cached at the selected index.
     */
    private fun getCurrentFragment(): CityWeatherFragment? {
        return cityAdapter?.getCachedFragmentByPosition(currentPosition)
    }

    /**
     * The factory creates the two full-size BlurredView children the switcher flips between, and
     * the alpha in and out animations make each flip a cross-fade. setBlurView and changeBgAlpha
     * cast these children to BlurredView, so this setup has to run before they are called.
     */
    private fun initBgAnim() {
        binding.apply {
            vsBg.setFactory {
                BlurredView(requireContext()).apply {
                    this.enableBlurredView()
                    this.setGravity(Gravity.CENTER)
                    this.layoutParams = FrameLayout.LayoutParams(-1, -1)
                }
            }
            vsBg.inAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.view_in_alpha_0_1)
            vsBg.outAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.view_out_alpha_1_0)
            (vsBg.currentView as BlurredView).setBlurredImg(ResourceUtils.getDrawable(R.mipmap.weather_city_bg_placeholder))
        }
    }

    /**
     * The adapter and the result callbacks are set up before the list is processed, so pages
     * created from that list can already send results.
     */
    private fun initCityView() {
        cityAdapter = HomeCityAdapter(childFragmentManager)
        processFragmentCallback()
        processCityWeather(viewModel.loadLocalCityList())
    }

    /**
     * With no stored cities, this opens AddCityActivity when the activity cannot show the GPS
     * dialog and location permission is missing. It adds one location page (cityCode 0) when
     * location is switched on. Otherwise it shows a toast and opens AddCityActivity. A stored list
     * maps each entity to a SessionData. The entry with adCode 0 is the located city and is
     * labelled with fullName, falling back to name.
     */
    private fun processCityWeather(cityEntityList: List<LocalCityEntity>?) {
        val currentList = mutableListOf<HomeCityAdapter.Companion.SessionData>()
        if (cityEntityList.isNullOrEmpty()) {
            val attachActivity = activity as WeatherMainActivity
            if (!attachActivity.canShowGpsDialog && !AmapLocationHelper.getInstance()
                    .checkPermission()
            ) {
                startActivity(AddCityActivity::class.java)
            } else if (AmapLocationHelper.getInstance().isOPen) {
                currentList.add(HomeCityAdapter.Companion.SessionData().apply {
                    cityCode = 0
                })
            } else {
                ToastUtils.showLong(R.string.main_gps_not_open)
                startActivity(AddCityActivity::class.java)
            }
        } else {
            var currentItem: LocalCityEntity? = null
            var firstItem: LocalCityEntity? = null
            val noticeCityCode = WeatherLocalDataHelper.getNoticeCityCode()
            cityEntityList.forEach {
                if (it.adCode == 0L) {
                    currentItem = it
                }
                if (it.adCode == noticeCityCode) {
                    firstItem = it
                }
                currentList.add(HomeCityAdapter.Companion.SessionData().apply {
                    this.cityCode = it.adCode
                    this.coordinate = it.coordinate
                    this.cityName =
                        if (it.adCode != 0L) it.name else (it.fullName ?: it.name)
                })
            }
            // Chooses the city for CreateNotifyBus. Without a located entry, it uses the entry
            // matching the notice city code, or else the first entry. With a located entry, it
            // posts only when that entry's position is not 0.
            if (currentItem == null) {
                if (firstItem == null) {
                    RxBus.getDefault()
                        .post(CreateNotifyBus(cityEntityList[0].adCode, cityEntityList[0].coordinate, null))
                } else if (firstItem!!.adCode != 0L) {
                    RxBus.getDefault()
                        .post(CreateNotifyBus(firstItem!!.adCode, firstItem!!.coordinate, null))
                }
            } else if (currentItem!!.position != 0) {
                RxBus.getDefault().post(CreateNotifyBus(currentItem!!.adCode, currentItem!!.coordinate, null))
            }
        }
        cityAdapter!!.setNewData(currentList)
        // The offscreen limit equals the page count, so pages are not destroyed while swiping
        // between cities.
        binding.vp.offscreenPageLimit = currentList.size
        binding.indicatorView.setIndicatorCount(cityAdapter!!.count)
        binding.vp.adapter = cityAdapter
    }

    private fun processFragmentCallback() {
        // Registers a provider under Daily15Fragment.currentDataFunction that returns the selected
        // page's daily data, its city name ("" if none) and its city code (0 if none).
        FunctionManager.getInstance().addFunction(object : FunctionWithResultOnly<CurrentDataBus>(
            Daily15Fragment.currentDataFunction
        ) {
            override fun function(): CurrentDataBus {
                val targetFragment = getCurrentFragment()
                return CurrentDataBus(
                    targetFragment?.weather?.daily,
                    targetFragment?.cityName ?: "",
                    targetFragment?.cityCode ?: 0L
                )
            }
        })
        childFragmentManager.setFragmentResultListener(
            "1000",
            this
        ) { _, result ->
            val commandType = result.getInt(CityWeatherFragment.COMMAND_TYPE_KEY, -1)
            // Results without a command type read as -1 and are ignored.
            if (commandType == -1) {
                return@setFragmentResultListener
            }
            // 1: refresh background and title, 2: switch title, 3: change background blur
            when (commandType) {
                1 -> {
                    changeBgAnim()
                    changeTopTitle()
                }
                2 -> {
                    changeTopTitleAnim(result.getBoolean(CityWeatherFragment.WITH_ANIM_KEY))
                }
                3 ->
                    changeBgAlpha(result.getFloat(CityWeatherFragment.TARGET_VALUE_KEY), result.getBoolean(CityWeatherFragment.WITH_ANIM_KEY))
            }
        }
    }

    /**
     * Returns the adapter's index for the removed city, or -1 when there is no adapter.
     */
    private fun removeFragment(city: SearchCityBean): Int {
        return cityAdapter?.remove(city.adCode) ?: -1
    }

    /**
     * The new image goes into the hidden child before showNext, so the cross-fade runs from the
     * old background to the new one.
     */
    private fun setBlurView(drawable: Drawable) {
        (binding.vsBg.nextView as BlurredView).setBlurredImg(drawable)
        binding.vsBg.showNext()
    }

    fun changeBgAnim() {
        val targetFragment = cityAdapter?.getCachedFragmentByPosition(currentPosition)
        // Missing weather falls back to sky code 1. Two conditions that share the same bg resource
        // cause no swap.
        val skyCon = SkyConEnum.mapOf(targetFragment?.weather?.realtime?.skycon ?: 1)
        if (currentSkyCon == null || skyCon.bg != currentSkyCon!!.bg) {
            setBlurView(ResourceUtils.getDrawable(skyCon.bg))
            currentSkyCon = skyCon
        }
    }

    fun changeTopTitle() {
        val targetFragment = getCurrentFragment()
        binding.tvCityName.text = targetFragment?.cityName

        binding.tvCityName2.text = targetFragment?.cityName
        val leftDrawable = ResourceUtils.getDrawable(R.mipmap.weather_ic_plus)
        // setCompoundDrawables draws using the drawable's own bounds, so bounds are set to the
        // intrinsic minimum size, or the icon would not appear.
        leftDrawable.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)

        val skyIconRes = SkyConEnum.mapOf(targetFragment?.weather?.realtime?.skycon ?: 1)
        binding.skyIconView.setImageResource(skyIconRes.icon)
        binding.tvTemperature.text =
            ResourceUtils.getString(
                R.string.main_temperature_unit,
                targetFragment?.weather?.realtime?.temperature ?: ""
            )
        // The location icon is added only when the selected page is the located city (code 0), or
        // when there is no page.
        if ((targetFragment?.cityCode ?: 0L) == 0L) {
            val rightDrawable = ResourceUtils.getDrawable(R.mipmap.weather_ic_location)
            rightDrawable.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
            binding.tvCityName.setCompoundDrawables(leftDrawable, null, rightDrawable, null)
        } else {
            binding.tvCityName.setCompoundDrawables(leftDrawable, null, null, null)
        }
    }

    override fun isPageTrackingEnabled(): Boolean = false

    override fun isStatusEnabled(): Boolean = false

    override fun getPageId(): String = "406"

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.weather_home_weather_fragment

    override fun initVariableId() = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvArticleList.observe(this, {
            articleList = it
        })
        // Each subscription's disposable goes to viewModel.addRxBus. The adapter is created here
        // if this event arrives before initCityView.
        var disposable = RxBus.getDefault().toObservable(ChangeCityViewBus::class.java)
            .subscribe(object : Consumer<ChangeCityViewBus> {
                override fun accept(t: ChangeCityViewBus) {
                    if (cityAdapter == null) {
                        cityAdapter = HomeCityAdapter(childFragmentManager)
                        binding.vp.adapter = cityAdapter
                    }
                    val findItemPos =
                        cityAdapter!!.getPositionByCityCode(t.adCode)
                    // The index is looked up before any insertion. For a new location city the
                    // indicator count grows first, the page goes in at index 0, and the pager
                    // jumps there; the later jump is skipped because the index was negative.
                    if (t.adCode == 0L && findItemPos < 0) {
                        binding.indicatorView.setIndicatorCount(cityAdapter!!.count + 1)
                        cityAdapter?.addData(0, HomeCityAdapter.Companion.SessionData().apply {
                            this.cityCode = t.adCode
                            this.coordinate = t.coordinate ?: ""
                        })
                        binding.vp.currentItem = 0
                    }
                    if (!t.needChange) {
                        return
                    }
                    if (findItemPos >= 0) {
                        binding.vp.currentItem = findItemPos
                    }
                }
            })
        viewModel.addRxBus(disposable)
        disposable = RxBus.getDefault().toObservable(ModifyLocalCityBus::class.java)
            .subscribe(object : Consumer<ModifyLocalCityBus> {
                override fun accept(t: ModifyLocalCityBus) {
                    // Adding appends and selects the last page: three cities become four, so item
                    // 3 is shown. Removing selects the page before the removed one, clamped to 0,
                    // so a missing city (-1) also lands on 0. The title is refreshed in both
                    // cases.
                    if (t.isAdd) {
                        binding.indicatorView.setIndicatorCount((cityAdapter?.count ?: 0) + 1)
                        cityAdapter?.addData(HomeCityAdapter.Companion.SessionData().apply {
                            this.cityCode = t.cityBean.adCode
                            this.coordinate = t.cityBean.coordinate ?: ""
                            this.cityName = t.cityBean.name ?: ""
                        })
                        binding.vp.currentItem = (cityAdapter?.count ?: 1) - 1
                    } else {
                        val position = removeFragment(t.cityBean)
                        binding.indicatorView.setIndicatorCount(cityAdapter?.count ?: 1)
                        binding.vp.currentItem = (position - 1).coerceAtLeast(0)
                    }
                    changeTopTitle()
                }
            })
        viewModel.addRxBus(disposable)
        disposable = RxBus.getDefault().toObservable(ChangeItemPos::class.java)
            .subscribe {
                // Setting currentItem to a different index fires onPageSelected, which refreshes
                // the header and background. When the destination is already selected no event
                // fires, so the refresh is done directly.
                cityAdapter?.moveData(it.fromPos, it.toPos)
                if (currentPosition != it.toPos) {
                    binding.vp.currentItem = it.toPos
                } else {
                    changeBgAnim()
                    changeTopTitle()
                }
            }
        viewModel.addRxBus(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // Status-bar height and padding are applied to the header and the action icon before the
        // pages are built.
        StatusBarUtil.setHeightAndPadding(context, binding.clHeader)
        StatusBarUtil.setHeightAndPadding(context, binding.actionIconView)
        initCityView()
        initBgAnim()
        // The listener is attached after the adapter is set, so it sees only later page changes.
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                cityNameScroll(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // Negative positions and an empty adapter are ignored. Otherwise the index,
                // indicator, background and title follow the new page, and the switch is reported
                // to both statistics calls.
                if (position < 0 || (cityAdapter?.count ?: 0) == 0) {
                    return
                }
                if (position <= (cityAdapter?.count?:0)) {
                    currentPosition = position
                    binding.indicatorView.setIndex(currentPosition)
                    changeBgAnim()
                    changeTopTitle()
                }
                StatisticsUtils.onClickEvent(
                    Utils.getContext(),
                    "Mainpage_SwitchCity_Click"
                );

                UBTAgent.onEventPost("413", pageId)
            }

        })
        // Asks for articles only if none have been delivered yet.
        if (articleList == null) {
            viewModel.requestArticleList()
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()

        // Retries the article request each time the fragment becomes visible again while the list
        // is still missing.
        if (articleList == null) {
            viewModel.requestArticleList()
        }
    }
}
