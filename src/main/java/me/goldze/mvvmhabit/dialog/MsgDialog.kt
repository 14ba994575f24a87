/*
 * A confirm popup built on a supplied layout, which can hide its cancel button and also the
 * divider view v_line when the layout has one.
 */
package me.goldze.mvvmhabit.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.impl.ConfirmPopupView

import me.goldze.mvvmhabit.R

@SuppressLint("ViewConstructor")
class MsgDialog(
    context: Context,
    hideCancel: Boolean,
    bindingLayoutId: Int,
) : ConfirmPopupView(context, bindingLayoutId) {

    /**
     * Set in init so the flag is in place before onCreate reads it.
     */
    init {
        isHideCancel = hideCancel
    }

    override fun onCreate() {
        super.onCreate()
        if (isHideCancel){
            findViewById<View>(R.id.v_line)?.visibility = GONE
        }
    }

}
