/*
 * Hosts the main screen: a ViewPager of four fragments driven by a bottom tab strip from the
 * MagicIndicator library. initData first builds fragmentTags, then the tab strip and pager adapter
 * that read it, then picks a page from the "tabIndex" extra and handles launch routing (first-play
 * channel check or a deep-link uri). The "bundleId" extra reaches the playground fragment both as
 * an argument and, when page 1 is selected, as a ChangeTheaterCategoryBus event. RxBus events keep
 * the sign-in icon in step with the shown page, and the back key uses a static timestamp shared by
 * all instances for double-press exit.
 */
package com.alreno.playground.theater.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.utils.ConfigManager
import com.brimeto.push.PushManagerCenter
import com.alreno.game.common.jump_ui.JumpHelper
import com.alreno.game.common.jump_ui.JumpManager
import com.alreno.game.common.main.IMainService
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.MainNavigatorPageAdapter
import com.alreno.playground.theater.bean.bus.ChangeTheaterCategoryBus
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterMainActivityBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.viewmodel.MainVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.DateUtil
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Description:首页
 */
class TheaterMainActivity : BaseActivity<TheaterMainActivityBinding, MainVM>() {

    /**
     * Kept in the companion so lastBackPressTime is shared by every instance of this activity and
     * lasts for the whole process.
     */
    companion object {
        private var lastBackPressTime: Long = 0
        private const val backPressIntervalMs = 1000L

        /**
         * Starts from whatever activity AppManager reports as current; if there is none, nothing
         * is launched. The tab index travels as a String, so mainTabIndex 3 is stored as "3" and
         * parsed back with toInt on arrival.
         */
        fun startActivity(mainTabIndex: Int, uri: Uri?, categoryId: String? = null) {
            val currentActivity = AppManager.getAppManager().currentActivity
            if (currentActivity != null) {
                val intent = Intent(currentActivity, TheaterMainActivity::class.java)
                uri?.let {
                    intent.data = it
                }
                intent.putExtra("tabIndex", mainTabIndex.toString())
                categoryId?.let {
                    //传递获取分类的id
                    intent.putExtra("bundleId", it)
                }
                currentActivity.startActivity(intent)
            }
        }
    }

    var commonNavigator: CommonNavigator? = null

    private lateinit var pagerAdapter: MainNavigatorPageAdapter

    /**
     * Pairs a page fragment with its tab title; its position in fragmentTags is the page index.
     */
    data class FragmentTag(val fragment: Fragment, val title: String)

    /**
     * Filled by initFragment and read with !! by the navigator and pager setup, so it must be
     * built before initBottomTab runs.
     */
    private var fragmentTags: ArrayList<FragmentTag>? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_main_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Order matters: fragmentTags must exist before initBottomTab, and the pager needs its adapter
     * before changeIndex sets the current item.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.getUserInfo()
        initFragment()
        initBottomTab()
        val tabIndex = intent.getStringExtra("tabIndex")
        // A missing extra selects page 1, the "剧场" tab.
        changeIndex(tabIndex?.toInt() ?: 1)
        // 处理点击后的跳转数据
        processPushMessage()

        IMainService.getInstance().setRun(true)

        // Daily reset of the ad counter. The default is the current time, so on first run nothing
        // is removed. A date stored yesterday fails isToday and clears TOTAL_AD_PLAY_COUNT. The
        // stamp is then rewritten to now on every main-screen start.
        val lastDate = MMKVUtils.getInstance().decodeLong(EpisodePlayListActivity.AD_PLAY_COUNT_DATE, System.currentTimeMillis())
        if (!DateUtil.isToday(lastDate)) {
            MMKVUtils.getInstance().removeKey(EpisodePlayListActivity.TOTAL_AD_PLAY_COUNT)
        }
        MMKVUtils.getInstance().encode(EpisodePlayListActivity.AD_PLAY_COUNT_DATE, System.currentTimeMillis())
    }

    /**
     * Reads the activity's current intent, so onNewIntent must call setIntent before this. Only
     * page 1 forwards bundleId, and only when the extra is present.
     */
    private fun changeIndex(tabType: Int) {
        binding.viewPager.currentItem = tabType
        if (tabType == 1) {
            //剧场页面，传递分类的bundleId
            intent.getStringExtra("bundleId")?.let {
                RxBus.getDefault().post(ChangeTheaterCategoryBus(it))
            }
        }
    }

    private var currentPos = 0
    private fun initBottomTab() {
        commonNavigator = CommonNavigator(this)
        // One title view is created per fragmentTags entry.
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentTags!!.size
            }

            override fun getTitleView(context: Context?, position: Int): IPagerTitleView? {
                val commonPagerTitleView = CommonPagerTitleView(this@TheaterMainActivity)
                commonPagerTitleView.setContentView(R.layout.theater_navigator_pager_title_layout)
                val tv = commonPagerTitleView.findViewById<AppCompatTextView>(R.id.tv_title)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tv.setTextColor(Color.parseColor("#c4c4c4"))
                tv.text = fragmentTags!![position].title
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        currentPos = index
                        tv.typeface = Typeface.DEFAULT_BOLD
                        // Page 2 ("推荐") gets a dark bar with a white selected title; every other
                        // page gets a white bar with a dark title. processSignInIcon also
                        // special-cases index 2.
                        if (index == 2) {
                            binding.pagerBottomTab.setBackgroundResource(R.color.theater_color_282828)
                            tv.setTextColor(ContextCompat.getColor(this@TheaterMainActivity, R.color.white))
                        } else {
                            binding.pagerBottomTab.setBackgroundResource(R.color.white)
                            tv.setTextColor(Color.parseColor("#1d1d1d"))
                        }
                    }

                    // Restores the unselected grey, normal-weight look.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        tv.setTextColor(Color.parseColor("#c4c4c4"))
                        tv.typeface = Typeface.DEFAULT
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, isLeftToRight: Boolean) {}
                }
                // Passing false skips smooth scrolling, so a tap on a distant tab jumps straight
                // there.
                commonPagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(position, false) }
                return commonPagerTitleView
            }

            // Returning null draws no indicator under the titles.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }
        binding.pagerBottomTab.setNavigator(commonNavigator)
        pagerAdapter = MainNavigatorPageAdapter(supportFragmentManager, fragmentTags!!)
        // With the limit set to the page count (4), every fragment stays alive once created, so
        // switching tabs does not recreate it.
        binding.viewPager.offscreenPageLimit = fragmentTags!!.size
        binding.viewPager.adapter = pagerAdapter
        // Links the two views, so swipes on the pager drive the tab strip's selection callbacks.
        ViewPagerHelper.bind(binding.pagerBottomTab, binding.viewPager)
    }

    /**
     * The order of the adds fixes the page indices: 0 "追剧", 1 "剧场", 2 "推荐", 3 "我的".
     */
    private fun initFragment() {
        fragmentTags = ArrayList()
        fragmentTags!!.add(FragmentTag(CollectFragment(), "追剧"))
        val playgroundFragment = PlaygroundHomeFragment()
        val bundle = Bundle()
        //传递bundleId
        bundle.putString("bundleId", intent.getStringExtra("bundleId"))
        playgroundFragment.arguments = bundle
        fragmentTags!!.add(FragmentTag(playgroundFragment, "剧场"))
        fragmentTags!!.add(FragmentTag(RecommendPlayFragment(), "推荐"))
        fragmentTags!!.add(FragmentTag(MineFragment(), "我的"))
    }

    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        super.initViewObservable()
        //页面切换时更新签到图标
        viewModel.addRxBus(RxBus.getDefault().toObservable(WhichMainPageShow::class.java)
            .subscribe { whichMainPageShow ->
                processSignInIcon(whichMainPageShow.whichPage)
            })
        //更新用户信息
        viewModel.addRxBus(RxBus.getDefault().toObservable(UpdateUserInfoBus::class.java)
            .subscribe {
                // User info may have changed signSwitch, so the icon is recomputed for the page
                // that is currently shown.
                processSignInIcon(binding.viewPager.currentItem)
            })

    }

    /**
     * Page 2 always hides the icon. Other pages show it only when the cached user info exists and
     * its signSwitch equals "1"; null user info hides it.
     */
    private fun processSignInIcon(currentPage: Int) {
        if (currentPage == 2) {
            //推荐页不显示签到图标
            binding.ivSignIn.visibility = View.GONE
            return
        }
        val userInfoBase = TheaterUserManager.getUserInfoBase()
        if (userInfoBase?.signSwitch == "1") {
            binding.ivSignIn.visibility = View.VISIBLE
        } else {
            binding.ivSignIn.visibility = View.GONE
        }
    }

    /**
     * The run flag is cleared only when the build is not a market package.
     */
    override fun onDestroy() {
        if (!IMainService.getInstance().isMarketPackage()) {
            IMainService.getInstance().setRun(false)
        }
        //释放占用
        fragmentTags?.clear()
        super.onDestroy()
    }

    // 返回键响应
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // For a market package, back finishes only this activity. Otherwise a second press within
        // 1000 ms finishes every activity. A first press shows a toast and returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (IMainService.getInstance().isMarketPackage()) {
                finish()
            } else if (isDoubleBackPressed()) {
                AppManager.getAppManager().finishAllActivity()
            } else {
                return false
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    /**
     * Example: a press at t=5000 records 5000 and toasts. A press at 5800 gives 800 < 1000, so it
     * returns true. A press at 6200 instead gives 1200 and records 6200. The true branch leaves
     * the timestamp unchanged.
     */
    override fun isDoubleBackPressed(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastBackPressTime < backPressIntervalMs) {
            // 如果两次按键时间间隔小于阈值，则退出应用
            true
        } else {
            // 否则，更新最后一次按键时间并返回 false
            lastBackPressTime = currentTime
            ToastUtils.showShort("再按一次，退出应用")
            false
        }
    }

    override fun getTopView(): View? {
        return null
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun isFitsSystemWindow(): Boolean {
        return true
    }

    /**
     * setIntent comes first because changeIndex and processPushMessage both read the activity's
     * intent property.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // 更新 activity 的 UI，处理 intent 中的参数
        val tabIndex = intent.getStringExtra("tabIndex")
        changeIndex(tabIndex?.toInt() ?: 1)
        // 处理点击后的跳转数据
        processPushMessage()
    }

    /**
     * 处理打开应用时，跳转至解析完成好的uri对象
     * 如果有应用分跳转到某个activity的情况则解析
     */
    private fun processPushMessage() {
        //启动app检测是否有首次刚启动app播放视频的功能
        //是否是新包，没有执行过首次播放功能
        if (!MMKVUtils.getInstance().decodeBoolean("hasInVideo", false)) {
            //检测是否是新包，执行首次播放功能
            val channel = ConfigManager.getDefault().appChannel
            // The channel is split on "-" and needs at least five parts with a non-empty third
            // one. For "a-b-123-c-d", EpisodePlayListActivity is launched with "123", hasInVideo
            // is set so the check never runs again, and uri handling is skipped for this call.
            val orderJson = channel.split("-")
            if (orderJson.size >= 5 && !TextUtils.isEmpty(orderJson[2])) {
                //执行播放
                var targetId: String? = orderJson[2]
                EpisodePlayListActivity.launch(targetId!!, 1)
                //记录app产生首次播放，之后就不会再播放了
                MMKVUtils.getInstance().encode("hasInVideo", true)
                return
            }
        }
        // Uri routing runs only when the first-play branch did not return early.
        val intent = intent ?: return
        val uri = intent.data
        if (uri != null) {//uri不等于空，证明从其他app唤起应用
            val jumpBean = JumpHelper.getJumpBeanByUri(uri)
            KLog.d(PushManagerCenter.TAG, String.format("uri: %s", uri))
            KLog.d(PushManagerCenter.TAG, String.format("jumpBean: %s", jumpBean))
            // A uri that JumpHelper cannot map yields null, and nothing is dispatched.
            if (jumpBean == null) {
                return
            }
            // The jump is dispatched from AppManager's current top activity, which may be a
            // different activity from this one.
            val topActivity = AppManager.getAppManager().currentActivity
            JumpManager.dispatchJump(topActivity, jumpBean, null)
        }

    }


}
