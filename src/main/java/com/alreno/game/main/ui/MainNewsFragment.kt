/*
 * Shows one news category in a fragment: newInstance packs the category id and name into the
 * arguments, initData copies them into the NewsVM, and the article request starts from the
 * first-visible callback.
 */
package com.alreno.game.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brimeto.base.base.BaseFragment
import com.alreno.game.main.BR
import com.alreno.game.main.R
import com.alreno.game.main.databinding.MainNewsFragmentBinding
import com.alreno.game.main.viewmodel.NewsVM

class MainNewsFragment : BaseFragment<MainNewsFragmentBinding, NewsVM>() {

    companion object {

        /**
         * Both values are stored under the keys "type" and "type_name", which initData reads back,
         * so the two must stay in step.
         */
        fun newInstance(type: String, name: String): MainNewsFragment {
            val fragment = MainNewsFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("type_name", name)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.main_news_fragment
    }

    override fun initVariableId(): Int {
        return BR.EXTRA
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing arguments fall back to an empty string through both the getString default and
        // the elvis, so typeId and typeName are never null; both are assigned before
        // super.initData runs.
        viewModel.typeId = arguments?.getString("type", "")?:""
        viewModel.typeName = arguments?.getString("type_name", "")?:""
        super.initData(savedInstanceState)
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // The article request is tied to the first user-visible callback rather than to initData,
        // so it runs when the page is first shown.
        viewModel.getArticleWithId()
    }

    protected override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
