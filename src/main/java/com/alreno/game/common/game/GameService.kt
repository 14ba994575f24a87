package com.alreno.game.common.game

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alreno.game.common.ui.BtWebViewActivity
import com.brimeto.base.global.Constants

/**
 * ARouter resolves the path "/game/service" to this class. The game is the H5 page of the game
 * host, opened in BtWebViewActivity with its BTGame bridge.
 */
@Route(path = "/game/service")
class GameService : IGameService {

    override fun navToGameMain(context: Context, mainTabInt: Int, uri: Uri?) {
        // Without a uri the game's home page opens.
        BtWebViewActivity.startActivity(uri?.toString() ?: Constants.getGameUrl())
    }

    override fun init(context: Context?) {
    }
}
