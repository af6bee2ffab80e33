/*
 * Owns one RtcEngine and the state the other methods check: init joins and sets LIVING, pause and
 * resume switch between LIVING and PAUSED by muting every remote stream, and release leaves,
 * destroys the engine and sets RELEASE. A bound LivePlayerDesktopView gets the engine and listens
 * to it itself; this class handles only the token warning.
 */
package com.alrolia.liveplayer.media;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alrolia.liveplayer.interfaces.ILivePlayer;
import com.alrolia.liveplayer.widget.LivePlayerDesktopView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The live video channel of a room on the Agora engine, made for the app id: it joins the channel
 * with the user's token and uid, watches it in the views bound to it, pauses (the remote streams
 * muted), resumes, renews its token and leaves it for good on release.
 */
public class LivePlayerManager implements ILivePlayer {

    private static final String TAG = "LivePlayer";

    /**
     * Engine callbacks come on the engine's own thread; they are posted here so listeners run on
     * the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private RtcEngine engine;
    private LiveState liveState = LiveState.IDLE;
    private OnTokenWillExpireListener tokenWillExpireListener;
    private OnLiveReleaseListener liveReleaseListener;

    public LivePlayerManager(Activity activity, String appId) {
        try {
            engine = RtcEngine.create(activity, appId, new IRtcEngineEventHandler() {
                @Override
                public void onTokenPrivilegeWillExpire(final String token) {
                    main.post(() -> {
                        if (tokenWillExpireListener != null) tokenWillExpireListener.onTokenWillExpire(token);
                    });
                }
            });
        } catch (Exception e) {
            // The engine stays null then: init, binding and renewToken do nothing, and since the
            // state never leaves IDLE, pause and resume return early too.
            Log.e(TAG, "no video engine for app " + appId, e);
        }
    }

    /** Joins the channel as the user; the remote stream (desktopUid) is the bound views'. */
    public void init(String token, String channel, int uid, int desktopUid) {
        if (engine == null) return;
        // Video is off in the engine until enabled, so it is turned on before the join.
        engine.enableVideo();
        engine.joinChannel(token, channel, null, uid);
        // Set when the join is requested, not when the channel confirms it.
        liveState = LiveState.LIVING;
    }

    public void bindDesktopView(LivePlayerDesktopView desktopView) {
        if (engine != null) desktopView.bind(this, engine);
    }

    public void setOnTokenWillExpireListener(OnTokenWillExpireListener listener) {
        tokenWillExpireListener = listener;
    }

    public void setOnLiveReleaseListener(OnLiveReleaseListener listener) {
        liveReleaseListener = listener;
    }

    public void renewToken(String token) {
        if (engine != null) engine.renewToken(token);
    }

    public void pause() {
        // LIVING is set only by an init that had an engine, and release leaves RELEASE, so the
        // engine is not null past this check.
        if (liveState != LiveState.LIVING) return;
        engine.muteAllRemoteAudioStreams(true);
        engine.muteAllRemoteVideoStreams(true);
        liveState = LiveState.PAUSED;
    }

    public void resume() {
        if (liveState != LiveState.PAUSED) return;
        engine.muteAllRemoteAudioStreams(false);
        engine.muteAllRemoteVideoStreams(false);
        liveState = LiveState.LIVING;
    }

    public void release() {
        if (liveState == LiveState.RELEASE) return;
        // Set before the teardown, so a second call returns at once and the listener is told only
        // once.
        liveState = LiveState.RELEASE;
        if (engine != null) {
            engine.leaveChannel();
            // The engine is gone for good: a later init returns at once.
            RtcEngine.destroy();
            engine = null;
        }
        if (liveReleaseListener != null) liveReleaseListener.onLiveRelease();
    }

    @Override
    public LiveState getLiveState() {
        return liveState;
    }
}
