/*
 * Wraps an ExoPlayer in a PlayerView that plays a single URL without the built-in controller and
 * reports events to one registered listener. The player's state changes drive a 500 ms progress
 * poll. READY starts the poll unless the listener's readyToPlay returns true. BUFFERING and ENDED
 * cancel it, and ENDED also hides the view by setting alpha to zero until the next READY. A touch
 * down followed by a touch up is reported as a click.
 */
package com.alreno.playground.theater.widget

import android.content.Context
import android.view.MotionEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.goldze.mvvmhabit.utils.KLog
import java.util.concurrent.TimeUnit

class MyPlayerView(context: Context) : PlayerView(context) {
    interface PlayerEventListener {
        /**
         * Returning true makes the READY handler skip starting progress updates and restoring
         * visibility.
         */
        fun readyToPlay(): Boolean // 到了播放状态
        fun clickVideo()
        fun playComplete()
        fun playProgress(current: Long, duration: Long)
        fun playError(error: PlaybackException)
        fun buffing()
    }

    private var playEventListener: PlayerEventListener? = null
    private var touchDown: Boolean = false

    /**
     * Holds the running progress poll; null or disposed means no poll is active.
     */
    var updateDis: Disposable? = null

    init {
        this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        player = SimpleExoPlayer.Builder(context).build()
        player!!.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                playEventListener?.playError(error)
            }

            override fun onPlaybackStateChanged(state: Int) {
                KLog.e("onPlaybackStateChanged state=$state")
                if (state == Player.STATE_READY) {
                    if (playEventListener?.readyToPlay() == true) return
                    startUpdate()
                    // Undoes the hiding done on STATE_ENDED.
                    if (this@MyPlayerView.alpha == 0f)
                        this@MyPlayerView.alpha = 1f
                } else if (state == Player.STATE_ENDED) {
                    playEventListener?.playComplete()
                    updateDis?.dispose()
                    this@MyPlayerView.alpha = 0f
                } else if (state == Player.STATE_BUFFERING) {
                    playEventListener?.buffing()
                    updateDis?.dispose()
                }
            }
        })
    }

    fun setPlayEventListener(listener: PlayerEventListener) {
        playEventListener = listener
    }

    fun destroy() {
        player?.stop()
        player?.release()
        updateDis?.dispose()
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * DOWN must be consumed so that the matching UP reaches this view; other actions return false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDown = true
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (touchDown) {
                    touchDown = false
                    playEventListener?.clickVideo()
                    return true
                }
            }
        }
        return false
    }

    fun pause() {
        player?.pause()
        updateDis?.dispose()
    }

    fun resume() {
        player?.play()
        // Safe to call while a poll is already active, because startUpdate returns early in that
        // case.
        startUpdate()
    }

    fun seek(seek: Long) {
        player?.seekTo(seek)
    }

    fun start(url: String) {
        val mediaItem = MediaItem.fromUri(url)
        player!!.setMediaItem(mediaItem)
        player!!.prepare()
        useController = false
        // Playback begins once preparation reaches READY, which then starts progress updates
        // through the state listener.
        player!!.playWhenReady = true
    }

    fun startUpdate() {
        // Prevents a second interval from running alongside a live one.
        if (updateDis != null && !updateDis!!.isDisposed) return
        updateDis =
            Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    playEventListener?.playProgress(
                        player!!.currentPosition,
                        player!!.duration
                    )
                }, {
                    // Errors are only logged, and they end the subscription.
                    KLog.d(it)
                })
    }

    fun stop() {
        player?.stop()
        updateDis?.dispose()
    }

}
