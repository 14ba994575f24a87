/*
 * Pages through the four fixed perks in allPower, each shown as an image in a horizontal
 * RecyclerView driven by ViewPagerLayoutManager, under a MagicIndicator tab strip of perk names.
 * The start page comes from the "bundleId" extra that launch writes. Selection is synced by hand
 * in both directions: a page selected in the layout manager pushes onPageSelected and
 * onPageScrolled into the indicator, and tapping a tab scrolls the list and pushes the same two
 * calls. initData must create the layout manager first, because the later scroll to the start
 * index goes through a nullable field.
 */
package com.alreno.playground.theater.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimeto.base.adapter.AbstractBindingAdapter
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.utils.ImageLoader
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterVipPowerDetailActivityBinding
import com.alreno.playground.theater.databinding.TheaterVipPowerTipItemLayout2Binding
import com.alreno.playground.theater.ui.dialog.CancelRechargeVipWarnDialog
import com.alreno.playground.theater.viewmodel.VipPowerDetailVM
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.ViewPagerLayoutManager
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**vip 特权详情
 */
class VipPowerDetailActivity :
    BaseActivity<TheaterVipPowerDetailActivityBinding, VipPowerDetailVM>() {

    /**
     * One perk: the tab title and the URL of the image shown on its page.
     */
    data class VipPowerDetailBean(val powerName: String, val powerDetailUrl: String)

    /**
     * Assigned in setViewPagerLayoutManager and read with safe calls, so any use before that does
     * nothing.
     */
    var viewPagerLayoutManager: ViewPagerLayoutManager? = null

    var commonNavigator: CommonNavigator? = null

    /**
     * Start page, read from the intent in initData, with a default of 0.
     */
    var index = 0

    /**
     * The list order is both the page order and the tab order. With four entries, the indices
     * launch can meaningfully pass run from 0 to 3.
     */
    val allPower = arrayListOf(
        VipPowerDetailBean(
            "会员免费",
            "https://static.example/videoapp/img/vip-free.jpg"
        ),
        VipPowerDetailBean(
            "会员限免",
            "https://static.example/videoapp/img/vip-xm.jpg"
        ),
        VipPowerDetailBean(
            "专享折扣",
            "https://static.example/videoapp/img/vip-discount.jpg"
        ),
        VipPowerDetailBean(
            "尊贵标识",
            "https://static.example/videoapp/img/vip-sign.jpg"
        )
    )

    companion object {
        // The index is written under "bundleId" and read back in initData with the same key and a
        // default of 0.
        fun launch(index: Int = 0) {
            AppManager.getAppManager().currentActivity?.run {
                val intent = Intent(this, VipPowerDetailActivity::class.java)
                intent.putExtra("bundleId", index)
                startActivity(intent)
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_vip_power_detail_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        index = intent.getIntExtra("bundleId", 0)

        setViewPagerLayoutManager()
        initBottomTab()

        binding.recyclerView.adapter = object :
            AbstractBindingAdapter<TheaterVipPowerTipItemLayout2Binding, VipPowerDetailBean>(
                this, allPower
            ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.theater_vip_power_tip_item_layout2
            }

            override fun onBindingView(
                binding: TheaterVipPowerTipItemLayout2Binding,
                item: VipPowerDetailBean,
                position: Int
            ) {
                // Each page binds only its image; the perk name appears in the tab strip, not on
                // the page.
                ImageLoader.ImageBuilder.with(this@VipPowerDetailActivity)
                    .setUrl(item.powerDetailUrl)
                    .setTargetView(binding.icon)
                    .start()
            }
        }
        // Runs after the adapter is set, so the target position exists in the data.
        viewPagerLayoutManager?.scrollToPosition(index)

        // The indicator is moved 500 ms later through the view's message queue rather than right
        // away. An exception from either call is printed and swallowed, so the page stays open.
        binding.mi.postDelayed({
            try {
                // onPageSelected plus onPageScrolled with zero offset places the indicator under
                // the tab at index. For example, index 2 selects the third tab.
                binding.mi.onPageSelected(index)
                binding.mi.onPageScrolled(index, 0.0f, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // 显示会员充值提醒对话框
        viewModel.lvShowRechargeVipWarn.observe(this, Observer {
            //展示一个对话框
            CancelRechargeVipWarnDialog.show(this, viewModel, null, -1)
        })

    }

    private fun initBottomTab() {
        // Builds one color per tab, all the main theme color, then hands them to
        // LinePagerIndicator as varargs through the spread operator.
        val colors = Array<Int>(allPower.size) { 0 }
        for (index in 0 until colors.size) {
            colors[index] = ContextCompat.getColor(this, R.color.theater_main_color)
        }

        commonNavigator = CommonNavigator(this)
        commonNavigator?.run {
            isFollowTouch = true
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return allPower.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(this@VipPowerDetailActivity).apply {
                        setColors(*colors)
                        mode = 1
                        // Rounds the line ends by 2 dp, converted to pixels for the current screen
                        // density.
                        roundRadius = DensityUtils.dp2px(2F).toFloat()
                    }
                }

                override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        // The title is looked up by position, so it matches the page at the same
                        // position in allPower.
                        text = allPower[position].powerName
                        selectedColor = ContextCompat.getColor(
                            this@VipPowerDetailActivity,
                            R.color.theater_main_color
                        )
                        normalColor = Color.parseColor("#c4c4c4")
                        textSize = 14f
                        // The tab drives both sides itself: it jumps the list to that page without
                        // animation and moves the indicator with the same pair of calls used
                        // elsewhere.
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                binding.recyclerView.scrollToPosition(position)
                                binding.mi.onPageSelected(position)
                                binding.mi.onPageScrolled(position, 0F, 0)
                            }
                        })
                    }
                }

            }
        }

        // Attaching the navigator before the adapter exists is enough, because its count and
        // titles come from allPower, not from the RecyclerView.
        binding.mi.navigator = commonNavigator

    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(this)
        viewPagerLayoutManager?.run {
            // Horizontal orientation makes the pages swipe sideways to match the tab strip.
            orientation = LinearLayoutManager.HORIZONTAL
            binding.recyclerView.layoutManager = this
            setOnViewPagerListener(object : OnViewPagerListener {
                override fun onInitComplete() {}
                override fun onPageRelease(isNext: Boolean, position: Int) {}
                // Only page selection is forwarded; isBottom is ignored, and the init and release
                // callbacks are left empty. The zero offset snaps the indicator to the tab instead
                // of following the swipe.
                override fun onPageSelected(position: Int, isBottom: Boolean) {
                    binding.mi.onPageSelected(position)
                    binding.mi.onPageScrolled(position, 0.0f, 0)
                }
            })
        }
    }
}
