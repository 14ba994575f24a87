/*
 * Shows a fixed tip layout attached to a given view, with no logic of its own. show() lets touches
 * pass through to the screen, takes no focus and ignores the back key and outside taps. The caller
 * must therefore keep the returned instance and dismiss it; it is destroyed on dismiss.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.alreno.playground.theater.R

class TabAttachPopDialog(context: Context): AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.theater_tab_attach_pop_layout
    }

    companion object {
        /**
         * attachView must already be laid out, because atView positions the popup relative to it.
         */
        fun show(context: Context, attachView: View): TabAttachPopDialog {
            return XPopup.Builder(context)
                .hasShadowBg(false) // 去掉半透明背景
                .isClickThrough(true) //点击触摸能穿透
                .isRequestFocus(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false) //按返回键是否关闭弹窗
                .dismissOnTouchOutside(false) //点击外部是否关闭弹窗
                .offsetY(-30) //弹窗跟view的间隔距离
                .atView(attachView)
                .asCustom(TabAttachPopDialog(context)).show() as TabAttachPopDialog
        }
    }
}
