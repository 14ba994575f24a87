/*
 * Gives callers a static accessor that simply delegates to IMainService.getInstance.
 */
package com.alreno.game.common.main

object MainServiceLocator {
    @JvmStatic
    fun getMainService(): IMainService {
        return IMainService.getInstance()
    }
}
