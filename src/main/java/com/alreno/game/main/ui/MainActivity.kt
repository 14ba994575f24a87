/*
 * Hosts the main screen, which has a ViewPager of article categories under a MagicIndicator title
 * bar and shortcut buttons to other features. Category types come from MainVM's obAllArticleType
 * and build the titles and pager once, and onResume asks for them again while none are shown. A
 * requested tab id from the tabIndex extra is held in category until the adapter exists, then
 * selected. A launch uri is turned into jump parameters and dispatched, and its result sets the
 * tracked page source. Both initData and onNewIntent run the tab and push steps, so a new intent
 * to a running instance gets the same handling as a launch.
 */
package com.alreno.game.main.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimeto.base.base.BaseActivity
import com.brimeto.push.PushManagerCenter
import com.calsario.jiashu.UBTAgent
import com.tbruyelle.rxpermissions3.RxPermissions
import com.alreno.game.common.jump_ui.JumpHelper
import com.alreno.game.common.jump_ui.JumpManager
import com.alreno.game.common.theater.ITheaterService
import com.alreno.game.common.ui.BtWebViewActivity
import com.alreno.game.common.weather.IWeatherService
import com.alreno.game.main.BR
import com.alreno.game.main.R
import com.alreno.game.main.adapter.MainNavigatorPageAdapter
import com.alreno.game.main.bean.ArticleTypeBean
import com.alreno.game.main.databinding.MainActivityMainBinding
import com.alreno.game.main.viewmodel.MainVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/main/main")
class MainActivity : BaseActivity<MainActivityMainBinding, MainVM>() {
    companion object {
        /**
         * Uses whatever activity AppManager reports as current as the launching context, and
         * starts nothing if there is none. type becomes the tabIndex extra that changeCategory
         * matches against category ids, and uri becomes the intent data that processPushMessage
         * reads.
         */
        fun startActivity(type: String?, uri: Uri?) {
            AppManager.getAppManager().currentActivity?.let {
                val intent = Intent(it, MainActivity::class.java)
                if (uri != null){
                    intent.data = uri
                }
                if(type != null){
                    intent.putExtra("tabIndex", type)
                }
                it.startActivity(intent)
            }
        }
    }
    /**
     * Time of the last press that showed the exit toast. It starts at 0, so the first press always
     * falls outside backInterval.
     */
    private var lastBackTime: Long = 0
    private val backInterval: Long = 1000
    /**
     * Tab id waiting to be selected. It stays set until an adapter item matches it, so a request
     * made before the pager exists is applied later by initPageTitle.
     */
    private var category: String? = null
    /**
     * Set from the intent uri by processPushMessage. A later intent without data leaves it
     * unchanged.
     */
    private var jumpParams: Map<String, String>? = null

    /**
     * Stays null until the first non-empty category list arrives. onResume reads its adapter count
     * to decide whether to fetch again.
     */
    var commonNavigator: CommonNavigator? = null

    private var pageAdapter: MainNavigatorPageAdapter? = null

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }
    private fun changeCategory(type:String?){
        category = type
        // With no adapter yet, the id is only stored. Otherwise every item is compared, and each
        // match moves the pager and clears the pending id. With duplicate ids the last match wins,
        // and with no match the id stays pending.
        if (!category.isNullOrEmpty()){
            pageAdapter?.allData?.let {
                it.forEachIndexed { index, item->
                    if (TextUtils.equals(item.id,type)){
                        binding.vp.currentItem = index
                        category = null
                    }
                }
            }
        }
    }
    private fun initPageTitle(articleTypes: List<ArticleTypeBean>){
        // Builds the navigator and pager only once, so later emissions are ignored even if the
        // list differs. An empty list builds nothing, which lets onResume request the types again.
        if (commonNavigator == null && articleTypes.isNotEmpty()) {
            commonNavigator = CommonNavigator(this).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return articleTypes.size
                    }

                    override fun getTitleView(
                        context: Context?,
                        index: Int
                    ): IPagerTitleView {
                        CommonPagerTitleView(this@MainActivity).run {
                            setContentView(R.layout.main_navigator_pager_title_layout)
                            val title:AppCompatTextView = findViewById(R.id.tv_title)
                            val titleBg:ImageView = findViewById(R.id.iv_bg)
                            title.text = articleTypes[index].name
                            // Worked number: a fully selected title is drawn at 1 + 0.32 = 1.32
                            // times its size.
                            val scaleFactor = 0.32f
                            setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener{
                                override fun onDeselected(index: Int, totalCount: Int) {
                                    title.scaleX = 1f
                                    title.scaleY = title.scaleX
                                }

                                override fun onEnter(
                                    index: Int,
                                    totalCount: Int,
                                    enterPercent: Float,
                                    leftToRight: Boolean
                                ) {
                                    // Skips the update when the same percent is reported again.
                                    // For example, enterPercent 0.5 gives background scale and
                                    // alpha 0.5 and title scale 1 + 0.32 × 0.5 = 1.16.
                                    if (titleBg.scaleX != enterPercent) {
                                        titleBg.scaleX = enterPercent
                                        titleBg.scaleY = titleBg.scaleX
                                        titleBg.alpha = titleBg.scaleX
                                        //更新文字大小动画
                                        title.scaleX = 1 + scaleFactor * enterPercent
                                        title.scaleY = title.scaleX
                                    }
                                }

                                override fun onLeave(
                                    index: Int,
                                    totalCount: Int,
                                    leavePercent: Float,
                                    leftToRight: Boolean
                                ) {
                                    // Mirrors onEnter. For example, leavePercent 0.25 gives
                                    // background 0.75 and title 1 + 0.32 − 0.08 = 1.24, and a
                                    // fully left page returns to 1.
                                    titleBg.scaleX = 1f - leavePercent
                                    titleBg.scaleY = titleBg.scaleX
                                    titleBg.alpha = titleBg.scaleX
                                    //更新文字大小动画
                                    title.scaleX = 1f + scaleFactor - scaleFactor * leavePercent
                                    title.scaleY = title.scaleX
                                }

                                override fun onSelected(index: Int, totalCount: Int) {
                                    // Sets the title's end scale directly, 1.32 here and 1 on
                                    // deselection, even if no intermediate scroll callback
                                    // arrived.
                                    title.scaleX = 1 + scaleFactor
                                    title.scaleY = title.scaleX
                                }

                            })
                            setOnClickListener {
                                // A tap only moves the pager, and the title listener above then
                                // animates the change.
                                binding.vp.currentItem = index
                            }
                            return this
                        }
                    }

                    // No indicator is supplied, so selection shows only through title scaling and
                    // the background image.
                    override fun getIndicator(context: Context?): IPagerIndicator? {
                        return null
                    }

                }
            }
            binding.mi.navigator = commonNavigator

            // The adapter gets the same list as the titles, so title index and page index line up.
            pageAdapter = MainNavigatorPageAdapter(supportFragmentManager, articleTypes)
            binding.vp.adapter = pageAdapter
            ViewPagerHelper.bind(binding.mi,binding.vp)
            // Applies any tab id that arrived before the category list did.
            changeCategory(this.category)
        }
    }

    override fun handleBackPress(): Boolean {
        val nowTime: Long = System.currentTimeMillis()
        // Returns true only when this press comes within 1000 ms of the last toast-showing press.
        // For example, presses at 5000 and 5600 ms give 600 < 1000. A second press at 7000 ms
        // would instead show the toast again and restart the window.
        if (nowTime - lastBackTime < backInterval) {
            return true
        } else {
            lastBackTime = nowTime
            ToastUtils.showShort("再按一次，退出应用")
            return false
        }
    }
    override fun getPageId(): String {
        return "722"
    }

    override fun isPageTrackingDisabled(): Boolean {
        return false
    }

    override fun getPageValue(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // Reports push when processPushMessage produced jump parameters, and open otherwise.
        map["source"] = if (jumpParams == null) "open" else "push"
        return map
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.main_activity_main
    }

    override fun getRootView(): View {
        return binding.cl
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //状态栏高度适配
        StatusBarUtil.setHeightAndPadding(this, binding.mi)

        //分类tab
        this.changeCategory(this.intent?.getStringExtra("tabIndex"))
        // Dispatches the launch uri's jump, if it has one, on top of this screen.
        processPushMessage()
        //记录app打开次数
        val times = MMKVUtils.getInstance().decodeInt("open_times", 0)
        MMKVUtils.getInstance().encode("open_times", times + 1)
        // Stays true while this activity lives, and onDestroy sets it back to false.
        SplashActivity.hasRun = true
        //点击事件
        RxUtils.onMultiClick(binding.mineLabel) {
            startActivity(SettingActivity::class.java)
        }
        RxUtils.onMultiClick(binding.playGameImage) {
            ITheaterService.getInstance().navToMain(this, 1)
            val map = HashMap<String, Any>()
            map["content"] = "乐园"
            UBTAgent.onEventPost("723",map)
        }
        RxUtils.onMultiClick(binding.weatherImage) {
            // When the location permission request emits, the weather screen opens with the
            // current intent's uri and the click event is posted.
            RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
                    IWeatherService.getInstance().navToMain(this,0,intent.data)
                val map = HashMap<String, Any>()
                map["content"] = "今日天气"
                UBTAgent.onEventPost("723",map)
            }
        }
        RxUtils.onMultiClick(binding.calendarImage) {
            BtWebViewActivity.startActivity("https://cdn.example/calendar/index.html")
            // Every shortcut posts the same event id, told apart only by the content value.
            val map = HashMap<String, Any>()
            map["content"] = "黄历"
            UBTAgent.onEventPost("723",map)
        }
        RxUtils.onMultiClick(binding.novelImage) {
            BtWebViewActivity.startActivity("http://novel.example/")
            val map = HashMap<String, Any>()
            map["content"] = "看小说"
            UBTAgent.onEventPost("723",map)
        }
    }

    private fun processPushMessage(){
        intent?.let {
            // Only an intent carrying a data uri is handled. A uri that JumpHelper cannot turn
            // into parameters is logged and then dropped.
            it.data?.let {data->
                jumpParams = JumpHelper.getJumpBeanByUri(data)
                KLog.d(PushManagerCenter.TAG,String.format("uri: %s",data))
                KLog.d(PushManagerCenter.TAG,String.format("jumpBean: %s",jumpParams))
                if (jumpParams == null) return
                // The jump starts from AppManager's current activity, not necessarily this
                // instance.
                JumpManager.dispatchJump(AppManager.getAppManager().currentActivity,jumpParams!!,null)
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.EXTRA
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every emission reaches initPageTitle, but only the first non-empty list has any effect.
        viewModel.obAllArticleType.observe(this) { articleTypes->
            initPageTitle(articleTypes)
        }
    }

    override fun onDestroy() {
        // Cleared before the base teardown, pairing with the set in initData.
        SplashActivity.hasRun = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent first, so the tab and push steps below read the new extras
        // and uri instead of the launch ones.
        setIntent(intent)
        this.changeCategory(this.intent?.getStringExtra("tabIndex"))
        processPushMessage()
    }
    override fun onResume() {
        super.onResume()
        //未返回成功时，再次请求一次
        if (commonNavigator?.adapter?.count ?: 0 == 0){
            viewModel.getAllArticle()
        }
    }
}
