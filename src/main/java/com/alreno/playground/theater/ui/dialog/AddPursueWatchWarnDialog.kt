/*
 * Centered popup that asks the user to confirm adding the show identified by vid to their followed
 * list. Cancel closes the popup and reports false through the callback. Confirm fires the add
 * request, then reports true and closes at once. If the request later succeeds with status "1", it
 * shows a toast and broadcasts the vid on RxBus.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.brimeto.base.function.Func1
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.databinding.TheaterAddPursueWatchWarnDialogBinding
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils

class AddPursueWatchWarnDialog(
    context: Context, val vid: String, val callback: Func1<Boolean>
) : CenterPopupView(context) {


    var binding: TheaterAddPursueWatchWarnDialogBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.theater_add_pursue_watch_warn_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<TheaterAddPursueWatchWarnDialogBinding?>(popupImplView)

        binding?.stvCancel?.setOnClickListener {
            dismiss()
            // Here the popup is dismissed before the callback runs, the reverse of the order on
            // the confirm path.
            callback.run(false)
        }

        RxUtils.onMultiClick(binding?.stvConfirm, {
            TheaterModel.addPursueWatch(null, vid).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(viewModel = null) {
                override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                    response.result?.let {
                        // Only a result map whose "status" entry equals "1" counts as added. A
                        // missing map, a missing key or any other value ends silently with no
                        // toast and no bus event.
                        it["status"]?.takeIf { status ->
                            "1" == status
                        }?.let {
                            ToastUtils.showShort("追剧成功")
                            RxBus.getDefault().post(AddPursueWatchBus(vid))
                        }
                    }
                }
            })
            // These lines run right after the request is subscribed, without waiting for its
            // response, so the caller receives true whatever the request's outcome.
            callback.run(true)
            dismiss()
        })
    }

    companion object {
        fun show(context: Context, vid: String, callback: Func1<Boolean>): AddPursueWatchWarnDialog {
            return XPopup.Builder(context)
                .asCustom(AddPursueWatchWarnDialog(context, vid, callback))
                .show() as AddPursueWatchWarnDialog
        }
    }
}
