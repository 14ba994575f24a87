/*
 * Lays items out vertically and, through a PagerSnapHelper, lets scrolling settle on one item at a
 * time, then reports page events to the listener. The snap helper and a child-attach listener are
 * hooked up when the RecyclerView attaches, and the listener is removed again on detach. Each
 * scroll call records its delta in drift, which sets the direction reported when a page's view
 * detaches. The settled page is looked up once scrolling goes idle.
 */
package com.alreno.playground.theater.widget.viewpagerlayoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that snaps one full-size item at a time, like a ViewPager, and reports page
 * changes to an OnViewPagerListener.
 */
class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false) {

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Scroll distance of the last move; its sign tells whether a released page went forwards.
     */
    private var drift = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // A child that attaches while it is the only child is taken as the first page having
            // been laid out.
            if (childCount == 1) {
                listener?.onInitComplete()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // A drift of 0 counts as forwards; for example, a last move of dy = -40 reports isNext
            // as false.
            listener?.onPageRelease(drift >= 0, getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // attachToRecyclerView throws if another fling listener is already set, so snapping is
        // skipped in that case.
        if (view.onFlingListener == null) {
            snapHelper.attachToRecyclerView(view)
        }
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(attachListener)
        recyclerView = null
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // Returns null when no child can be snapped, and then no page is reported.
        val snapView = snapHelper.findSnapView(this) ?: return
        val position = getPosition(snapView)
        // isBottom compares the position with the last index; with 10 items, position 9 gives
        // true.
        listener?.onPageSelected(position, position == itemCount - 1)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
