/*
 * Declares the game module's navigation contract as an ARouter provider, and looks up the
 * registered implementation by its route path.
 */
package com.alreno.game.common.game

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

interface IGameService : IProvider {
    /**
     * 游戏
     * uri h5游戏的详细Uri
     */
    fun navToGameMain(context: Context, mainTabInt: Int, uri: Uri? = null)

    companion object {
        private const val BASE_PATH = "/game"
        const val MAIN_PATH = "$BASE_PATH/main"
        const val SERVICE_PATH = "$BASE_PATH/service"

        @JvmStatic
        fun getInstance(): IGameService = ARouter.getInstance().build(SERVICE_PATH).navigation() as IGameService
    }
}
