/*
 * Adds orderId, read from the JSON key orderid, to the fields inherited from WXPayBO.
 */
package com.alreno.playground.theater.bean

import com.google.gson.annotations.SerializedName
import com.brivirix.sdk.weixin.pay.WXPayBO

data class PayParamsBean(
    @SerializedName("orderid")
    val orderId: String
): WXPayBO()
