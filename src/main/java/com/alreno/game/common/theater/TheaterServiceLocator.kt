/*
 * Gives a static entry point that forwards to ITheaterService.getInstance(), repeating the router
 * lookup on each call.
 */
package com.alreno.game.common.theater

object TheaterServiceLocator {

    @JvmStatic
    fun getTheaterService(): ITheaterService {
        return ITheaterService.getInstance()
    }
}
