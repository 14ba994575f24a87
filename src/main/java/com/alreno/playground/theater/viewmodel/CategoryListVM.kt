/*
 * Shows one page-by-page list of theater entries for a category, with optional rank badges.
 * loadData requests the current page through TheaterModel and wraps each result in a
 * CategoryListItemVM in obItems. The adapter binds each row's cover, badge, name and tag chips. A
 * tap on a row opens the episode list for that entry. categoryId must be set before loading, while
 * page and hasMore come from LoadMoreViewModel.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.coorchice.library.SuperTextView
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.ImageLoader
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.databinding.TheaterCategoryListItemLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.item.CategoryListItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CategoryListVM(application: Application) : LoadMoreViewModel(application) {
    /**
     * While this is null, loadData returns without sending a request.
     */
    var categoryId: String? = null
    /**
     * Read at bind time, so rows already on screen keep their old badge state until they are bound
     * again.
     */
    var isRank = false
    val obItems = ObservableArrayList<CategoryListItemVM>()
    val itemBinding: ItemBinding<CategoryListItemVM> =  ItemBinding.of(BR.itemViewModel, R.layout.theater_category_list_item_layout)
    val adapter: CommonBindingRecyclerAdapter<CategoryListItemVM> = object : CommonBindingRecyclerAdapter<CategoryListItemVM>() {
        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: CategoryListItemVM) {
            if (itemBinding == null) {
                return
            }
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // The cast holds because itemBinding gives every row the same single layout.
            val viewBinding = binding as TheaterCategoryListItemLayoutBinding
            ImageLoader.ImageBuilder.with()
                        .setPlaceHolder(R.mipmap.theater_placeholder)
                        .setUrl(item.theaterInfo?.thumb)
                        .setTargetView(viewBinding.ivPlayCover)
                        .start()
            if (isRank) {
                viewBinding.stvRankTag.run {
                    visibility = View.VISIBLE
                    // The position is zero-based, so the first row shows "1".
                    val rankPosition = position + 1
                    text = String.format("%d", rankPosition)
                    // For example, position 2 gives rankPosition 3 and the third-place gradient;
                    // every rank of 4 or more shares the grey gradient.
                    when (rankPosition) {
                        1 -> {
                            //第一名
                            shaderStartColor = Color.parseColor("#F9D159")
                            shaderEndColor = Color.parseColor("#F0A42D")
                        }
                        2 -> {
                            //第二名
                            shaderStartColor = Color.parseColor("#FFC598")
                            shaderEndColor = Color.parseColor("#FF935F")

                        }
                        3 -> {
                            //第三名
                            shaderStartColor = Color.parseColor("#E3C9BD")
                            shaderEndColor = Color.parseColor("#C29888")
                        }
                        else -> {
                            shaderStartColor = Color.parseColor("#DCE3E6")
                            shaderEndColor = Color.parseColor("#B7C2C8")
                        }
                    }
                }
            } else {
                // Hiding the badge here keeps it off rows in lists that are not ranked.
                viewBinding.stvRankTag.visibility = View.GONE;
            }
            viewBinding.tvPlayName.text = item.theaterInfo?.name
            viewBinding.llTagContainer.run {
                // A recycled row still holds the chips of its last item; without this, chips would
                // pile up across binds.
                removeAllViews()
                val episodeInfo = item.theaterInfo
                episodeInfo?.label?.let {flag ->
                    flag.forEach {tag ->
                        val tagView = SuperTextView(Utils.getContext())
                        tagView.setText(tag.name)
                        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        tagView.setTextColor(Color.WHITE)
                        tagView.setIncludeFontPadding(false)
                        tagView.setSolid(Color.parseColor(tag.color))
                        tagView.setCorner(DensityUtils.dp2px(2f).toFloat())
                        tagView.setGravity(Gravity.CENTER_VERTICAL)
                        val padding = DensityUtils.dp2px(4f)
                        val paddingVertical = DensityUtils.dp2px(2f)
                        tagView.setPadding(padding, paddingVertical, padding, paddingVertical)
                        // Every chip, the first included, gets a 7dp start margin, so the row of
                        // chips is indented from the container's start.
                        val layoutParams = ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT )
                        layoutParams.marginStart = DensityUtils.dp2px(7f)
                        addView(tagView, layoutParams)
                    }
                }
            }
            viewBinding.root.run {
                // The current item is stored on the view so that the single listener below can
                // read it when tapped.
                setTag(R.id.item_value, item)
                // A recycled view keeps its first listener, which reads the tag at click time and
                // so opens whichever item is bound now.
                if (!hasOnClickListeners()) {
                    setOnClickListener { it ->
                        val collect = (it?.getTag(R.id.item_value) as CategoryListItemVM)
                        val theaterInfo = collect.theaterInfo
                        EpisodePlayListActivity.launch(theaterInfo?.vid, -1)
                    }
                }
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        // categoryId is copied to a local value so that the request uses a non-null ID.
        val cateId = categoryId ?: return
        TheaterModel.getCategoryVideoList(getLifecycleProvider(), cateId, page).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
            // Emptiness is judged from obItems, not from the response body.
            override fun isEmpty(body: BaseResponse<TheaterListDataBean>?): Boolean {
                return obItems.isEmpty()
            }

            override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                // A refresh replaces the list; any other load appends the new page after the
                // existing items.
                if (refresh) obItems.clear()
                response.result?.list?.apply {
                    forEach {
                        obItems.add(CategoryListItemVM(this@CategoryListVM, it))
                    }
                }
                // A null result or list counts as size 0. For example, 20 items give true, and 0
                // items stop further loading.
                hasMore.setValue(response.result?.list?.size.let { it ?: 0; } > 0)
            }

        })
    }
}
