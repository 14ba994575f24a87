/*
 * Helpers that attach click handlers passing the clicked view back as its own type, plus a wrapper
 * that runs a block and returns a default when it throws.
 */
package com.brimeto.base.utils

import android.view.View

object ViewClick {
fun <T : View> onClick(view: T, block: (T) -> Unit) {
    val onClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            block.invoke(view as T)
        }
    }
    view.setOnClickListener(onClickListener)
}

fun <T : View> onClickSingle(view: T, block: (T) -> Unit) {
    val onClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            // Passes the captured view, not the listener argument.
            block.invoke(view)
        }
    }
    view.setOnClickListener(onClickListener)
}

inline fun <T> tryDef(def: T, block: () -> T): T {
    var result = def
    try {
        result = block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
}
