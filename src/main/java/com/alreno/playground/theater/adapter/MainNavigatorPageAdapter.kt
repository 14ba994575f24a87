/*
 * Backs a pager with a fixed list of fragment tags, one page per entry.
 */
package com.alreno.playground.theater.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alreno.playground.theater.ui.TheaterMainActivity

class MainNavigatorPageAdapter(fm: FragmentManager, private val contents: ArrayList<TheaterMainActivity.FragmentTag>) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return contents.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the fragment stored in the tag instead of creating one, so a position always
        // gets the same instance.
        return contents[position].fragment
    }
}
