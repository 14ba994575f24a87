/*
 * Lets a tester switch the app between the TEST, PRE and PRODUCT environments held by
 * ConfigManager. On start it checks the radio button that matches the stored environment, falling
 * back to test, and only then attaches the change listener. Each later selection saves the chosen
 * type, shows a toast and restarts the app three seconds later.
 */
package com.alreno.game.main.ui

import android.content.Intent
import android.os.Bundle
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.property.PropertyUtils
import com.brimeto.base.utils.ConfigManager
import com.alreno.game.common.ui.WebViewActivity
import com.alreno.game.main.BR
import com.alreno.game.main.R
import com.alreno.game.main.databinding.MainActivityUrlLayoutBinding
import com.alreno.game.main.viewmodel.UrlEnvironmentViewModel
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.crash.CustomActivityOnCrash
import me.goldze.mvvmhabit.utils.ToastUtils

class UrlEnvironmentActivity : BaseActivity<MainActivityUrlLayoutBinding, UrlEnvironmentViewModel>() {

    companion object {
        /**
         * Launches from whichever activity AppManager reports as current; if none is tracked, the
         * call does nothing. No flags are added to the intent.
         */
        fun startActivity() {
            var curr = AppManager.getAppManager().currentActivity
            curr?.let {
                it.startActivity(
                    Intent(it, UrlEnvironmentActivity::class.java)
                )
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.main_activity_url_layout
    }

    override fun initVariableId(): Int {
        return BR.EXTRA
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // This button only opens a fixed external page in WebViewActivity and does not touch the
        // environment setting.
        binding.catApkButton.setOnClickListener {
            WebViewActivity.launch("https://www.pgyer.com/example")
        }

        // Maps the stored environment to a radio button: TEST, PRODUCT and PRE each select their
        // own button, while a null value or any other type falls back to rb_test.
        var envType = PropertyUtils.environmentMap()
        if (envType != null)
            when (envType) {
                ConfigManager.EnvironmentType.TEST -> {
                    binding.environmentGroup.check(R.id.rb_test)
                }
                ConfigManager.EnvironmentType.PRODUCT -> {
                    binding.environmentGroup.check(R.id.rb_product)
                }
                ConfigManager.EnvironmentType.PRE -> {
                    binding.environmentGroup.check(R.id.rb_pre)
                }
                else -> {
                    binding.environmentGroup.check(R.id.rb_test)
                }
            } else {
            binding.environmentGroup.check(R.id.rb_test)
        }

        // The listener is attached after the initial check, so restoring the saved selection above
        // neither saves it again nor schedules a restart. Saving is skipped when the chosen type
        // already equals appEnv, but the toast and the restart still run on every checked change.
        binding.environmentGroup.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.rb_test) {
                if (ConfigManager.getDefault().appEnv !== ConfigManager.EnvironmentType.TEST) {
                    ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.TEST)
                }
            } else if (checkId == R.id.rb_pre) {
                if (ConfigManager.getDefault().appEnv !== ConfigManager.EnvironmentType.PRE) {
                    ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRE)
                }
            } else if (checkId == R.id.rb_product) {
                if (ConfigManager.getDefault().appEnv !== ConfigManager.EnvironmentType.PRODUCT) {
                    ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRODUCT)
                }
            }
            ToastUtils.showShort("3s后关闭App，重启生效")
            // Restart the app after a delay so the new environment takes effect
            handler.postDelayed({
                CustomActivityOnCrash.restartApplication(
                    this,
                    CustomActivityOnCrash.getConfig()
                )
            }, 3000)
        }

    }


}
