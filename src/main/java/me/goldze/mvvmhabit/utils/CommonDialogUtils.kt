/*
 * Builds XPopup dialogs and shows them at once, returning the popup view so the caller can dismiss
 * it later. showMessage fills a MsgDialog with the given texts and listeners, and showLoading
 * wraps the loading layout in an anonymous centre popup. Neither dialog closes on a tap outside
 * it.
 */
package me.goldze.mvvmhabit.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import me.goldze.mvvmhabit.R
import me.goldze.mvvmhabit.databinding.DialogLoadingLayoutBinding
import me.goldze.mvvmhabit.dialog.MsgDialog

/**
 * 通用弹窗
 */
object CommonDialogUtils {

    /**
     * Shows a message dialog. Cancel always closes it; confirm closes it only when autoDismiss is
     * true. With isHideCancel only the confirm button shows.
     */
    @JvmStatic
    fun showMessage(
        context: Context,
        title: String?,
        content: String?,
        confirmText: String,
        cancelText: String? = "取消",
        confirmListener: OnConfirmListener? = null,
        cancelListener: OnCancelListener? = null,
        isHideCancel: Boolean = false,
        autoDismiss: Boolean = true
    ): BasePopupView {
        val dialog = MsgDialog(context, isHideCancel, R.layout.dialog_msg_layout)
        // The setters chain on the dialog, so texts and listeners are all in place before XPopup
        // shows it.
        dialog.setTitleContent(title, content)
            .setConfirmText(confirmText)
            .setCancelText(cancelText)
            .setListener(confirmListener, cancelListener)
        return XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .autoDismiss(autoDismiss)
            .asCustom(dialog)
            .show()
    }

    /**
     * Shows a loading dialog with the given tip; the caller dismisses it.
     */
    @JvmStatic
    fun showLoading(context: Context, title: String?): BasePopupView {
        return XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(object : CenterPopupView(context) {
                // This layout is what popupImplView holds, which lets
                // DialogLoadingLayoutBinding.bind find titleText in onCreate.
                override fun getImplLayoutId(): Int = R.layout.dialog_loading_layout

                override fun onCreate() {
                    super.onCreate()
                    DialogLoadingLayoutBinding.bind(popupImplView).titleText.text = title
                }
            })
            .show()
    }
}
