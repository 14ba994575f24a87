/*
 * Hosts the wellness article home page, whose content is loaded through
 * WellnessHomeVM.requestData. Loading happens on the first showing, and on later showings only
 * while the view model's obArticleItems is still empty. It also happens when the user taps retry
 * in the status layout.
 */
package com.norlavio.sweetweather.weather.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessHomeFragmentBinding
import com.norlavio.sweetweather.weather.viewmodel.WellnessHomeVM
import com.brimeto.base.base.BaseFragment
import com.brimeto.base.ui.widget.ViewStatusLayout
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class WellnessHomeFragment : BaseFragment<WeatherWellnessHomeFragmentBinding, WellnessHomeVM>() {

    override fun getStatusBuilder(): ViewStatusLayout.Builder? {
        // Extends the base status builder with the no-network button text and a retry listener
        // that reloads whatever status was shown.
        return super.getStatusBuilder().setNoNetworkBtnTip("刷新试试").setRetryClickListener(
            object :ViewStatusLayout.IRetryClickListener{
                override fun click(viewStatus: Int) {
                    viewModel.requestData()
                }

            }
        )
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.weather_wellness_home_fragment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Both the title view and the click image are given status-bar height and padding.
        StatusBarUtil.setHeightAndPadding(context, binding.titleView)
        StatusBarUtil.setHeightAndPadding(context, binding.clickImage)
    }


    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        viewModel.requestData()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // An empty list is reloaded on each return to the page, while a filled one is kept without
        // a new request.
        if (viewModel.obArticleItems.size == 0) {
            viewModel.requestData()
        }
    }

    override fun getPageId(): String {
        return "414"
    }

    override fun getPageName(): String {
        return "Healthypage_Show"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
