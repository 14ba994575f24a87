/*
 * Holds one VIP perk: its drawable resource, label and index.
 */
package com.alreno.playground.theater.viewmodel.item

data class VipPowerBean(
    val powerResId: Int, val powerName: String,
    val powerIndex: Int
)
