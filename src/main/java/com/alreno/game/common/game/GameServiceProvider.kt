/*
 * Gives Java callers a static entry point to the routed IGameService instance.
 */
package com.alreno.game.common.game

object GameServiceProvider {

    @JvmStatic
    fun getGameService() = IGameService.getInstance()
}
