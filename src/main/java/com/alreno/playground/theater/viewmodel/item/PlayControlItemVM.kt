/*
 * Item view model for one episode page of the play list; it holds the page's bound state (cover,
 * follow button, VIP perk rows) and runs its buy, follow and navigation commands. In init, isRack
 * on videoInfo sets the follow button, and play on itemValue sets the cover. For a locked episode
 * with drama info, init also prebuilds a RechargeDialogVM. onBuyCommand calls buyEpisode directly
 * when the user's gold covers the price, otherwise it opens a RechargeDialog whose success
 * callback calls buyEpisode. A successful buyEpisode unlocks itemValue in place, posts the play
 * URL to the parent's lvEpisodePlayUrl and may call addPursueWatch silently; addPursueWatch
 * updates this item, the parent's follow button and RxBus listeners.
 */
package com.alreno.playground.theater.viewmodel.item

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.trello.rxlifecycle4.android.ActivityEvent
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.BuyEpisodeBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.TheaterMainActivity
import com.alreno.playground.theater.ui.dialog.RechargeDialog
import com.alreno.playground.theater.viewmodel.EpisodePlayListVM
import com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM
import com.alreno.playground.theater.viewmodel.PlayListVM
import com.alreno.playground.theater.viewmodel.RechargeDialogVM
import com.alreno.playground.theater.viewmodel.RechargeVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * videoInfo is the drama record and may be null, which leaves the follow button shown; itemValue
 * is the episode and is changed in place after a purchase or follow.
 */
class PlayControlItemVM(
    viewModel: PlayListVM,
    val videoInfo: EpisodeInfoBean?,
    val itemValue: EpisodeInfoBean,
    val pos: Int
) : ItemViewModel<PlayListVM>(viewModel) {
    /**
     * Set from the buy response URL in buyEpisode; null until a purchase succeeds.
     */
    var playUrl: String? = null
    var getPlayUrlTimes = 0
    /**
     * Kept so the onBuyCommand success callback can dismiss the dialog it opened.
     */
    var rechargeDialog: RechargeDialog? = null
    /**
     * Built in init only when the episode is locked (play == 0) and videoInfo is non-null;
     * otherwise stays null.
     */
    var rechargeDialogVM: RechargeDialogVM? = null

    val obItem = ObservableField<EpisodeInfoBean>()

    val obWhichBottom = ObservableInt(0)

    fun getBottomVipRechargeVM() = bottomVipRechargeVM

    /**
     * Assigned in init, since it needs the recharge callback declared there.
     */
    private val bottomVipRechargeVM: InBottomVipRechargeVM
    val obPursueWatchVisible = ObservableInt()
    val obCoverVisible = ObservableInt()
    val obPursueWatchTxt = ObservableField("")

    /**
     * Filled in init with four fixed perk rows, types 0 to 3, each rendered with
     * theater_vip_power_item_layout.
     */
    val obVipPowerItems = ObservableArrayList<VipPowerItemVM>()
    val obVipPowerItemBinding = ItemBinding.of<VipPowerItemVM>(
        BR.viewModel,
        R.layout.theater_vip_power_item_layout
    )

    init {
        val rechargeCallback = object : RechargeVM.PayCallback {
            override fun prePayResult(orderId: String?) {

            }

            override fun onSuccess() {
                // Reopens the episode list at this episode with the last flag false, whereas
                // onChooseEpisodeViewCommand passes true and episode 1.
                EpisodePlayListActivity.launch(itemValue.vid, itemValue.dramaNum, false)
            }

            override fun onFailure(msg: String?) {

            }

            override fun onCancel() {
                // On cancel this item is handed to the parent's lvShowRechargeVipWarn so the
                // parent can react to it.
                parentViewModel.lvShowRechargeVipWarn.value = this@PlayControlItemVM
            }
        }
        bottomVipRechargeVM = InBottomVipRechargeVM(parentViewModel, rechargeCallback)
        obItem.set(itemValue)
        // isRack == 1 hides the button and shows "已追剧"; any other value, or a null videoInfo,
        // shows it with "追剧".
        obPursueWatchVisible.set(
            if (videoInfo?.isRack == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        obPursueWatchTxt.set(
            if (videoInfo?.isRack == 1) {
                "已追剧"
            } else {
                "追剧"
            }
        )
        // play == 0 means not yet playable, so the cover stays visible until buyEpisode sets play
        // to 1 and hides it.
        obCoverVisible.set(if (itemValue.play == 0) View.VISIBLE else View.GONE)

        if (itemValue.play == 0) {
            if (videoInfo != null) {
                val callback = object : RechargeDialog.RechargeCallback {
                    // Buys the episode first, then refreshes the user info.
                    override fun onSuccess() {
                        buyEpisode()
                        TheaterModel.getUserInfo()
                    }

                    override fun onFailure(msg: String?) {

                    }

                    override fun onCancel(rechargeValue: RechargeValueItemVM, tryAgain: Boolean) {
                        if (tryAgain) {
                            //点充值界面上的取消的再次进行尝试，才执行
                            viewModel.lvCancelRecharge.postValue(
                                EpisodePlayListVM.RechargeData(
                                    this@PlayControlItemVM,
                                    rechargeValue
                                )
                            )
                        }
                    }
                }

                rechargeDialogVM = RechargeDialogVM(
                    videoInfo,
                    itemValue,
                    "play",
                    callback,
                    null
                )
            }
        }

        var vipPowerBean =
            VipPowerBean(R.mipmap.theater_ic_vip_free, "会员免费", 0)
        obVipPowerItems.add(VipPowerItemVM(parentViewModel, vipPowerBean))
        vipPowerBean =
            VipPowerBean(R.mipmap.theater_ic_vip_limit_free, "会员限免", 1)
        obVipPowerItems.add(VipPowerItemVM(parentViewModel, vipPowerBean))
        vipPowerBean =
            VipPowerBean(R.mipmap.theater_ic_vip_discount, "专享折扣", 2)
        obVipPowerItems.add(VipPowerItemVM(parentViewModel, vipPowerBean))
        vipPowerBean =
            VipPowerBean(R.mipmap.theater_ic_vip_tag2, "尊贵标识", 3)
        obVipPowerItems.add(VipPowerItemVM(parentViewModel, vipPowerBean))
    }

    val onBackClickCommand = BindingCommand<Any>(BackClickCommandAction)

    val onPursueWatchCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            addPursueWatch(true)
        }
    })

    val onShareCommand = BindingCommand<Any>(ShareCommandAction)

    val onChooseEpisodeViewCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            itemValue.vid?.let {
                EpisodePlayListActivity.launch(it, 1, true)
            }
        }

    })

    val onChooseEpisodeCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            //先判定是否获得数据了再进一步执行相关逻辑
            val episodeTotal = viewModel.lvAllEpisode.value
            if (episodeTotal == null) {
                return
            }

            //展示选集界面
            viewModel.lvClickChooseEpisode.value = itemValue
        }
    })

    val onBuyCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // A missing user counts as 0 gold; e.g. gold 50 with price 50 buys at once, while gold
            // 30 falls through to the recharge dialog.
            val gold = TheaterUserManager.getUserInfo()?.gold ?: 0
            if (gold >= itemValue.price) {
                buyEpisode()
                return
            }

            // Returns without a dialog if episode data or a current activity is not available yet.
            val videoInfoBean = parentViewModel.lvAllEpisode.value?.videoInfo ?: return
            val topActivity = AppManager.getAppManager().currentActivity ?: return

            // A null or empty pay config shows a toast and opens no dialog.
            if (TheaterUserManager.getPayConf() == null || TheaterUserManager.getPayConf()
                    ?.isEmpty() == true
            ) {
                ToastUtils.showShort("未获取到支付相关信息")
                return
            }

            // The !! relies on the videoInfo null check just above, made in the same call.
            rechargeDialog = RechargeDialog.show(
                AppManager.getAppManager().currentActivity,
                parentViewModel.lvAllEpisode.value?.videoInfo!!,
                itemValue,
                "play", object : RechargeDialog.RechargeCallback {
                    override fun onFailure(msg: String?) {
                    }

                    override fun onSuccess() {
                        // Dismisses the dialog before buying, so the purchase result shows over
                        // the player.
                        rechargeDialog?.dismiss()
                        buyEpisode()
                        TheaterModel.getUserInfo()
                    }

                    override fun onCancel(rechargeValue: RechargeValueItemVM, tryAgain: Boolean) {

                    }
                }
            )
        }
    })

    /**
     * Needs a current activity; VIP users (vipStatus == 1) open TheaterMainActivity, others get a
     * VIP recharge only when the parent is an EpisodePlayListVM.
     */
    val onBottomTipCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            AppManager.getAppManager().currentActivity ?: return
            if (TheaterUserManager.getUserInfo()?.vipStatus == 1) {
                //1：vip
                TheaterMainActivity.startActivity(1, null, "2")
            } else {
                if (parentViewModel is EpisodePlayListVM) {
                    (parentViewModel as EpisodePlayListVM).rechargeVip(this@PlayControlItemVM)
                }
            }
        }
    })

    /**
     * needToast is false when buyEpisode follows a drama by itself after a purchase, so only the
     * purchase toast shows.
     */
    fun addPursueWatch(needToast: Boolean) {
        // If videoInfo is already followed, no request is sent and at most a toast is shown.
        if (videoInfo?.isRack == 1) {
            if (needToast)
                ToastUtils.showLong("已添加到追剧列表中")
            return
        }

        val videoId = itemValue.vid ?: return
        // The request uses the parent's lifecycleProvider; a null vid stops before it.
        TheaterModel.addPursueWatch(parentViewModel.lifecycleProvider, videoId)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<*>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<*>) {
                    val map = response.getResult() as Map<String, String>?
                    if ("1" == map?.get("status")) {
                        if (needToast) ToastUtils.showShort("追剧成功")
                        obPursueWatchTxt.set("已追剧")
                        itemValue.isRack = 1
                        obItem.set(itemValue)
                        // Hides both this item's and the parent's follow button, then tells other
                        // screens through RxBus, with an empty vid if none.
                        parentViewModel.obPursueWatchVisible.set(View.GONE)
                        obPursueWatchVisible.set(View.GONE)
                        RxBus.getDefault()
                            .post(AddPursueWatchBus(itemValue.vid ?: ""))
                    }
                }
            })
    }

    //购买当前这一集，获得播放链接
    fun buyEpisode() {
        // A null vid is sent as an empty string; binding to DESTROY drops the response once the
        // activity is destroyed.
        TheaterModel.buyEpisode(null, itemValue.vid ?: "", itemValue.dramaNum)
            .compose(RxUtils.bindToLifecycle(parentViewModel.lifecycleProvider, ActivityEvent.DESTROY))
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<BuyEpisodeBean>>(parentViewModel) {
                override fun onBusinessSuccess(response: BaseResponse<BuyEpisodeBean>) {
                    // Success needs status 1 and a non-empty URL; anything else only shows the
                    // server message.
                    if (response.result?.status == 1 && !TextUtils.isEmpty(response.getResult()?.url)) {
                        ToastUtils.showShort("购买成功")
                        playUrl = response.getResult()?.url
                        itemValue.play = 1
                        obItem.set(itemValue)
                        // Posts both dramaNum - 1 and dramaNum, e.g. 4 and 5 for episode 5.
                        parentViewModel.lvEpisodePlayUrl.postValue(
                            PlayListVM.EpisodePlayUrl(
                                itemValue.vid ?: "",
                                response.getResult()?.url!!,
                                itemValue.dramaNum - 1,
                                itemValue.dramaNum
                            )
                        )
                        obCoverVisible.set(View.GONE)
                        // The coin balance is set from the gold in the response, or 0 if it has
                        // none.
                        TheaterUserManager.fixUserCoin(response.getResult()?.gold ?: 0)
                        val userInfo = TheaterUserManager.getUserInfoBase()
                        // buyRemind is cleared and saved once, after the first purchase that finds
                        // it set.
                        if (userInfo != null && userInfo.buyRemind) {
                            userInfo.buyRemind = false
                            TheaterUserManager.saveUserInfoBase(userInfo)
                        }
                        // A purchase also follows the drama silently if its follow button is still
                        // shown.
                        if (obPursueWatchVisible.get() == View.VISIBLE) {
                            addPursueWatch(false)
                        }
                    } else {
                        ToastUtils.showShort(response.message)
                    }
                }
            })
    }
}
