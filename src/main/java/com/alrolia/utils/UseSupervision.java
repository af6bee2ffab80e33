/*
 * Times use against a limit with a handler on the main looper. start arms a countdown, pause banks
 * the elapsed time into used, and resume re-posts the overtime runnable for whatever time is left.
 * That runnable stops the clock before telling the listener. The fields have no locking, and the
 * runnable reads them on the main thread. The shared instance runs while any screen is registered.
 */
package com.alrolia.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Continuous-use supervision: counts the time a screen is in use (running, not paused) and tells
 * its listener once the limit given to start is reached. The global one counts the use of all
 * screens that register with it.
 */
public final class UseSupervision {

    public interface OvertimeListener {
        void onOvertime(long duration);
    }

    private static final UseSupervision GLOBAL = new UseSupervision();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops first, so the clock stands and stopped is set before the listener runs; a start called
     * from the listener begins a fresh count.
     */
    private final Runnable overtime = new Runnable() {
        @Override
        public void run() {
            stop();
            listener.onOvertime(limit);
        }
    };
    private long limit;
    private OvertimeListener listener;
    /** Time used before the current run. */
    private long used;
    /** When the current run began, or -1 while the clock stands. */
    private long since = -1;
    private boolean stopped;
    private int registered;

    private UseSupervision() {
    }

    public static UseSupervision newInstance() {
        return new UseSupervision();
    }

    public static UseSupervision getGlobal() {
        return GLOBAL;
    }

    public static UseSupervision getInstance() {
        return GLOBAL;
    }

    /** Counts from zero up to the limit, then tells the listener once. */
    public void start(long limitMillis, OvertimeListener listener) {
        pause();
        this.limit = limitMillis;
        this.listener = listener;
        this.used = 0;
        this.stopped = false;
        resume();
    }

    public void pause() {
        if (since >= 0) {
            // uptimeMillis stops in deep sleep, so time the device spends asleep is not counted.
            used += SystemClock.uptimeMillis() - since;
            since = -1;
            handler.removeCallbacks(overtime);
        }
    }

    public void resume() {
        if (!stopped && since < 0) {
            since = SystemClock.uptimeMillis();
            if (listener != null) {
                // The delay is what is left: a limit of 60000 with 20000 used posts after 40000
                // ms, and the clamp makes it zero once used reaches the limit.
                handler.postDelayed(overtime, Math.max(0, limit - used));
            }
        }
    }

    /** Stops the clock for good: the time used stays, no overtime is told until the next start. */
    public void stop() {
        pause();
        stopped = true;
    }

    /** Drops the countdown and the time used. */
    public void cancel() {
        stop();
        used = 0;
    }

    /** Counts again from zero, running or not. */
    public void reset() {
        // Read before pause, which clears since.
        boolean running = since >= 0;
        pause();
        used = 0;
        if (running) {
            resume();
        }
    }

    public void register() {
        // Only the first registration resumes, and it also clears a stop.
        if (registered++ == 0) {
            stopped = false;
            resume();
        }
    }

    public void unregister() {
        // Surplus unregisters are ignored; only the last one pauses.
        if (registered > 0 && --registered == 0) {
            pause();
        }
    }
}
