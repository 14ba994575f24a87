/*
 * Extends the playground row with a list of top-config entries and routes a tapped entry by its
 * jumpUrl. A null jumpUrl does nothing. Links starting with "http" open the web view. Any other
 * link is read as a class name with an optional query string, which is turned into a Bundle of
 * string extras and started through the parent view model.
 */
package com.alreno.playground.theater.viewmodel.item

import android.os.Bundle

import com.alreno.game.common.ui.BtWebViewActivity
import com.alreno.playground.theater.bean.TopConfigBean
import com.alreno.playground.theater.viewmodel.PlaygroundVM

import me.goldze.mvvmhabit.utils.ToastUtils

open class PlaygroundTopConfigItemVM(viewModel: PlaygroundVM, topConfig: List<TopConfigBean>): PlaygroundPlayItemVM(viewModel, null) {

    val topConfig = topConfig

    fun processItemClick(data: TopConfigBean) {
        data.jumpUrl?.let {
            if(it.startsWith("http")) {
                BtWebViewActivity.startActivity(it)
            } else {
                // Non-web links have the form "className?key=value&key=value"
                var className = ""
                var list = it.split("?")
                try {
                    className = list.get(0)
                    val clz = Class.forName(className)
                    var bundle = Bundle()
                    if(list.size>1){
                        list.get(1).split("&").forEach {
                            var kv = it.split("=")
                            // Pairs without "=" are dropped. A value that contains "=" keeps only
                            // the text before its next "=", so "a=b=c" stores key a with value b.
                            if(kv.size>1) {
                                bundle.putString(kv.get(0), kv.get(1))
                            }
                        }
                    }
                    parentViewModel.startActivity(clz,bundle)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    ToastUtils.showLong("版本过低，请升级后再使用！")
                }
            }
        }
    }
}
