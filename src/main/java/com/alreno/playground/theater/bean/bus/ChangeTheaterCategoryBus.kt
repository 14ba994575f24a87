/*
 * Carries one theater category id as an immutable value object.
 */
package com.alreno.playground.theater.bean.bus

/**
 * Equality and hashCode come only from categoryId, so equal ids compare equal.
 */
data class ChangeTheaterCategoryBus(val categoryId:String)
