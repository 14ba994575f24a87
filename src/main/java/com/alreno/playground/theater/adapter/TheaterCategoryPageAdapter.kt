/*
 * Builds one PlaygroundFragment per category for a pager, using each category's id and name.
 */
package com.alreno.playground.theater.adapter

import androidx.fragment.app.FragmentManager
import com.brimeto.base.adapter.OpenFragmentStatePagerAdapter
import com.alreno.playground.theater.bean.PlayCategoryBean
import com.alreno.playground.theater.ui.PlaygroundFragment

class TheaterCategoryPageAdapter(fm: FragmentManager, val allData: MutableList<PlayCategoryBean>) : OpenFragmentStatePagerAdapter<PlayCategoryBean, PlaygroundFragment>(fm) {
    override fun getCount(): Int = allData.size

    override fun dataEquals(oldData: PlayCategoryBean?, newData: PlayCategoryBean?): Boolean {
        // Beans match by id alone. Two null ids compare equal, and so do a null bean and a bean
        // whose id is null.
        return oldData?.id == newData?.id
    }

    override fun getDataPosition(data: PlayCategoryBean?): Int = allData.indexOf(data)

    override fun getItemData(position: Int): PlayCategoryBean = allData[position]

    /**
     * A null id or name reaches the fragment as an empty string.
     */
    override fun getItem(position: Int): PlaygroundFragment = PlaygroundFragment.newInstance(allData[position].id ?: "", allData[position].name ?: "")
}
