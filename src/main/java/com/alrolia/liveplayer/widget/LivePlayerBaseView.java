/*
 * Keeps a video layer as its first child and stacks subclass layers above it in the order added.
 * bind stores the player and engine and registers an engine handler that re-posts each event on
 * the main looper, either to this view's OnLiveListener methods, which subclasses implement, or to
 * the no-op hooks below; showRemoteVideo then needs that engine and remoteUid set.
 */
package com.alrolia.liveplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.alrolia.liveplayer.interfaces.ILivePlayer;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * A view of one stream of a live channel (the remote user remoteUid): its video at the bottom, the
 * layers subclasses add above it. Bound to a player, it gets the channel's events on the main thread.
 */
public abstract class LivePlayerBaseView extends FrameLayout implements ILivePlayer.OnLiveListener {

    protected ILivePlayer livePlayer;
    protected RtcEngine engine;
    protected int remoteUid;
    private final Handler main = new Handler(Looper.getMainLooper());
    private FrameLayout videoLayer;

    public LivePlayerBaseView(Context context) {
        super(context);
        initView();
    }

    public LivePlayerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePlayerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor, before a subclass's field initializers run: an override's
     * fields must not have initializers, which would overwrite what it set, and it should call
     * this first so the video layer is the bottom child.
     */
    protected void initView() {
        setBackgroundColor(Color.BLACK);
        videoLayer = new FrameLayout(getContext());
        addView(videoLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A layer over the video and the layers before it. */
    protected void addLayerView(View layer) {
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The stream of remoteUid, drawn in this view. */
    protected void showRemoteVideo() {
        // Needs bind to have run, since engine is used unchecked.
        SurfaceView surface = RtcEngine.CreateRendererView(getContext());
        // Clears any earlier surface, so repeated calls keep one.
        videoLayer.removeAllViews();
        videoLayer.addView(surface);
        // Fit mode scales the whole frame into the view; the black background fills the rest.
        engine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, remoteUid));
    }

    protected void removeRemoteVideo() {
        videoLayer.removeAllViews();
    }

    public void bind(ILivePlayer player, RtcEngine rtcEngine) {
        livePlayer = player;
        engine = rtcEngine;
        // Each bind registers a new handler and none is removed here, so every extra bind adds one
        // more delivery of each event.
        rtcEngine.addHandler(new IRtcEngineEventHandler() {
            @Override
            public void onWarning(int warn) {
                // Qualified with LivePlayerBaseView.this because inside the handler the bare name
                // would call the handler's own onWarning again; the same holds for the other
                // forwarded events.
                main.post(() -> LivePlayerBaseView.this.onWarning(warn));
            }

            @Override
            public void onError(int err) {
                main.post(() -> LivePlayerBaseView.this.onError(err));
            }

            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                main.post(() -> LivePlayerBaseView.this.onJoinChannelSuccess(channel, uid, elapsed));
            }

            @Override
            public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
                main.post(() -> LivePlayerBaseView.this.onRejoinChannelSuccess(channel, uid, elapsed));
            }

            @Override
            public void onLeaveChannel(RtcStats stats) {
                main.post(() -> LivePlayerBaseView.this.onLeaveChannel(stats));
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                main.post(() -> LivePlayerBaseView.this.onUserJoined(uid, elapsed));
            }

            @Override
            public void onUserMuteVideo(int uid, boolean muted) {
                main.post(() -> LivePlayerBaseView.this.onUserMuteVideo(uid, muted));
            }

            @Override
            public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
                // Passed on for any uid; a subclass filters by remoteUid.
                main.post(() -> onFirstFrame(uid));
            }

            @Override
            public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
                main.post(() -> LivePlayerBaseView.this.onNetworkQuality(uid, txQuality, rxQuality));
            }

            @Override
            public void onConnectionInterrupted() {
                main.post(LivePlayerBaseView.this::onConnectionInterrupted);
            }

            @Override
            public void onConnectionLost() {
                main.post(LivePlayerBaseView.this::onConnectionLost);
            }

            @Override
            public void onConnectionStateChanged(int state, int reason) {
                // Only state 5 goes on, as onServiceLost; every other state change is ignored.
                if (state == 5) main.post(LivePlayerBaseView.this::onServiceLost);
            }

            @Override
            public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
                // Only state 4 of this view's own stream goes on, as onResourceError.
                if (state == 4 && uid == remoteUid) main.post(LivePlayerBaseView.this::onResourceError);
            }
        });
    }

    /**
     * Hooks for events outside OnLiveListener; they do nothing unless overridden.
     */
    protected void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    protected void onUserJoined(int uid, int elapsed) {
    }

    protected void onUserMuteVideo(int uid, boolean muted) {
    }

    protected void onFirstFrame(int uid) {
    }
}
