/*
 * Callback interface with one hook for the foreground and one for the background.
 */
package com.brimeto.base.utils

interface OnAppStatusChangeListener {

    /**
     * 切到前台
     */
    fun onFront()

    /**
     * 切到后台
     */
    fun onBack()
}
