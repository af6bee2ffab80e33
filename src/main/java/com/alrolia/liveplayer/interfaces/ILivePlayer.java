/*
 * States and callbacks of a live channel player; in LivePlayerManager the state goes from IDLE to
 * LIVING on join, back and forth between LIVING and PAUSED, and to RELEASE for good.
 */
package com.alrolia.liveplayer.interfaces;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * A player of a live video channel.
 */
public interface ILivePlayer {

    LiveState getLiveState();

    enum LiveState {
        /** Created, not in the channel yet. */
        IDLE,
        /**
         * Joined, with the remote streams playing.
         */
        LIVING,
        /**
         * Still in the channel, all remote audio and video muted.
         */
        PAUSED,
        /**
         * Left the channel; no state follows.
         */
        RELEASE
    }

    /** The channel's events, on the main thread. */
    interface OnLiveListener {

        void onWarning(int code);

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        /** The connection to the channel failed for good. */
        void onServiceLost();

        void onError(int code);

        /** The awaited stream can't be played. */
        void onResourceError();

        void onConnectionLost();

        void onConnectionInterrupted();

        /**
         * Stats of the call just left.
         */
        void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

        void onRejoinChannelSuccess(String channel, int uid, int elapsed);
    }

    /** The channel's token expires soon: renew it. */
    interface OnTokenWillExpireListener {
        void onTokenWillExpire(String token);
    }

    interface OnLiveReleaseListener {
        void onLiveRelease();
    }
}
