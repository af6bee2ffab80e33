package io.agora.rtc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Agora RTC SDK's engine (closed and native, served by no public registry). It
 * sends, receives and draws no media: it keeps its one channel and tells its handlers, through the
 * main looper and after the call that caused it, what the SDK tells.
 * <ul>
 * <li>joinChannel: join success; then, for each remote user whose video the app has set up (the
 * channel's broadcasters, whom the live platform keeps in it), the user joined and, with video
 * enabled, its first frame. A remote video set up later, once joined, comes the same way.</li>
 * <li>Every 2 s in the channel: the network quality of the device's connection (1 on Wi-Fi, 2 on
 * another network, 6 with none); 10 s without a connection: connection lost; when it is back:
 * rejoin success.</li>
 * <li>30 s before the token expires: token privilege will expire. A token the app's server issues
 * starts with its expiry in Unix seconds ({@code <expiry>-...}), read by the wall clock when it is
 * given and counted on the looper's clock; other tokens (or none) do not expire.</li>
 * <li>leaveChannel: leave channel.</li>
 * </ul>
 * One engine a process, as the SDK keeps it: create replaces the one before, destroy ends it.
 */
public class RtcEngine {

    private static final long TICK = 2000;
    private static final long LOST_AFTER = 10_000;
    private static final long WILL_EXPIRE = 30_000;
    private static RtcEngine instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private final Set<Integer> remoteVideos = new LinkedHashSet<>();
    private boolean videoEnabled;
    private String channel;
    private int uid;
    private boolean joined;
    private long joinedAt;
    private long offlineSince = -1;
    private boolean lost;
    private String token;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean connected = network != null && network.isConnected();
            int quality = !connected ? 6 : network.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
            for (IRtcEngineEventHandler handler : handlers()) handler.onNetworkQuality(0, quality, quality);
            long now = SystemClock.uptimeMillis();
            if (!connected && offlineSince < 0) {
                offlineSince = now;
            } else if (!connected && !lost && now - offlineSince >= LOST_AFTER) {
                lost = true;
                for (IRtcEngineEventHandler handler : handlers()) handler.onConnectionLost();
            } else if (connected) {
                offlineSince = -1;
                if (lost) {
                    lost = false;
                    for (IRtcEngineEventHandler handler : handlers()) handler.onRejoinChannelSuccess(channel, uid, elapsed());
                }
            }
            main.postDelayed(this, TICK);
        }
    };

    private final Runnable willExpire = new Runnable() {
        @Override
        public void run() {
            for (IRtcEngineEventHandler handler : handlers()) handler.onTokenPrivilegeWillExpire(token);
        }
    };

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context.getApplicationContext();
        handlers.add(handler);
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new Exception("no app id");
        }
        destroy();
        instance = new RtcEngine(context, handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leave();
            instance.handlers.clear();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        handlers.add(handler);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return -17; // already in a channel
        }
        channel = channelName;
        uid = optionalUid;
        renewToken(token);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (channel == null) return; // left before
                joined = true;
                joinedAt = SystemClock.uptimeMillis();
                // The uid is reported exactly as passed, so joining with 0 reports 0 here, whereas
                // the SDK assigns a uid of its own and reports that one.
                for (IRtcEngineEventHandler handler : handlers()) handler.onJoinChannelSuccess(channel, uid, 0);
                for (int remote : remoteVideos) remoteJoins(remote);
                main.postDelayed(tick, TICK);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        leave();
        main.post(new Runnable() {
            @Override
            public void run() {
                // These statistics are always empty, whereas the SDK fills them with the call's
                // figures, such as its duration.
                for (IRtcEngineEventHandler handler : handlers()) handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        });
        return 0;
    }

    public int renewToken(String token) {
        this.token = token;
        main.removeCallbacks(willExpire);
        String expiry = token == null ? "" : token.split("-")[0];
        if (expiry.matches("\\d+")) {
            main.postDelayed(willExpire, Math.max(0, Long.parseLong(expiry) * 1000 - System.currentTimeMillis() - WILL_EXPIRE));
        }
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (remoteVideos.add(canvas.uid) && joined) {
            final int remote = canvas.uid;
            main.post(new Runnable() {
                @Override
                public void run() {
                    remoteJoins(remote);
                }
            });
        }
        return 0;
    }

    /**
     * The flag is ignored and nothing changes, unlike the SDK, where muting stops the engine from
     * receiving every remote user's video stream.
     */
    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    /**
     * The flag is likewise ignored here, whereas the SDK stops receiving every remote user's
     * audio.
     */
    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    private void remoteJoins(int remote) {
        if (!joined) return;
        for (IRtcEngineEventHandler handler : handlers()) handler.onUserJoined(remote, elapsed());
        if (videoEnabled) {
            // The size is always 1280 by 720 here, where the SDK reports the actual size of the
            // decoded first frame.
            for (IRtcEngineEventHandler handler : handlers()) handler.onFirstRemoteVideoFrame(remote, 1280, 720, elapsed());
        }
    }

    private void leave() {
        main.removeCallbacks(tick);
        main.removeCallbacks(willExpire);
        channel = null;
        joined = false;
        lost = false;
        offlineSince = -1;
    }

    private int elapsed() {
        return (int) (SystemClock.uptimeMillis() - joinedAt);
    }

    private ArrayList<IRtcEngineEventHandler> handlers() {
        return new ArrayList<>(handlers);
    }
}
