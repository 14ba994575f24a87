/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a loading icon and a status text. While
 * the user pulls, the icon turns in step with the pull. onStartAnimator spins it endlessly once
 * refreshing begins, and onFinish cancels that spin. onStateChanged sets the tip text for each
 * refresh state. The Translate spinner style makes the layout move the header together with the
 * content.
 */
package com.brimeto.base.widget.refresh

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brimeto.base.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class WeatherRefreshHeader(context: Context) :
    FrameLayout(context), RefreshHeader {

    private var loadingIcon: ImageView
    private var tipText: TextView
    /**
     * Holds an animator only while a refresh spin runs and is null otherwise, so onFinish and the
     * pull-down state can cancel it with a safe call.
     */
    private var spinAnimator: ObjectAnimator? = null

    val REFRESH_HEADER_PULLING = "下拉可以刷新"
    var REFRESH_HEADER_REFRESHING = "加载中..."
    var REFRESH_HEADER_RELEASE = "释放立即刷新"
    var REFRESH_HEADER_FINISH = "刷新完成"
    var REFRESH_HEADER_FAILED = "刷新失败"

    init {
        // Inflates the layout straight into this FrameLayout, where the icon and tip views are
        // then found by id.
        LayoutInflater.from(context).inflate(R.layout.weather_refresh_header, this)
        loadingIcon = findViewById<ImageView>(R.id.iv_loading)
        tipText = findViewById<TextView>(R.id.tv_loading_tip)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Rotation follows the pull while dragging, or once the pull passes full header height.
        // For example, percent 0.5 gives 90 degrees and 1.0 gives 180. A rebound below full height
        // leaves the angle unchanged.
        if (isDragging || percent >= 1.0f) {
            loadingIcon.setRotation(180 * percent)
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Each start builds a fresh animator that turns the icon from 0 to 360 degrees once per
        // second, at linear speed, repeating until cancelled.
        val animator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f)
        spinAnimator = animator
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 1000
        animator.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        spinAnimator?.cancel()
        spinAnimator = null
        // The returned 0 is the delay, in milliseconds, that the layout waits after finishing
        // before it closes the header.
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Each state maps to one tip text. RefreshReleased and Refreshing both show the loading
        // text, while canceled or unlisted states fall back to the pull prompt.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                // The spin from the last refresh stops when it finishes; any spin still running is
                // stopped here.
                spinAnimator?.cancel()
                tipText.setText(REFRESH_HEADER_PULLING)
            }

            RefreshState.ReleaseToRefresh -> tipText.setText(REFRESH_HEADER_RELEASE)
            RefreshState.RefreshReleased -> tipText.setText(REFRESH_HEADER_REFRESHING)
            RefreshState.RefreshFinish -> {
                tipText.setText(REFRESH_HEADER_FINISH)
            }

            RefreshState.Refreshing -> tipText.setText(REFRESH_HEADER_REFRESHING)
            RefreshState.PullDownCanceled -> tipText.setText(REFRESH_HEADER_PULLING)
            else -> tipText.setText(REFRESH_HEADER_PULLING)
        }
    }
}
