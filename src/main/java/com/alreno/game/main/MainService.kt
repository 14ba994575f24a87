/*
 * ARouter provider for the main module that passes navigation to MainActivity and SplashActivity
 * and reads and writes SplashActivity's shared hasRun flag.
 */
package com.alreno.game.main

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimeto.base.utils.ConfigManager
import com.alreno.game.common.main.IMainService
import com.alreno.game.main.ui.MainActivity
import com.alreno.game.main.ui.SplashActivity

@Route(path = "/main/service")
class MainService : IMainService {

    override fun init(context: Context?) {

    }

    override fun hasRun(): Boolean {
        return SplashActivity.hasRun
    }

    override fun isMarketPackage(): Boolean {
        // True when the channel equals one of the listed store names; for vivo it is true when the
        // channel appears inside that literal.
        val channel = ConfigManager.getDefault().appChannel
        return "vivo".contains(channel)
                || "huawei" == channel
                || "mi" == channel
                || "oppo" == channel
                || "yyb" == channel
                || "sougou" == channel
    }

    override fun navToMain(context: Context, type: String?, uri: Uri?) {
        // The context argument is not passed on.
        MainActivity.startActivity(type, uri)
    }

    override fun navToSplash(context: Context, uri: Uri?) {
        SplashActivity.launch(context, uri)
    }

    override fun setRun(isRun: Boolean) {
        SplashActivity.hasRun = isRun
    }

}
