/*
 * Builds the mixed list behind a theater playground screen and binds each kind of row to its own
 * layout. `loadData` picks the path. For category "1" on refresh, it first fetches the top config,
 * which becomes banner and menu header rows, and then chains into the video list. Every other load
 * fetches the video list directly, paged by `page` and by `lastVid`, the vid of the last row.
 * `obItems` holds all rows; `itemBinding` chooses each row's layout from its `itemType`, and
 * `adapter` fills in the row-specific views. `isRefresh` is shared between the asynchronous
 * callbacks, and an `UpdateUserInfoBus` event rebuilds the VIP header row for category "2".
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.coorchice.library.SuperTextView
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.ImageLoader
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.stx.xhb.xbanner.entity.SimpleBannerInfo
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater._enum.ViewTypeEnum
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.TopConfigDataBean
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundBannerLayoutBinding
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundMenuLayoutBinding
import com.alreno.playground.theater.databinding.TheaterItemVipTipLayoutBinding
import com.alreno.playground.theater.databinding.TheaterPlaygroundPlayItemLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigItemVM
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemVM
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PlaygroundVM(application: Application) : LoadMoreViewModel(application) {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // On a user-info update for category "2", the existing VIP row is removed and a fresh one
        // is inserted at index 0, so the list change makes the adapter bind that row again with
        // current user data. If `vipItemVm` is null, nothing happens.
        addRxBus(RxBus.getDefault().toObservable(UpdateUserInfoBus::class.java)
            .subscribe { _: UpdateUserInfoBus? ->
                if (categoryId == "2") {
                    vipItemVm?.run {
                        obItems.remove(this)
                        // Inside `run`, `this` is the old VIP row, so `remove(this)` drops it
                        // before the field is replaced. Index 0 matches where `allTheaterWithId`
                        // puts the VIP row on refresh.
                        vipItemVm = PlaygroundPlayItemVM(this@PlaygroundVM, null)
                        vipItemVm?.viewType = ViewTypeEnum.ITEM_VIP
                        obItems.add(0, vipItemVm!!)
                    }
                }
            }
        )
    }

    /**
     * Set only by the category "2" paths; it stays null for every other category.
     */
    var vipItemVm: PlaygroundPlayItemVM? = null

    /**
     * "1" adds the top-config header rows and "2" adds the VIP row. While this is null, `loadData`
     * issues no request.
     */
    var categoryId: String? = null

    /**
     * Paging cursor passed to `getVideoList`. It is reset to null on refresh and afterwards taken
     * from whichever row is last in `obItems`.
     */
    var lastVid: String? = null

    /**
     * Copied from `loadData` so the network callbacks, which run later, know whether to clear
     * `obItems`.
     */
    private var isRefresh = false

    val obItems: ObservableArrayList<PlaygroundPlayItemVM> = ObservableArrayList()

    /**
     * An `itemType` other than these four sets no layout for the row.
     */
    val itemBinding: ItemBinding<PlaygroundPlayItemVM> = ItemBinding.of { binding: ItemBinding<Any?>, position: Int, item: PlaygroundPlayItemVM ->
        if (item.itemType == ViewTypeEnum.ITEM_VIP) {
            binding.set(BR.itemViewModel, R.layout.theater_item_vip_tip_layout) // 会员
        }else if (item.itemType == ViewTypeEnum.ITEM_THEATER) {
            binding.set(BR.itemViewModel, R.layout.theater_playground_play_item_layout) // 精彩剧场
        }else if (item.itemType == ViewTypeEnum.ITEM_BANNER) {
            binding.set(BR.itemViewModel, R.layout.theater_item_playground_banner_layout) // 轮播图
        }else if (item.itemType == ViewTypeEnum.ITEM_MENU) {
            binding.set(BR.itemViewModel, R.layout.theater_item_playground_menu_layout) // 菜单
        }
    }

    var adapter: CommonBindingRecyclerAdapter<PlaygroundPlayItemVM> =  object : CommonBindingRecyclerAdapter<PlaygroundPlayItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: PlaygroundPlayItemVM
        ) {
            if (adapter == null) {
                return
            }
            super.onBindBinding(binding, variableId, layoutRes, position, item)

            // Each cast relies on `itemBinding` having mapped the same `itemType` to the matching
            // layout; a mismatch throws ClassCastException.
            if (item.itemType == ViewTypeEnum.ITEM_VIP) {
                bindingVip(binding as TheaterItemVipTipLayoutBinding)
            }else if (item.itemType == ViewTypeEnum.ITEM_BANNER) {
                bindBanner(binding as TheaterItemPlaygroundBannerLayoutBinding, item as PlaygroundTopConfigItemVM)
            }else if (item.itemType == ViewTypeEnum.ITEM_MENU) {
                bindMenu(binding as TheaterItemPlaygroundMenuLayoutBinding, item as PlaygroundTopConfigMenuItemVM)
            }else if (item.itemType == ViewTypeEnum.ITEM_THEATER) {
                val itemBinding: TheaterPlaygroundPlayItemLayoutBinding = binding as TheaterPlaygroundPlayItemLayoutBinding
                ImageLoader.ImageBuilder.with()
                    .setPlaceHolder(R.mipmap.theater_placeholder)
                    .setUrl(item.theaterInfo?.thumb)
                    .setTargetView(itemBinding.coverImage).start()
                // A `vip` of 2 or 3 shows the tag; any other value, including a null
                // `theaterInfo`, hides it.
                if (item.theaterInfo?.vip == 2 || item.theaterInfo?.vip == 3) {
                    itemBinding.stvVipTag.visibility = View.VISIBLE
                }else {
                    itemBinding.stvVipTag.visibility = View.GONE
                }
                itemBinding.tvPlayName.text = item.theaterInfo?.name
                // Recycled rows still hold the previous item's tags, so without this call labels
                // would pile up across binds.
                itemBinding.tagContainer.removeAllViews()
                item.theaterInfo?.run {
                    label?.forEach {
                        val tag = SuperTextView(Utils.getContext())
                        tag.text = it.name
                        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        tag.setTextColor(Color.WHITE)
                        tag.includeFontPadding = false
                        // A color string that `Color.parseColor` can't parse throws here, during
                        // binding.
                        tag.setSolid(Color.parseColor(it.color))
                        tag.setCorner(DensityUtils.dp2px(2f))
                        tag.gravity = Gravity.CENTER_VERTICAL

                        val horizontalPadding = DensityUtils.dp2px(4f)
                        val verticalPadding = DensityUtils.dp2px(2f)
                        tag.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Each tag, including the first, gets a 7dp start margin inside the
                        // container.
                        layoutParams.marginStart = DensityUtils.dp2px(7f)
                        itemBinding.tagContainer.addView(tag, layoutParams)
                    }
                }
                // The current item is stored on the root so the single click listener below reads
                // whichever item the recycled view shows at click time, not the one it was first
                // bound with.
                itemBinding.root.setTag(R.id.item_value, item)
                // The listener is attached only once per view; later binds reuse it and just
                // update the tag above.
                if (!itemBinding.root.hasOnClickListeners()) {

                    itemBinding.root.setOnClickListener {
                        val theaterItemVM: PlaygroundPlayItemVM =
                            itemBinding.root.getTag(R.id.item_value) as PlaygroundPlayItemVM

                        val currentEpisodeInfoBean = theaterItemVM.theaterInfo
                        EpisodePlayListActivity.launch(currentEpisodeInfoBean?.vid, -1)
                    }
                }
            }
        }

        // Wraps each `topConfig` entry in a `SimpleBannerInfo` whose URL is the trimmed `imgUrl`,
        // or "" when that is null. The banner is then filled, set to auto-play, and made
        // clickable, with each click routed to `processItemClick`.
        fun bindBanner(binding: TheaterItemPlaygroundBannerLayoutBinding, item: PlaygroundTopConfigItemVM) {
            binding.banner.let {
                it.loadImage { _, model, view, _ ->
                    val loderImg = ImageLoader.ImageBuilder()
                        .setCornerDp(6)
                        .setPlaceHolder(R.mipmap.theater_placeholder)
                        .setScaleType(ImageView.ScaleType.FIT_CENTER)
                    // The cast holds because the list built below contains only `SimpleBannerInfo`
                    // objects.
                    val tempModel = (model as SimpleBannerInfo).xBannerUrl as String
                    loderImg.setUrl(tempModel)
                        .setTargetView(view as ImageView).start()
                }
                val bannerList: MutableList<SimpleBannerInfo?> = ArrayList()
                for (bean in item.topConfig) {
                    bannerList.add(object : SimpleBannerInfo() {
                        override fun getXBannerUrl(): String {
                            return bean.imgUrl?.trim() ?: ""
                        }
                    })
                }
                it.setBannerData(bannerList)
                it.startAutoPlay()
                // Banner positions match `topConfig` indices because exactly one banner entry is
                // added per config entry, in the same order.
                it.setOnItemClickListener { _, _, _, position ->
                    item.processItemClick(item.topConfig[position])
                }
            }
        }

        // Sets the grid's column count to the number of menu entries so all of them fit in one
        // row. For example, 4 entries give 4 columns, and 0 entries give 1, since
        // `GridLayoutManager` rejects a span count below 1.
        fun bindMenu(binding: TheaterItemPlaygroundMenuLayoutBinding, item: PlaygroundTopConfigMenuItemVM) {
            binding.crv.let {
                (it.layoutManager as GridLayoutManager).spanCount = item.topConfig.size.coerceAtLeast(1)
            }
        }

        // With no user info, the views keep their current state. A `vipStatus` of 1, 2 or 3
        // selects one of three styles. For example, 2 shows the overtime background with a visible
        // tag icon, while 3 hides the icon. Any other value also leaves the views unchanged.
        fun bindingVip(binding: TheaterItemVipTipLayoutBinding) {
            TheaterUserManager.getUserInfo()?.run {
                val context =  Utils.getContext()
                if (vipStatus == 1) { // 是会员
                    // The literal is a Long because it exceeds Int's range, so `toInt()` turns it
                    // into the ARGB int that the color setters take.
                    val vipTextColor = 0xFF8A5D1E.toInt()
                    binding.vipBgImage.setBackgroundResource(R.mipmap.theater_vip_name_bg)
                    binding.tvNickName.text = nickName
                    binding.tvNickName.setTextColor(vipTextColor)
                    binding.ivVipTag.imageTintList = ColorStateList.valueOf(vipTextColor)
                    binding.ivVipTag.visibility = View.VISIBLE
                    binding.tvVipDesc.text = String.format("会员将于%s过期", vipEndTime)
                    binding.tvVipDesc.setTextColor(vipTextColor)
                    binding.stvRechargeVip.setSolid(0xFF282723.toInt())
                    binding.stvRechargeVip.text = "立即续费"
                    binding.stvRechargeVip.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.theater_color_vip
                        ))
                }else if (vipStatus == 2) { // 会员过期
                    binding.vipBgImage.setBackgroundResource(R.mipmap.theater_vip_name_bg_overtime)
                    binding.tvNickName.text = nickName
                    binding.tvNickName.setTextColor(0xFFF0F0F1.toInt())
                    binding.ivVipTag.visibility = View.VISIBLE
                    binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
                    binding.tvVipDesc.setTextColor(0xFFBCBCCC.toInt())
                    binding.stvRechargeVip.setSolid(ContextCompat.getColor(context,
                        R.color.theater_color_vip))
                    binding.stvRechargeVip.text = "立即续费"
                    binding.stvRechargeVip.setTextColor(ContextCompat.getColor(context,
                        R.color.theater_color_dark_vip))
                }else if (vipStatus == 3) { // 不是会员
                    val mColorPrimary = ContextCompat.getColor(context, R.color.theater_color_vip)
                    binding.vipBgImage.setBackgroundResource(R.mipmap.theater_not_vip_name_bg)
                    binding.tvNickName.text = nickName
                    binding.tvNickName.setTextColor(mColorPrimary)
                    binding.ivVipTag.visibility = View.GONE
                    binding.tvVipDesc.text = "开通会员，尊享多种特权"
                    binding.tvVipDesc.setTextColor(mColorPrimary)
                    binding.stvRechargeVip.setSolid(mColorPrimary)
                    binding.stvRechargeVip.text = "开通会员"
                    binding.stvRechargeVip.setTextColor(ContextCompat.getColor(context,
                        R.color.theater_color_dark_vip))
                }
            }
        }
    }

    /**
     * Requests the top config and turns "swiper" entries into one banner row and "category"
     * entries into one menu row. Both `onComplete` and `onError` then call `allTheaterWithId`, so
     * the video list loads whether or not the header request succeeds.
     */
    private  fun getTopConfigAndVideo() {
        val model = TheaterModel
        val fixTask = model.getTopConfig(lifecycleProvider)

        fixTask.safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TopConfigDataBean>>(this) {
            override fun onBusinessSuccess(response: BaseResponse<TopConfigDataBean>) {
                // Category "1" clears the list on refresh before the header rows are inserted.
                if (isRefresh) obItems.clear()
                val tempList = mutableListOf<PlaygroundPlayItemVM>()
                response.result?.list?.forEach {
                    if (it.type == "swiper") {
                        it.list?.run {
                            val item = PlaygroundTopConfigItemVM(this@PlaygroundVM, this)
                            item.viewType = ViewTypeEnum.ITEM_BANNER
                            tempList.add(item)
                        }
                    }else if (it.type == "category") {
                        it.list?.run {
                            val item = PlaygroundTopConfigMenuItemVM(this@PlaygroundVM, this)
                            item.viewType = ViewTypeEnum.ITEM_MENU
                            tempList.add(item)
                        }
                    }
                }
                // Inserting at index 0 keeps the header rows above any rows already in the list,
                // in the order the response gave them.
                if (tempList.isNotEmpty()) obItems.addAll(0, tempList)
            }

            override fun onComplete() {
                super.onComplete()

                categoryId?.run { allTheaterWithId(this) }
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                categoryId?.run { allTheaterWithId(this) }
            }
        })
    }

    /**
     * The base call runs first, then the refresh flag is stored before any request starts, so the
     * callbacks see the current value.
     */
    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        this.isRefresh = isRefresh
        if (isRefresh) lastVid = null

        categoryId?.run {
            // Only a refresh of category "1" rebuilds the header rows; a load-more in category "1"
            // just appends the next video page.
            if (this == "1" && isRefresh) {
                obItems.clear()
                getTopConfigAndVideo()
            }else {
                allTheaterWithId(this)
            }
        }
    }

    /**
     * Fetches a page of 10 items for the category, using the base class's `page` and the `lastVid`
     * cursor.
     */
    private fun allTheaterWithId(categoryId: String) {
        val model = TheaterModel
        val fixTask = model.getVideoList(lifecycleProvider, categoryId, lastVid, page, 10)

        fixTask.safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this@PlaygroundVM) {
            // Emptiness is judged by `obItems`, not by the response. A category "1" page with
            // header rows but no videos therefore still counts as non-empty.
            override fun isEmpty(response: BaseResponse<TheaterListDataBean>?): Boolean {
                return obItems.isEmpty()
            }

            override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                if (isRefresh) {
                    // Category "1" was already cleared in loadData, so skipping the
                    // clear here keeps its banner and menu rows.
                    if (categoryId != "1" && isRefresh) {
                        obItems.clear()
                    }
                    // Adding the VIP row right after the clear puts it at index 0, which the RxBus
                    // handler depends on when it reinserts the row.
                    if (categoryId == "2") {
                        vipItemVm = PlaygroundPlayItemVM(this@PlaygroundVM, null)
                        vipItemVm?.viewType = ViewTypeEnum.ITEM_VIP
                        obItems.add(vipItemVm!!)
                    }
                }
                response.result?.list?.forEach {
                    val item = PlaygroundPlayItemVM(this@PlaygroundVM, it)
                    item.viewType = ViewTypeEnum.ITEM_THEATER
                    obItems.add(item)
                }
                // The cursor comes from the last row's `obInfo`, so after an empty page it keeps
                // pointing at the previous page's last row.
                if (obItems.isNotEmpty()) {
                    val currentEpisodeInfo = obItems[obItems.size - 1].obInfo.get()
                    lastVid = currentEpisodeInfo?.vid
                }
            }
        })
    }
}
