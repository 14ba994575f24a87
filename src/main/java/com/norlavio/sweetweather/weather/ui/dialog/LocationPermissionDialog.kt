/*
 * Centered popup that asks for coarse and fine location access and reports results through a Func4
 * callback. showDialog builds it with back press and outside taps disabled, so it closes only
 * through the close icon or when the permission request completes. onCreate binds the layout and
 * wires both buttons. The open button starts an RxPermissions request whose subscription is kept,
 * so onDismiss can dispose it.
 */
package com.norlavio.sweetweather.weather.ui.dialog

import android.Manifest
import android.annotation.SuppressLint

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.databinding.WeatherLocationPermissionDialogBinding
import com.brimeto.base.function.Func4
import com.brimeto.base.utils.ViewClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.alreno.game.common.network.ServerTimeHelper

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

@SuppressLint("ViewConstructor")
class LocationPermissionDialog(val activity: FragmentActivity, val callback: Func4<Permission, Boolean>) : CenterPopupView(activity) {
    private var binding : WeatherLocationPermissionDialogBinding? = null
    private var disposable : Disposable? = null
    override fun getImplLayoutId(): Int {
        return R.layout.weather_location_permission_dialog
    }
    private fun initClick(){
        binding?.stvOpenLocationPermission?.let {
            ViewClick.onClick(it){
                requestPermission()
            }
        }
        binding?.ivClose?.let {
            ViewClick.onClick(it){
                // Closing without requesting reports a null permission and false to the caller.
                this.callback.run(null,false)

                dismiss()
            }
        }
    }

    private fun requestPermission() {
        var rxPermissions = RxPermissions(activity)
        val requestStartMs = ServerTimeHelper.getTimestamp()
        // requestEach emits one Permission per requested permission, so the callback can run
        // twice. Its boolean is true only when more than 200 has passed on ServerTimeHelper's
        // timestamp since the request began; for example, a start at 1000 and a result at 1150
        // give false.
        disposable = rxPermissions.requestEach(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(Consumer<Permission> { permission ->
            this.callback.run(permission,(ServerTimeHelper.getTimestamp() - requestStartMs)>200)
        }, Consumer<Throwable> {
            // errors are ignored
        }, Action {
            // Dismissal happens only on completion; an error is swallowed and leaves the dialog
            // open.
            dismiss()
        })

    }

    // Tear-down hook of the popup: cancels a pending permission request.
    override fun onDismiss() {
        disposable?.dispose()
        super.onDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // This must run before initClick, whose handlers read binding and silently skip wiring
        // when it is null.
        binding = DataBindingUtil.bind<ViewDataBinding>(popupImplView)!! as WeatherLocationPermissionDialogBinding
        initClick()
    }

    companion object{
        @JvmStatic
        fun showDialog(activity: FragmentActivity, callback: Func4<Permission, Boolean>): LocationPermissionDialog {
            return XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(LocationPermissionDialog(activity,callback))
                .show() as LocationPermissionDialog

        }
    }
}
