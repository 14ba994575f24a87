/*
 * Shows a centred popup that pages horizontally through three images, with a circle indicator
 * below them. onCreate binds the layout, installs a ViewPagerLayoutManager whose listener forwards
 * each selected page to the indicator, builds the indicator, then sets the adapter and jumps to
 * the requested index. The indicator is moved to that index separately after a delay. Each page's
 * close button dismisses the whole popup.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.base.adapter.AbstractBindingAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterVipPowerTipDialogBinding
import com.alreno.playground.theater.databinding.TheaterVipPowerTipItemLayoutBinding
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.ViewPagerLayoutManager
import me.goldze.mvvmhabit.utils.KLog
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

class VipPowerTipDialog(context: Context, val index: Int = 0) : CenterPopupView(context) {
    private var binding: TheaterVipPowerTipDialogBinding? = null
    private var layoutManager: ViewPagerLayoutManager? = null
    /**
     * This list is the single source for both the adapter's items and the indicator's circle
     * count. Adding an image therefore adds a page and a dot.
     */
    val allImgs = mutableListOf(
        R.mipmap.theater_vip_power_1,
        R.mipmap.theater_vip_power_2,
        R.mipmap.theater_vip_power_3,
    )
    var commonNavigator: CircleNavigator? = null

    private fun initBottomTab() {
        // circleCount is read from allImgs only here, so later changes to the list do not update
        // the dot count.
        commonNavigator = CircleNavigator(context).apply {
            isFollowTouch = false
            circleCount = allImgs.size
            setCircleColor(0xAAFFFFFF.toInt())
        }
        binding!!.mi.navigator = commonNavigator
    }

    private fun setViewPagerLayoutManager() {
        layoutManager = ViewPagerLayoutManager(context)
        layoutManager!!.orientation = RecyclerView.HORIZONTAL
        binding!!.recyclerView.layoutManager = layoutManager
        // The listener is installed before initBottomTab creates the navigator, so the safe call
        // tolerates page events that arrive while the navigator is null. Page release only logs,
        // and init completion does nothing.
        layoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageRelease(isNext: Boolean, position: Int) {
                KLog.e("sam====> onPageRelease isNext=${isNext},position=$position")
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                binding!!.mi.navigator?.onPageSelected(position)
            }

            override fun onInitComplete() {
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.theater_vip_power_tip_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        setViewPagerLayoutManager()
        initBottomTab()
        // Items are typed as Any, so onBindingView casts each one to the item binding and to an
        // Int resource id; an item that is not an Int would throw ClassCastException.
        binding!!.recyclerView.adapter = object :
            AbstractBindingAdapter<ViewDataBinding, Any>(context, allImgs) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.theater_vip_power_tip_item_layout
            }

            override fun onBindingView(binding: ViewDataBinding, dataItem: Any, position: Int) {
                bindItem(
                    binding as TheaterVipPowerTipItemLayoutBinding,
                    dataItem as Int, position
                )
            }

            protected fun bindItem(
                binding: TheaterVipPowerTipItemLayoutBinding,
                item: Int,
                position: Int
            ) {
                binding.icon.setImageResource(item)
                binding.closeButton.setOnClickListener {
                    dismiss()
                }
            }
        }
        // Only the pager jumps here; the indicator is updated by the delayed runnable below.
        layoutManager?.scrollToPosition(index)
        // After 500 ms the indicator is set to index, and any exception thrown by the navigator is
        // caught and printed instead of crashing.
        binding!!.mi.postDelayed(object : Runnable {
            override fun run() {
                try {
                    binding!!.mi.navigator?.onPageSelected(index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)
    }

    companion object {
        /**
         * index defaults to 0, which opens the popup on the first image.
         */
        fun show(context: Context, index: Int = 0): VipPowerTipDialog {
            return (XPopup.Builder(context)
                .asCustom(VipPowerTipDialog(context, index))
                .show() as VipPowerTipDialog)
        }
    }

}
