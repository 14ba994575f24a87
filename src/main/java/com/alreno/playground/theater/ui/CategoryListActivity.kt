/*
 * Lists the items of one category with pull-to-refresh and load-more from the base activity. It
 * takes the category id and title from the launching intent's extras and starts the first load
 * once the id is checked.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.text.TextUtils
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCategoryListActivityBinding
import com.alreno.playground.theater.viewmodel.CategoryListVM

public class CategoryListActivity :
    LoadMoreActivity<TheaterCategoryListActivityBinding, CategoryListVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_category_list_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.categoryId = intent.extras?.getString("bundleId")
        binding.ctbTitle.setTitle(intent.extras?.getString("name"))
        // A missing or empty bundleId closes the screen before any request is sent; the title has
        // already been set by then.
        if (TextUtils.isEmpty(viewModel.categoryId)) {
            finish()
            return
        } else if (viewModel.categoryId == "10") {
            //排行榜
            viewModel.isRank = true
        }
        viewModel.requestData()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Gives the base class the refresh layout that it drives for refresh and load-more.
     */
    protected override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.srl
    }
}
