/*
 * Pager adapter that gives one MainNewsFragment page per article type in allData, in list order.
 */
package com.alreno.game.main.adapter

import androidx.fragment.app.FragmentManager
import com.brimeto.base.adapter.OpenFragmentStatePagerAdapter
import com.alreno.game.main.bean.ArticleTypeBean
import com.alreno.game.main.ui.MainNewsFragment

class MainNavigatorPageAdapter(fm: FragmentManager, val allData: List<ArticleTypeBean>) :
        OpenFragmentStatePagerAdapter<ArticleTypeBean, MainNewsFragment>(fm) {

    override fun getCount(): Int = allData.size

    override fun getDataPosition(data: ArticleTypeBean?): Int {
        // Uses data class equality on both name and id, and returns -1 when the item is absent.
        return allData.indexOf(data)
    }

    override fun getItem(position: Int): MainNewsFragment {
        // A null id or name is passed to the fragment as an empty string.
        return MainNewsFragment.newInstance(allData[position].id ?: "", allData[position].name ?: "")
    }

    override fun getItemData(position: Int): ArticleTypeBean {
        return allData[position]
    }

    override fun dataEquals(oldData: ArticleTypeBean?, newData: ArticleTypeBean?): Boolean {
        // Matches on id only, so a renamed type keeps its page; two null ids also match.
        return oldData?.id == newData?.id
    }

}
