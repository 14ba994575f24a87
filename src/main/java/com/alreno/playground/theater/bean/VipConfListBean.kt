/*
 * Gson-parsed wrapper around a nullable list of VIP offer beans.
 */
package com.alreno.playground.theater.bean

data class VipConfListBean(
    val list: List<VipConfBean>?
)
