/*
 * Wraps one nullable episode record as a row model for the category list screen, copying it into
 * an observable field when the row is built.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.viewmodel.CategoryListVM

import me.goldze.mvvmhabit.base.ItemViewModel

open class CategoryListItemVM(viewModel: CategoryListVM, val theaterInfo: EpisodeInfoBean?): ItemViewModel<CategoryListVM>(viewModel) {
    val obInfo: ObservableField<EpisodeInfoBean> = ObservableField()

    init {
        obInfo.set(theaterInfo)
    }
}
