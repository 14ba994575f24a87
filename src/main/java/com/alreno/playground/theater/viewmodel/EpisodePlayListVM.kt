/*
 * Drives a vertical list of episode player pages for one video. requestData loads every episode,
 * rebuilds obItems as PlayControlItemVM entries and then publishes the response through
 * lvAllEpisode, which the adapter reads while binding each page. For episodes whose play flag is
 * 0, binding fills one of three lock layouts, chosen by the video's vip value. videoUnlock
 * relaunches EpisodePlayListActivity at the unlocked episode, first adding the video to the pursue
 * list when obPursueWatchVisible, set during loading, shows that button. needShowInteractionAd
 * decides from the user's settings whether an interstitial ad is due.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.SpannableUtils
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.databinding.TheaterItemEpisodePlayerControllLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.VipCenterActivity
import com.alreno.playground.theater.utils.DateUtils
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM
import io.reactivex.rxjava3.disposables.Disposable
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding

class EpisodePlayListVM(application: Application) : PlayListVM(application) {

    /**
     * Set to true when the episode request subscribes and back to false on completion or failure;
     * while it is true, requestData returns without starting another request.
     */
    var isRequesting = false

    /**
     * rechargeVip sets this to the item whose recharge button was tapped on a locked page.
     */
    val lvRechargeVipDialog = SingleLiveEvent<PlayControlItemVM>()

    /**
     * Each item is bound as the viewModel variable of the episode player layout, which is why the
     * adapter can cast every binding to that layout's binding class.
     */
    val obItemBinding: ItemBinding<PlayControlItemVM> =
        ItemBinding.of(BR.viewModel, R.layout.theater_item_episode_player_controll_layout)

    val adapter: CommonBindingRecyclerAdapter<PlayControlItemVM> =
        object : CommonBindingRecyclerAdapter<PlayControlItemVM>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: PlayControlItemVM?
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                val tempBinding = binding as TheaterItemEpisodePlayerControllLayoutBinding
                // The switcher's views slide in from the bottom and slide back down when they
                // leave.
                tempBinding.vs.setInAnimation(
                    AnimationUtils.loadAnimation(
                        Utils.getContext(),
                        R.anim.dialog_enter_bottom_2_top
                    )
                )
                tempBinding.vs.setOutAnimation(
                    AnimationUtils.loadAnimation(
                        Utils.getContext(),
                        R.anim.dialog_exit_top_2_bottom
                    )
                )

                // The description comes from the whole-video info in lvAllEpisode rather than from
                // the item, so every page shows the same name and publish count.
                tempBinding.tvEpisodeDesc.text = String.format(
                    "《%s》更新到%s集",
                    lvAllEpisode.value?.videoInfo?.name,
                    lvAllEpisode.value?.videoInfo?.publishCount
                )
                tempBinding.tvTitle.text = String.format("第%s集", item?.itemValue?.dramaNum)
                // Status bar padding is applied only once per view
                tempBinding.tvTitle.let {
                    // Recycled views are bound many times, so the tag marks a title that already
                    // has status bar height and padding; without it the padding would be added
                    // again on each rebind.
                    if (it.getTag(R.id.item_value) == null) {
                        StatusBarUtil.setHeightAndPadding(Utils.getContext(), it)
                        it.setTag(R.id.item_value, true)
                    }
                }
                // The lock layouts are only set up for episodes that cannot be played yet
                if (item == null || item.obItem?.get()?.play != 0) {
                    return
                }
                // vip 2 shows the scheduled-update lock with pursue and recharge buttons, vip 3
                // shows the VIP centre lock, and any other value shows the coin purchase lock.
                if (lvAllEpisode.value?.videoInfo?.vip == 2) {
                    // With publishHour 20 and publishNum 2 this reads "每日20点更新2集" followed by the
                    // pursue hint on a new line.
                    tempBinding.inVipLock2.tvUpdatedDesc.text = String.format(
                        "每日%s点更新%s集\n点击追剧获取更新通知", lvAllEpisode.value?.videoInfo?.publishHour,
                        lvAllEpisode.value?.videoInfo?.publishNum
                    )
                    RxUtils.onMultiClick(
                        tempBinding.inVipLock2.tvPursueWatch,
                        {
                            item.addPursueWatch(true)
                        })

                    RxUtils.onMultiClick(
                        tempBinding.inVipLock2.tvRechargeVip,
                        {
                            // The item at this position goes to rechargeVip, which raises
                            // lvRechargeVipDialog.
                            rechargeVip(obItems[position])
                        })
                } else if (lvAllEpisode.value?.videoInfo?.vip == 3) {
                    RxUtils.onMultiClick(
                        tempBinding.rechargeVipPowerLockedLayout.tvVipCenter,
                        {
                            VipCenterActivity.launch()
                        })
                } else {
                    // Both spans are 18sp; the label is dark and the amount orange, so a price of
                    // 30 reads "价格：30K币".
                    tempBinding.inLock.tvGoldPrice.text = SpannableUtils.getSpanTxt(
                        arrayOf("价格：", String.format("%dK币", item.itemValue?.price)),
                        intArrayOf(DensityUtils.sp2px(18f), DensityUtils.sp2px(18f)),
                        intArrayOf(Color.parseColor("#1d1d1d"), Color.parseColor("#FF935F"))
                    )
                    tempBinding.inLock.tvOriginalPrice.text = String.format(
                        "%dK币",
                        item.itemValue?.originalPrice
                    )
                    tempBinding.inLock.tvDiscount.text = String.format(
                        "%d折", item.itemValue?.discount
                    )
                    // Users with vipStatus 1 see the member tip and the gpVip group; everyone else
                    // gets a tip built from the discount, so a discount of 8 gives "开通会员，享受8折优惠
                    // >".
                    if (TheaterUserManager.getUserInfo()?.vipStatus == 1) {
                        tempBinding.inLock.tvBuyBottomTip.text = "您是会员用户，可以观看会员专属剧集 >"
                        tempBinding.inLock.gpVip.visibility = View.VISIBLE
                    } else {
                        tempBinding.inLock.tvBuyBottomTip.text =
                            String.format(
                                "开通会员，享受%d折优惠 >",
                                item.itemValue?.discount
                            )
                        tempBinding.inLock.gpVip.visibility = View.GONE
                    }
                }
            }
        }


    /**
     * Asks the server to add the video to the pursue list, then relaunches the player at dramaNum
     * on both completion and error, so the user reaches the unlocked episode whatever the pursue
     * request returns.
     */
    fun addPursueWatchAfterLock(vid: String, dramaNum: Int) {
        TheaterModel.addPursueWatch(null, vid)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<*>>(null) {

                override fun onBusinessSuccess(response: BaseResponse<*>) {
                    // The result is read as a string map; only a "status" of "1" posts
                    // AddPursueWatchBus for the video.
                    val result = response.result as Map<String, String>?
                    if ("1" == result?.get("status")) {
                        RxBus.getDefault().post(AddPursueWatchBus(vid))
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    EpisodePlayListActivity.launch(vid, dramaNum)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    EpisodePlayListActivity.launch(vid, dramaNum)
                }
            })
    }

    /**
     * The value is taken as milliseconds and cut to whole seconds before conversion, so 90500
     * becomes 90.
     */
    fun getProgressText(value: Long): String? {
        return DateUtils.conversionCountdown(value / 1000, 2, 1)
    }

    /**
     * Example with cpCoverCnt 3, cpAdInterVal 2 and cpCount 5: plays 3 and 5 return true, play 4
     * returns false, plays under 3 return false, and once playAdCount reaches 5 nothing more is
     * shown. An interval of 0 returns early, before the modulo, and missing user info gives false.
     */
    fun needShowInteractionAd(playAdCount: Int, totalPlayCount: Int): Boolean {
        val userInfoBase = TheaterUserManager.getUserInfoBase()
        if (userInfoBase != null) {
            if (userInfoBase.cpAdInterVal == 0) {
                return false
            }
            if (playAdCount >= userInfoBase.cpCount) {
                return false
            }
            if (totalPlayCount < userInfoBase.cpCoverCnt) {
                return false
            }
            if ((totalPlayCount - userInfoBase.cpCoverCnt) % userInfoBase.cpAdInterVal == 0) {
                return true
            }
        }
        return false
    }

    fun rechargeVip(itemVM: PlayControlItemVM) {
        lvRechargeVipDialog.value = itemVM
    }

    /**
     * Pairs a page's item with the recharge option chosen for it.
     */
    data class RechargeData(
        val playControlItemVM: PlayControlItemVM,
        val rechargeValueItemVM: RechargeValueItemVM,
    )


    /**
     * The superclass request runs before the busy check, and nothing is fetched when vid is null.
     */
    override fun requestData() {
        super.requestData()
        if (isRequesting) {
            return
        }
        val vid = this.vid ?: return
        TheaterModel.getEpisodeAllVideo(lifecycleProvider, vid).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<EpisodeDataBean>>(this) {
            override fun onBusinessSuccess(response: BaseResponse<EpisodeDataBean>) {
                // A response without videoInfo leaves the current items and lvAllEpisode
                // untouched.
                if (response.result?.videoInfo == null) {
                    return
                }
                // An isRack of 1 hides the pursue button; videoUnlock later reads this visibility
                // to choose its path.
                obPursueWatchVisible.set(
                    if (response.result?.videoInfo?.isRack == 1) View.GONE else View.VISIBLE
                )
                // The list is cleared and rebuilt in response order, so each item's index matches
                // its adapter position.
                obItems.clear()
                response.result?.run {
                    list?.forEachIndexed { index, episodeBean ->
                        obItems.add(
                            PlayControlItemVM(
                                this@EpisodePlayListVM,
                                response.result?.videoInfo,
                                episodeBean,
                                index
                            )
                        )
                    }
                }
                KLog.e("jeme====>", "get data")
                // Published after obItems is rebuilt, so observers of lvAllEpisode find the new
                // items already in place.
                lvAllEpisode.value = response.result
            }

            override fun getTag(): String? {
                return "requestEpisodeData"
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                isRequesting = true
            }

            override fun onComplete() {
                super.onComplete()
                isRequesting = false
            }

            override fun onFailed(throwable: ResponseThrowable?) {
                super.onFailed(throwable)
                isRequesting = false
            }


        })
    }

    /**
     * Unlocks an episode after an ad. A status of "1" relaunches the player, going through
     * addPursueWatchAfterLock when the pursue button is visible; any other status closes the
     * screen with finish().
     */
    fun videoUnlock(vid: String, dramaNum: Int) {
        TheaterModel.adVideoUnlock(lifecycleProvider, vid, dramaNum).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<*>>(this) {
            override fun onBusinessSuccess(response: BaseResponse<*>) {
                val result = response.result as Map<String, String>?
                if (result?.get("status") == "1") {
                    if (obPursueWatchVisible.get() == View.VISIBLE) {
                        addPursueWatchAfterLock(vid, dramaNum)
                    } else {
                        EpisodePlayListActivity.launch(vid, dramaNum)
                    }
                } else {
                    finish()
                }
            }
        })
    }
}
