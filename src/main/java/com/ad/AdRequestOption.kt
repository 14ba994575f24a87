/*
 * Read-only getters over a mutable Builder holding an ad request's activity, code id, size and
 * timeout. The option keeps a reference to the builder instead of copying its values, so setters
 * called on the builder after build() still show through every getter.
 */
package com.ad

import android.app.Activity

class AdRequestOption (private val builder: Builder) {

    fun getCodeId(): String? {
        return builder.code
    }

    fun getTimeout(): Long {
        return builder.timeout
    }

    fun getAdWidth(): Int {
        return builder.adWidth
    }

    fun getAdHeight(): Int {
        return builder.adHeight
    }

    fun getActivity(): Activity {
        return builder.activity
    }

    fun getBuild(): Builder {
        return builder
    }

    /**
     * Width and height stay 0 and timeout stays 3000 ms unless their setters are called, while
     * activity and code are fixed here.
     */
    class Builder(val activity: Activity, val code: String?) {
        /**
         * 要请求的广告宽度（px）
         */
        var adWidth = 0

        /**
         * 要请求的广告高度（px）
         */
        var adHeight = 0

        /**
         * 加载超时时间，单位ms[内部默认值：3000ms]
         */
        var timeout: Long = 3000

        fun adWidth(adWidth: Int): Builder {
            this.adWidth = adWidth
            return this
        }

        fun adHeight(adHeight: Int): Builder {
            this.adHeight = adHeight
            return this
        }

        fun timeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }

        fun build(): AdRequestOption {
            return AdRequestOption(this)
        }
    }
}
