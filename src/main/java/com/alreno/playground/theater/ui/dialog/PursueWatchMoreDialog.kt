/*
 * Shows a bottom popup with a watch-more button and a close button. The builder keeps XPopup's
 * default dismissal settings, unlike the other dialogs, which turn outside-touch and back-key
 * dismissal off. The watch-more button calls callBack with an empty string and then closes the
 * popup. The close button only closes it, so callBack is never called.
 */
package com.alreno.playground.theater.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.brimeto.base.function.Func1
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterPursueWatchMoreDialogBinding
import me.goldze.mvvmhabit.utils.RxUtils

@SuppressLint("ViewConstructor")
class PursueWatchMoreDialog(context: Context, val callBack: Func1<String>) : BottomPopupView(context) {


    companion object {
        fun show(context: Context, callBack: Func1<String>): PursueWatchMoreDialog {
            return (XPopup.Builder(context)
                .asCustom(PursueWatchMoreDialog(context, callBack))
                .show() as PursueWatchMoreDialog)
        }
    }

    var binding: TheaterPursueWatchMoreDialogBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.theater_pursue_watch_more_dialog
    }


    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        RxUtils.onMultiClick(binding!!.watchMoreButton) {
            // The callback runs before the popup is dismissed.
            callBack.run("")
            dismiss()
        }
        RxUtils.onMultiClick(binding!!.closeButton) {
            dismiss()
        }
    }
}
