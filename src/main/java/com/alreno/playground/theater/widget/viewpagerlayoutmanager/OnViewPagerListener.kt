package com.alreno.playground.theater.widget.viewpagerlayoutmanager

/**
 * Page events of ViewPagerLayoutManager.
 */
interface OnViewPagerListener {
    /**
     * The first page has been laid out.
     */
    fun onInitComplete()

    /**
     * A page left the screen; isNext is true when it was scrolled away forwards.
     */
    fun onPageRelease(isNext: Boolean, position: Int)

    /**
     * A page snapped into place; isBottom is true for the last page.
     */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
