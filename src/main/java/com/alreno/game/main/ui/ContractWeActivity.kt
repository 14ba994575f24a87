/*
 * Shows a fixed screen from the main_contract_we_activity layout with the default BaseViewModel,
 * telling BaseActivity only its layout, binding variable and that the status option is off.
 */
package com.alreno.game.main.ui

import android.os.Bundle
import com.brimeto.base.base.BaseActivity
import com.alreno.game.main.BR
import com.alreno.game.main.R
import com.alreno.game.main.databinding.MainContractWeActivityBinding
import me.goldze.mvvmhabit.base.BaseViewModel

class ContractWeActivity : BaseActivity<MainContractWeActivityBinding, BaseViewModel>() {
    override fun isStatusEnabled(): Boolean {
        return false
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.main_contract_we_activity
    }

    override fun initVariableId(): Int {
        return BR.EXTRA
    }
}
