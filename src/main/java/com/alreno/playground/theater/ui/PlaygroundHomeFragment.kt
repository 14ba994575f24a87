/*
 * Hosts a tab strip and a ViewPager of category pages, both built from the category list the view
 * model publishes in lvCategory. Each emission runs initCategory, which wires a CommonNavigator to
 * the pager. It then runs changeTab, which jumps to the category held in preShowId (set from the
 * bundleId argument or a ChangeTheaterCategoryBus event) and clears it. Last comes
 * findVipTabAndPop, which shows a one-time popup anchored to the tab whose id equals
 * vipCategoryId. The popup is dismissed after five seconds, on a tab click or when the page is
 * hidden.
 */
package com.alreno.playground.theater.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.brimeto.base.base.BaseFragment
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.TheaterCategoryPageAdapter
import com.alreno.playground.theater.bean.PlayCategoryBean
import com.alreno.playground.theater.bean.bus.ChangeTheaterCategoryBus
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterPlaygroundHomeFragmentBinding
import com.alreno.playground.theater.ui.dialog.TabAttachPopDialog
import com.alreno.playground.theater.viewmodel.PlaygroundHomeVM

import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class PlaygroundHomeFragment : BaseFragment<TheaterPlaygroundHomeFragmentBinding, PlaygroundHomeVM>() {
    /**
     * Category id to select once the tabs exist. changeTab clears it after one use, so later
     * rebuilds keep the tab the user is on.
     */
    var preShowId: String? = null
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.theater_playground_home_fragment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        StatusBarUtil.setHeightAndPadding(context, binding.titleBar)
        preShowId = arguments?.getString("bundleId")
    }

    private lateinit var pageAdapter: TheaterCategoryPageAdapter

    var commonNavigator: CommonNavigator? = null

    private fun initCategory(categories: MutableList<PlayCategoryBean>) {
        // Holds one identical color per category, spread into the indicator's color list.
        val indicatorColors = Array(categories.size) { _ ->
            ContextCompat.getColor(this.requireContext(), R.color.theater_main_color)
        }
        commonNavigator = CommonNavigator(context)
        // Local non-null alias of the field just assigned, so the rest of the method needs no
        // repeated null checks.
        val commonNavigator = this.commonNavigator!!
        commonNavigator.leftPadding = DensityUtils.dp2px(15f)
        commonNavigator.rightPadding = DensityUtils.dp2px(15f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categories.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator =
                    LinePagerIndicator(this@PlaygroundHomeFragment.requireContext())
                linePagerIndicator.setColors(*indicatorColors)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                linePagerIndicator.roundRadius = DensityUtils.dp2px(2f).toFloat()
                return linePagerIndicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    SimplePagerTitleView(context)
                simplePagerTitleView.text = categories[index].name
                simplePagerTitleView.selectedColor =
                    Color.parseColor("#1d1d1d")
                simplePagerTitleView.normalColor =
                    Color.parseColor("#c4c4c4")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                simplePagerTitleView.setOnClickListener {
                    binding.vp.currentItem = index
                    // The loop tests whether the list contains the vipCategoryId category at all,
                    // not whether the clicked tab is that category. So while that category is
                    // present, any tab click dismisses the popup.
                    categories.forEach {
                        if (it.id == vipCategoryId) {
                            tabAttachPopDialog?.dismiss()
                        }
                    }
                }
                return simplePagerTitleView
            }

        }
        binding.mi.navigator = this.commonNavigator
        pageAdapter = TheaterCategoryPageAdapter(this.childFragmentManager, categories)
        // Keeps every category page alive instead of recreating pages during swipes: with 6
        // categories the pager retains all 6.
        binding.vp.offscreenPageLimit = categories.size
        binding.vp.adapter = pageAdapter
        ViewPagerHelper.bind(binding.mi, binding.vp)
        // changeTab and findVipTabAndPop run last because both depend on the pager adapter and on
        // the navigator's title views.
        changeTab()
        findVipTabAndPop(categories)
    }

    private fun findVipTabAndPop(allCategory: MutableList<PlayCategoryBean>) {
        // The flag is written only once a tab view is found. If the title view at that index is
        // missing, the popup is tried again on the next category emission.
        if (MMKVUtils.getInstance().decodeBoolean(vipPopShowedKey, false)) {
            return
        }
        allCategory.forEachIndexed { index, playCategoryBean ->
            if (playCategoryBean.id == vipCategoryId) {
                val tabChild = commonNavigator?.titleContainer?.getChildAt(index)
                if (tabChild != null) {
                    MMKVUtils.getInstance().encode(vipPopShowedKey, true)
                    tabAttachPopDialog =
                        TabAttachPopDialog.show(this@PlaygroundHomeFragment.requireContext(), tabChild)
                    // Closes the popup after 5000 ms unless a tab click or hiding the page already
                    // dismissed it.
                    Utils.getHandler().postDelayed({
                        tabAttachPopDialog?.dismiss()
                    }, 5000)
                }
            }
        }
    }

    var tabAttachPopDialog: TabAttachPopDialog? = null
    /**
     * Counts delayed changeTab attempts made while viewModel is still null. It is reset only when
     * a preShowId is applied.
     */
    private var retryCount = 0

    fun changeTab() {
        // Until the view model exists, the call is rescheduled every 200 ms. retryCount is
        // incremented only after the nested call, so that call still sees the old count and
        // schedules again. Rescheduling stops once the count passes 5.
        if (viewModel == null) {
            // viewModel 尚未创建，稍后重试
            if (retryCount <= 5) {
                Utils.getHandler().postDelayed({
                    changeTab()
                    retryCount++
                }, 200L)
            }
            return
        }
        if (!TextUtils.isEmpty(preShowId)) {
            viewModel?.run {
                retryCount = 0
                // If the id matches no category, or lvCategory holds no value, the pager stays on
                // its current page, yet preShowId is still cleared.
                lvCategory.value?.forEachIndexed { index, playCategoryBean ->
                    if (playCategoryBean.id == preShowId) {
                        binding.vp.setCurrentItem(index, false)
                    }
                }
                preShowId = null
                // Leaves changeTab, so the onPageSelected call below runs only when no preShowId
                // was pending.
                return
            }
        }
        // Re-syncs the indicator with the page the pager already shows, for example after
        // initCategory has built a new navigator.
        binding.mi.onPageSelected(binding.vp.currentItem)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvCategory.observe(this) {
            // A null list becomes an empty one, which yields a navigator and pager with no tabs.
            initCategory(it.orEmpty().toMutableList())
        }
        viewModel.addRxBus(RxBus.getDefault().toObservable(ChangeTheaterCategoryBus::class.java)
            .subscribe {
                // The requested id is stored first. If the tabs are not built yet, the next
                // initCategory run applies it through its own changeTab.
                preShowId = it.categoryId
                changeTab()
            })
    }

    companion object {
        const val vipPopShowedKey = "vipPopShowed"
        const val vipCategoryId = "2"
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(1))
        // 没有数据，请求，避免重复
        if (viewModel.lvCategory.value?.size ?: 0 == 0) {
            viewModel.loadCategory()
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(1))
        // 没有数据，请求，避免重复
        if ((commonNavigator?.adapter?.count ?: 0) == 0) {
            viewModel.loadCategory()
        }
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        // The popup is anchored to a tab of this page, so hiding the page closes it too.
        tabAttachPopDialog?.dismiss()
    }

    override fun onFirstUserInvisible() {
        super.onFirstUserInvisible()
        tabAttachPopDialog?.dismiss()
    }
}
