/*
 * A one-second Runnable posted on a main-looper Handler drives the count. start, cancel and reset
 * all change the shared seconds and running state, so they belong on the main thread with the
 * ticks.
 */
package com.alrolia.course.utils

import android.os.Handler
import android.os.Looper

/**
 * Counts seconds on the main thread: each second it tells the count so far, and at every interval
 * it tells that the interval has elapsed and counts from zero again.
 */
class TimerSecondsUtils(private val intervalSeconds: Int) {

    interface OnTimerListener {
        fun onInterval(interval: Int)

        fun onElapsed()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // The count is raised before it is reported, so listeners see 1 up to intervalSeconds.
            // With an interval of 3 they hear 1, 2, 3, then onElapsed, then 1 again.
            listener?.onInterval(++seconds)
            // An interval of zero or less elapses on every tick, since the count is at least 1
            // here.
            if (seconds >= intervalSeconds) {
                seconds = 0
                listener?.onElapsed()
            }
            // Reposts itself, so ticks go on until cancel removes the pending one.
            handler.postDelayed(this, 1000)
        }
    }
    private var listener: OnTimerListener? = null
    private var seconds = 0
    private var running = false

    fun setListener(listener: OnTimerListener) {
        this.listener = listener
    }

    /** Counts from zero. */
    fun start() {
        // Cancelling first removes any tick already queued, so calling start twice never runs two
        // chains of ticks.
        cancel()
        running = true
        handler.postDelayed(tick, 1000)
    }

    fun cancel() {
        running = false
        seconds = 0
        handler.removeCallbacks(tick)
    }

    /** Counts from zero again, if it counts. */
    fun reset() {
        if (running) start()
    }
}
