package io.agora.rtc;

/**
 * Stand-in for the Agora RTC SDK's event handler (closed and native, served by no public
 * registry): the callbacks the app overrides, empty until then. RtcEngine says which of them the
 * stand-in engine tells.
 */
public abstract class IRtcEngineEventHandler {

    /** A session's statistics; the stand-in keeps none. */
    public static class RtcStats {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    /** Quality 0 unknown, 1 excellent ... 5 bad, 6 down; uid 0 is the local user. */
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    /** State 5 is failed. */
    public void onConnectionStateChanged(int state, int reason) {
    }

    /** State 4 is failed. */
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }
}
