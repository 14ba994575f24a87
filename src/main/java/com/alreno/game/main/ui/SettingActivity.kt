/*
 * A settings screen with three entries: two open fixed pages in WebViewActivity, and the third
 * starts ContractWeActivity. It uses the plain BaseViewModel, so all of its behaviour is in the
 * click handlers wired up in initData.
 */
package com.alreno.game.main.ui

import android.os.Bundle
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.utils.ViewClick
import com.alreno.game.common.ui.WebViewActivity
import com.alreno.game.main.BR
import com.alreno.game.main.R
import com.alreno.game.main.databinding.MainSettingLayoutBinding
import me.goldze.mvvmhabit.base.BaseViewModel

class SettingActivity : BaseActivity<MainSettingLayoutBinding, BaseViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.main_setting_layout
    }

    override fun initVariableId(): Int {
        return BR.EXTRA
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each handler is wrapped by ViewClick.onClickSingle and only launches another screen, so
        // nothing on this screen keeps state between clicks.
        ViewClick.onClickSingle(binding.tvPrivacyPolicy) {
            WebViewActivity.launch("https://static.example/pcsite/privacypolicy.html")
        }
        ViewClick.onClickSingle(binding.tvServeAgreement) {
            WebViewActivity.launch("https://static.example/pcsite/gameagreement.html")
        }
        ViewClick.onClickSingle(binding.tvContractWe) {
            startActivity(ContractWeActivity::class.java)
        }
    }

    protected override fun isStatusEnabled(): Boolean {
        return false
    }

}
