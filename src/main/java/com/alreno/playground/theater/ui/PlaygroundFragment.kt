/*
 * Shows one category's items in a refreshable, paged grid. newInstance stores the category id and
 * name in the arguments, and initParam and initData copy them into typeName and the view model's
 * categoryId. The first time the page becomes visible it asks the view model for data and installs
 * a span lookup on the grid. Later visits reload only when the item list is still empty, and
 * getPageValue reports the name as page data.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.brimeto.base.base.LoadMoreFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater._enum.ViewTypeEnum
import com.alreno.playground.theater.databinding.TheaterPlaygroundFragmentBinding
import com.alreno.playground.theater.viewmodel.PlaygroundVM
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM

class PlaygroundFragment : LoadMoreFragment<TheaterPlaygroundFragmentBinding, PlaygroundVM>() {
    var typeName: String? = null

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        typeName = arguments?.getString("type_name")
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.categoryId = arguments?.getString("type")
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.theater_playground_fragment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getRefreshView(): RefreshLayout {
        return binding.srl
    }

    override fun getPageValue(): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            // Puts in an empty string when no name was passed, since the map only takes non-null
            // values.
            put("typeName", typeName ?: "")
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        viewModel.requestData()
        // Every entry of obItems is cast to PlaygroundPlayItemVM, so the list must hold only that
        // type. Theater items take one span, and every other view type stretches across two.
        val layoutManager = binding.crv.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val vm = viewModel.obItems[position] as PlaygroundPlayItemVM
                return if (vm.viewType == ViewTypeEnum.ITEM_THEATER) 1 else 2
            }
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Covers a first request that left the list empty, without refetching a page that already
        // has items.
        if (viewModel.obItems.isEmpty()) {
            viewModel.requestData()
        }
    }

    companion object {
        /**
         * These keys must match the ones read in initParam and initData.
         */
        fun newInstance(type: String, name: String) = PlaygroundFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putString("type_name", name)
            }
        }
    }
}
