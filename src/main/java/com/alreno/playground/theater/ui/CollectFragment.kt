/*
 * Shows a scrolling page made of stacked section adapters in one RecyclerView, driven by the view
 * model's lvCollectData. A refresh emission clears and rebuilds the sections. A later page only
 * appends to the watching list. Each emission then redraws the list and sets hasMore by comparing
 * the reported total with the items held. Every time the fragment becomes visible, it announces
 * page 0 on RxBus and requests fresh data.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.brimeto.base.base.LoadMoreFragment
import com.brimeto.base.function.Func1
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.CollectItemEmptyAdapter
import com.alreno.playground.theater.adapter.CollectItemLabelAdapter
import com.alreno.playground.theater.adapter.CollectItemWatchRecordAdapter
import com.alreno.playground.theater.adapter.CollectItemWatchingAdapter
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterCollectFragmentBinding
import com.alreno.playground.theater.viewmodel.CollectVM
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class CollectFragment : LoadMoreFragment<TheaterCollectFragmentBinding, CollectVM>() {

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.theater_collect_fragment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        StatusBarUtil.setHeightAndPadding(context, binding.titleBar)
        initRecycleDelegate()
    }

    /**
     * Assigned in initRecycleDelegate, called from initData; the observer dereferences it, so it
     * must be set before data arrives.
     */
    private lateinit var delegateAdapter: DelegateAdapter

    private fun initRecycleDelegate() {
        // VirtualLayoutManager and DelegateAdapter must share the same manager instance so the
        // sub-adapters' layout helpers are placed by it.
        val virtualLayoutManager = VirtualLayoutManager(binding.rv.context)
        binding.rv.run {
            layoutManager = virtualLayoutManager
        }
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        binding.rv.adapter = delegateAdapter
    }

    override fun getRefreshView(): RefreshLayout {
        return binding.srl
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.run {
            lvCollectData.observe(this@CollectFragment, {
                // A refresh drops every section so the rebuild below starts from an empty adapter
                // list.
                if (it.isRefresh)
                    delegateAdapter.clear()

                if (it.isRefresh) {
                    // The record label and list are inserted at indices 0 and 1 only when a record
                    // list exists, even an empty one; otherwise the next label becomes index 0.
                    it.watchRecord?.let { watchRecord ->
                        watchRecord.list?.let { list ->
                            delegateAdapter.addAdapter(
                                0,
                                CollectItemLabelAdapter(requireContext(), "最近观看")
                            )
                            delegateAdapter.addAdapter(
                                1,
                                CollectItemWatchRecordAdapter(requireContext(), list)
                            )
                        }
                    }

                    delegateAdapter.addAdapter(CollectItemLabelAdapter(requireContext(), "我的追剧"))

                    // A null or empty list shows the placeholder, which is created once and reused
                    // across refreshes.
                    if (it.pursueWatch?.list == null || (it.pursueWatch?.list?.isEmpty() == true)) {
                        if (emptyPursueWatchAdapter == null)
                            emptyPursueWatchAdapter =
                                CollectItemEmptyAdapter(requireContext())

                        delegateAdapter.addAdapter(emptyPursueWatchAdapter)
                    } else {
                        // Each refresh builds a new watching adapter over a fresh ArrayList copy,
                        // so later addData calls do not touch the emitted list.
                        pursueWatchAdapter = CollectItemWatchingAdapter(
                            requireContext(),
                            ArrayList(it.pursueWatch!!.list!!)
                        )
                        pursueWatchAdapter!!.callBack = Func1<String> {
                            // When the callback fires and the adapter holds no items, the
                            // placeholder is appended after it and the whole list is redrawn.
                            if (pursueWatchAdapter!!.itemCount == 0) {
                                if (emptyPursueWatchAdapter == null)
                                    emptyPursueWatchAdapter =
                                        CollectItemEmptyAdapter(requireContext())

                                delegateAdapter.addAdapter(emptyPursueWatchAdapter)
                                delegateAdapter.notifyDataSetChanged()
                            }
                        }
                        delegateAdapter.addAdapter(pursueWatchAdapter)
                    }
                } else {
                    // A later page is appended to the current watching adapter; if the last
                    // refresh showed the placeholder, the adapter is null and the page is dropped.
                    it.pursueWatch?.list?.let { list ->
                        pursueWatchAdapter?.addData(list)
                    }
                }

                if (binding.rv.adapter == null) {
                    binding.rv.adapter = delegateAdapter
                } else {
                    binding.rv.adapter?.notifyDataSetChanged()
                }

                // Example: count 25 with 20 items loaded gives true; a missing count reads as 0
                // and gives false.
                hasMore.value = (it.pursueWatch?.count ?: 0) > (pursueWatchAdapter?.itemCount ?: 0)
            })
        }
    }

    override fun isStatusEnabled(): Boolean {
        return false
    }

    /**
     * The first visibility and every later one both post page 0 and reload, so the list refreshes
     * on each return.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(0))
        viewModel.requestData()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(0))
        viewModel.requestData()
    }

    /**
     * Kept as fields so the removal callback and later pages reach the adapters built by the last
     * refresh.
     */
    var pursueWatchAdapter: CollectItemWatchingAdapter? = null
    var emptyPursueWatchAdapter: CollectItemEmptyAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
