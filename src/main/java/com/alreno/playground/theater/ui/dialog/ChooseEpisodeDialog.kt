/*
 * A bottom popup that shows a drama's title, update count and a follow button, and lets the user
 * pick an episode from tabs of 30 episodes each. onCreate binds the layout, fills the header from
 * EpisodeDataBean.videoInfo and wires the follow button to TheaterModel.addPursueWatch. It then
 * calls initEpisodePager, which slices the episode list into pages that feed both a
 * CommonNavigator tab strip and a ViewPager. The follow group's visibility is shared with
 * PlayListVM.obPursueWatchVisible, and a successful follow is broadcast over RxBus. The host
 * context must be a FragmentActivity, or the popup dismisses itself on creation.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.EpisodeDialogPageAdapter
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.databinding.TheaterChooseEpisodeDialogBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.ChooseEpisodeFragment
import com.alreno.playground.theater.viewmodel.PlayListVM
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * currentPlay selects the starting page by integer division by 30, so a value of 45 opens page 1.
 */
class ChooseEpisodeDialog(
    val ctx: Context,
    val data: EpisodeDataBean,
    val vm: PlayListVM,
    val currentPlay: Int
) : BottomPopupView(ctx) {

    companion object {
        /**
         * Builds the popup in view mode, with back press dismissing it. The cast is needed because
         * the builder's show returns the base popup type.
         */
        fun show(
            context: Context,
            data: EpisodeDataBean,
            vm: PlayListVM,
            currentPlay: Int
        ): ChooseEpisodeDialog = XPopup.Builder(context)
            .isViewMode(true)
            .dismissOnBackPressed(true)
            .asCustom(ChooseEpisodeDialog(context, data, vm, currentPlay))
            .show() as ChooseEpisodeDialog
    }

    var commonNavigator: CommonNavigator? = null
    private lateinit var pageAdapter: EpisodeDialogPageAdapter

    /**
     * Stays null until onCreate binds popupImplView, so anything that dereferences it must run
     * after that.
     */
    var binding: TheaterChooseEpisodeDialogBinding? = null


    private fun initEpisodePager() {
        // Episodes are split into pages of 30, plus one page for the remainder
        val pages = mutableListOf<EpisodePageBean>()
        // For 75 episodes this loop runs for i = 0 and 1, producing "1-30" and "31-60". A null
        // list counts as size 0 and yields no pages.
        for (i in 0 until (data.list?.size ?: 0) / 30) {
            pages.add(
                EpisodePageBean(
                    "${i * 30 + 1}-${(i + 1) * 30}",
                    data.list!!.subList(i * 30, (i + 1) * 30)
                )
            )
        }
        // 75 % 30 = 15, so a last page "61-75" is built from subList(60, 75). A size that divides
        // evenly, such as 60, adds no extra page.
        if ((data.list?.size ?: 0) % 30 != 0) {
            pages.add(
                EpisodePageBean(
                    "${pages.size * 30 + 1}-${data.list?.size ?: 0}",
                    data.list!!.subList(pages.size * 30, data.list?.size ?: 0)
                )
            )
        }

        commonNavigator = CommonNavigator(ctx)
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return pages.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val view = SimplePagerTitleView(context)
                view.text = pages[index].pageName
                view.selectedColor = ContextCompat.getColor(context!!, R.color.theater_main_color)
                view.normalColor = Color.parseColor("#8d8d8d")
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                view.setPadding(
                    view.paddingLeft,
                    DensityUtils.dp2px(10f),
                    view.paddingRight,
                    DensityUtils.dp2px(10f)
                )
                // Tapping a title switches the pager to that page. The binding is read at click
                // time, after onCreate has set it.
                view.setOnClickListener {
                    binding?.episodeVp?.currentItem = index
                }
                return view
            }

            // No indicator is drawn, so only the title colour change marks the selected tab.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }

        binding!!.mi.setNavigator(commonNavigator)

        pageAdapter = EpisodeDialogPageAdapter(
            (ctx as FragmentActivity).supportFragmentManager, data.videoInfo!!, pages, currentPlay
        )
        // Keeps every page's fragment alive rather than recreating it when it scrolls out of
        // range.
        binding!!.episodeVp.offscreenPageLimit = pages.size
        binding!!.episodeVp.adapter = pageAdapter
        // Links the tab strip to the pager so that swipes and tab selection stay in step.
        ViewPagerHelper.bind(binding!!.mi, binding!!.episodeVp)
        binding!!.episodeVp.currentItem = (currentPlay / 30)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.theater_choose_episode_dialog
    }

    override fun getInternalFragmentNames(): MutableList<String> {
        return mutableListOf(
            ChooseEpisodeFragment::class.java.simpleName
        )
    }

    override fun onCreate() {
        super.onCreate()

        // The page adapter needs the activity's supportFragmentManager. Any other context would
        // fail the cast, so the popup closes before binding anything.
        if (ctx !is FragmentActivity) {
            dismiss()
            return
        }

        binding = DataBindingUtil.bind(popupImplView)

        binding!!.tvTheaterName.text = data.videoInfo?.name
        binding!!.tvUpdatedEpisode.text = String.format("更新至第%s集", data.videoInfo?.publishCount)
        // The tab strip and divider appear only when publishCount exceeds 30. This uses
        // publishCount, not the size of the episode list.
        binding!!.mi.visibility = if ((data.videoInfo?.publishCount ?: 0) > 30) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding!!.vLine.visibility = if ((data.videoInfo?.publishCount ?: 0) > 30) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding!!.tvTheaterPublishTip.text = data.videoInfo?.publishRemind
        binding!!.gpPursue.visibility = vm.obPursueWatchVisible.get()

        RxUtils.onMultiClick(binding!!.actionButton, View.OnClickListener {
            TheaterModel.addPursueWatch(null, data.videoInfo?.vid ?: "")
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<*>>(null) {
                    override fun onBusinessSuccess(response: BaseResponse<*>) {
                        // The result is read as a map, and only a "status" of "1" counts as a
                        // successful follow. Other responses change nothing.
                        val result = response.result as Map<*, *>?
                        if ("1" == result?.get("status") as String?) {
                            ToastUtils.showShort("追剧成功")
                            // Updates the view model as well as the view, so the button stays
                            // hidden the next time the dialog is built from the same view model.
                            vm.obPursueWatchVisible.set(View.GONE)
                            binding!!.gpPursue.visibility = View.GONE
                            RxBus.getDefault().post(AddPursueWatchBus(data.videoInfo?.vid ?: ""))
                        }
                    }
                })
        })

        // Runs last because it dereferences binding, which was set above.
        initEpisodePager()
    }

    /**
     * Posts the drama id and current episode to ChooseEpisodeFragment listeners before showing, so
     * the pages can mark the playing episode on reopen.
     */
    fun show(currentPlay: Int) {
        RxBus.getDefault().post(
            ChooseEpisodeFragment.CurrentPlayItem(
                data.videoInfo?.vid ?: "",
                currentPlay
            )
        )
        show()
    }

    /**
     * One tab's label and its slice of data.list. The slice comes from subList and is backed by
     * that list.
     */
    data class EpisodePageBean(
        val pageName: String,
        val allEpisode: List<EpisodeInfoBean>
    )
}
