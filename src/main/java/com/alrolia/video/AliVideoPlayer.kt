/*
 * Adapts VodPlayerView to VideoPlayer. attach builds the view in the parent's context and keeps
 * the listener. The VideoPlayer calls forward to the view, and the view's callbacks, wired in
 * PlayerView's init, come back as Listener events. Seek times and the duration arrive from the
 * view in seconds and are scaled to milliseconds, and the length is cached when the video is
 * prepared.
 */
package com.alrolia.video

import android.content.Context
import android.view.ViewGroup
import com.alrolia.vodplayer.interfaces.IVodPlayerListener
import com.alrolia.vodplayer.widget.VodPlayerView

/**
 * The app's own player view (VodPlayerView, over the Aliyun player) as a [VideoPlayer]. Made before
 * its screen (with the application's context), it makes its view in the screen it is attached to.
 */
class AliVideoPlayer(context: Context) : VideoPlayer {

    /** A video by its address. */
    class UrlSource(val url: String)

    /**
     * Set only by attach; every other call made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: PlayerView
    private var listener: VideoPlayer.Listener? = null
    /**
     * In milliseconds and 0 until prepared, so before then getInfo reports a length of 0.
     */
    private var length = 0L

    override fun attach(parent: ViewGroup, listener: VideoPlayer.Listener) {
        this.listener = listener
        view = PlayerView(parent.context)
        // Index 0 puts the player under the parent's other children, such as controls laid over
        // it.
        parent.addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Plays the video as soon as it is prepared. */
    fun setSource(source: UrlSource) {
        view.setAutoPlay(true)
        view.setLocalSource(source.url)
    }

    override fun start() = view.play()

    override fun pause() = view.pause()

    /**
     * Truncates to whole seconds: 90500 ms seeks to 90 s.
     */
    override fun seekTo(time: Long) = view.seekToSeconds((time / 1000).toInt())

    override fun getInfo(): VideoPlayer.Info = VideoPlayer.Info(view.currentPosition, length)

    override fun release() = view.stop()

    /**
     * Inner, so its callbacks reach length and the current listener, both read at call time.
     */
    private inner class PlayerView(context: Context) : VodPlayerView(context) {
        init {
            setOutOnPreparedListener {
                // vodDuration is scaled from seconds: 120 becomes 120000 ms.
                length = vodDuration * 1000L
                listener?.onPlayerPrepared(this@AliVideoPlayer)
            }
            setOutOnErrorListener { code, msg ->
                listener?.onError(this@AliVideoPlayer, object : VideoPlayer.ErrorInfo {
                    override fun code() = code
                    override fun message() = msg
                })
            }
            setOutOnPlaySpeedChangeListener { listener?.onSpeedChanged(it) }
            setOutOnSeekChangeListener(object : IVodPlayerListener.OnSeekChangeListener {
                override fun onSeekStart(progress: Int) {
                    // Seek progress is in seconds: 75 is reported as 75000 ms.
                    listener?.onPlayerSeek(this@AliVideoPlayer, progress * 1000L)
                }

                override fun onSeekEnd(progress: Int) {
                    listener?.onPlayerUpdate(this@AliVideoPlayer, progress * 1000L)
                }
            })
            setOutOnControlViewActionListener { if (it) listener?.onShowControls() else listener?.onHideControls() }
        }

        override fun onPlayStarted() {
            // Each hook lets the base view act before the screen hears of it.
            super.onPlayStarted()
            listener?.onPlayerStart(this@AliVideoPlayer)
        }

        override fun onBeforePause() {
            super.onBeforePause()
            listener?.onPlayerPause(this@AliVideoPlayer)
        }

        override fun onPlayerCompletion() {
            super.onPlayerCompletion()
            listener?.onPlayerComplete(this@AliVideoPlayer)
        }
    }
}
