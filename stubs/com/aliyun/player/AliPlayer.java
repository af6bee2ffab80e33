package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.alivc.player.VcPlayerLog;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * Stand-in for the Aliyun player SDK's player (closed and native, served by no public registry). It
 * decodes, draws and fetches nothing: it plays by the clock of the main looper, and every callback
 * comes through that looper, after the call that caused it, as the SDK's do.
 * <ul>
 * <li>prepare(): loading (begin, 100 %, end) for BUFFERING ms, then prepared; with auto play it starts.</li>
 * <li>start(): the first frame after FRAME ms, then the position every TICK ms, advancing at the set
 * speed, until the source's duration: there it completes, or with loop starts again from 0.</li>
 * <li>seekTo(): loading for BUFFERING ms while the clock waits, then the new position and seek complete.</li>
 * </ul>
 * The duration is the source's own: a URL's query parameter {@code duration} in seconds (for example
 * {@code file:///lesson.mp4?duration=90}); a URL without one, and a video id, play DEFAULT_DURATION.
 * A source without URL or video id, or whose duration is no number, fails with ERROR_SOURCE_INVALID.
 * A URL signed the way the vendor's CDN signs them ({@code auth_key=<expiry in Unix seconds>-<rand>-<uid>-<hash>})
 * plays until its expiry: reached while it plays or when it starts, the player fails with
 * ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME. The expiry is read by the wall clock when the source is
 * prepared and then counted on the looper's clock.
 * States: 0 idle, 1 initialized, 2 preparing, 3 started, 4 paused, 5 prepared, 6 completed, 7 stopped, 8 error.
 */
public class AliPlayer implements IPlayer {

    /** The duration of a source that tells none: one minute. */
    public static final long DEFAULT_DURATION = 60_000;
    static final int TICK = 500, BUFFERING = 200, FRAME = 40;
    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, STARTED = 3, PAUSED = 4, PREPARED = 5,
            COMPLETED = 6, STOPPED = 7, ERROR = 8;

    private final Handler handler;
    private final Runnable ticker = this::tick;
    private Object source;
    private int state = IDLE;
    private long duration;
    /** When (uptime) the signature of the source lapses. */
    private long expiresAt;
    /** The position at anchorTime (uptime); while started it advances from there at speed. */
    private long anchorPosition;
    private long anchorTime;
    private float speed = 1f;
    private float volume = 1f;
    private boolean autoPlay;
    private boolean loop;
    private boolean rendered;

    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;

    AliPlayer(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /** Nothing is drawn. */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * redraw does nothing in this stub, unlike the SDK's player, which draws the current frame on
     * its display surface again.
     */
    public void redraw() {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * The volume is only kept and handed back by getVolume, since no sound is played, where the
     * SDK's player sets the loudness of the audio it outputs.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** In ms, known once prepared. */
    public long getDuration() {
        return duration;
    }

    public void setDataSource(UrlSource source) {
        setSource(source);
    }

    public void setDataSource(VidSts source) {
        setSource(source);
    }

    private void setSource(Object source) {
        handler.removeCallbacksAndMessages(null);
        this.source = source;
        setState(INITIALIZED);
    }

    public void prepare() {
        handler.removeCallbacksAndMessages(null);
        anchorPosition = 0;
        duration = 0;
        rendered = false;
        setState(PREPARING);
        long length = durationOf(source);
        expiresAt = SystemClock.uptimeMillis() + expiryOf(source) - System.currentTimeMillis();
        if (length < 0) {
            handler.post(() -> {
                setState(ERROR);
                if (onErrorListener != null) onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_SOURCE_INVALID, "no media in " + source));
            });
            return;
        }
        buffer(() -> {
            duration = length;
            setState(PREPARED);
            if (onPreparedListener != null) onPreparedListener.onPrepared();
            if (autoPlay && state == PREPARED) {
                start();
                info(InfoCode.AutoPlayStart, 0);
            }
        });
    }

    public void start() {
        if (!ready() || state == STARTED || expired()) return;
        if (state == COMPLETED) anchorPosition = 0;
        anchorTime = SystemClock.uptimeMillis();
        setState(STARTED);
        if (!rendered) {
            rendered = true;
            handler.postDelayed(() -> {
                if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
            }, FRAME);
        }
        schedule();
    }

    public void pause() {
        if (state != STARTED) return;
        anchorPosition = position();
        handler.removeCallbacks(ticker);
        setState(PAUSED);
    }

    public void seekTo(long position) {
        if (!ready()) return;
        handler.removeCallbacks(ticker);
        anchorPosition = Math.max(0, Math.min(duration, position));
        anchorTime = SystemClock.uptimeMillis() + BUFFERING; // the clock waits while loading
        if (state == COMPLETED) setState(PAUSED);
        buffer(() -> {
            info(InfoCode.CurrentPosition, position());
            if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete();
            if (state == STARTED) schedule();
        });
    }

    public void setSpeed(float speed) {
        anchorPosition = position();
        anchorTime = Math.max(anchorTime, SystemClock.uptimeMillis());
        this.speed = speed;
        if (state == STARTED) schedule();
    }

    /** Stopped is heard at once: a release that follows drops only what was still to come. */
    public void stop() {
        anchorPosition = position();
        handler.removeCallbacksAndMessages(null);
        state = STOPPED;
        if (onStateChangedListener != null) onStateChangedListener.onStateChanged(STOPPED);
    }

    public void reset() {
        stop();
        source = null;
        duration = 0;
        anchorPosition = 0;
        setState(IDLE);
    }

    /** No callback comes after this. */
    public void release() {
        // Unlike the SDK's release, which frees the native player so that it can't be used again,
        // this only drops what the looper still holds: state, source and listeners stay, and later
        // calls still work.
        handler.removeCallbacksAndMessages(null);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    /** Prepared, started, paused or completed: a duration is known and a position can be played. */
    private boolean ready() {
        return state >= STARTED && state <= COMPLETED;
    }

    private long position() {
        if (state != STARTED) return anchorPosition;
        long played = (long) (Math.max(0, SystemClock.uptimeMillis() - anchorTime) * speed);
        return Math.min(duration, anchorPosition + played);
    }

    /** The next position report: in TICK ms, or at the end if that comes first. */
    private void schedule() {
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, Math.min(TICK, (long) Math.ceil((duration - position()) / speed)));
    }

    private void tick() {
        if (expired()) return;
        long position = position();
        info(InfoCode.CurrentPosition, position);
        if (position < duration) {
            schedule();
        } else if (loop) {
            anchorPosition = 0;
            anchorTime = SystemClock.uptimeMillis();
            info(InfoCode.LoopingStart, 0);
            schedule();
        } else {
            anchorPosition = duration;
            rendered = false;
            setState(COMPLETED);
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        }
    }

    /** Loading begins now and ends BUFFERING ms later, then the work that waited for it runs. */
    private void buffer(Runnable then) {
        handler.post(() -> {
            if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingBegin();
        });
        handler.postDelayed(() -> {
            if (onLoadingStatusListener != null) {
                onLoadingStatusListener.onLoadingProgress(100, 0);
                onLoadingStatusListener.onLoadingEnd();
            }
            then.run();
        }, BUFFERING);
    }

    private void info(InfoCode code, long value) {
        if (onInfoListener != null) onInfoListener.onInfo(new InfoBean(code, value));
    }

    /** The state changes now; its listener hears of it through the looper. */
    private void setState(int next) {
        state = next;
        VcPlayerLog.d("AliPlayer", "state " + next + ", position " + anchorPosition);
        handler.post(() -> {
            if (onStateChangedListener != null) onStateChangedListener.onStateChanged(next);
        });
    }

    /** Past the source's expiry the player fails, and true is returned. */
    private boolean expired() {
        if (SystemClock.uptimeMillis() < expiresAt) return false;
        anchorPosition = position();
        handler.removeCallbacksAndMessages(null);
        setState(ERROR);
        handler.post(() -> {
            if (onErrorListener != null) onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME, "auth_key expired"));
        });
        return true;
    }

    /** When (wall clock, ms) the signature of a URL lapses: never for a source that isn't signed. */
    private static long expiryOf(Object source) {
        String uri = source instanceof UrlSource ? ((UrlSource) source).getUri() : null;
        try {
            String key = Uri.parse(uri).getQueryParameter("auth_key");
            return Long.parseLong(key.substring(0, key.indexOf('-'))) * 1000;
        } catch (RuntimeException e) { // no URL, not signed, or no expiry in the key
            return Long.MAX_VALUE / 2;
        }
    }

    /** The source's duration in ms, or -1 when it names no media or its duration is no number. */
    private static long durationOf(Object source) {
        if (source instanceof VidSts) return TextUtils.isEmpty(((VidSts) source).getVid()) ? -1 : DEFAULT_DURATION;
        String uri = source instanceof UrlSource ? ((UrlSource) source).getUri() : null;
        if (TextUtils.isEmpty(uri)) return -1;
        try {
            String seconds = Uri.parse(uri).getQueryParameter("duration");
            return seconds == null ? DEFAULT_DURATION : (long) (Double.parseDouble(seconds) * 1000);
        } catch (RuntimeException e) { // not a hierarchical URI, or no number
            return -1;
        }
    }
}
