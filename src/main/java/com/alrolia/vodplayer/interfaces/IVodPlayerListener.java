/*
 * Groups the player's callback contracts as small nested interfaces, so a caller implements only
 * the events it cares about, from playback state and seeking to control clicks. Each callback
 * takes plain values or a view, except the tick-mark click, which receives a point from
 * VodPlayerAbsTickSeekBar.
 */
package com.alrolia.vodplayer.interfaces;

import android.view.View;

import com.alrolia.vodplayer.view.seekbar.VodPlayerAbsTickSeekBar;

public interface IVodPlayerListener {

    interface OnPlaySpeedChangeListener
    {
        void onPlaySpeedChanged(float speed);
    }

    interface OnPlayVolumeChangeListener
    {
        void onPlayVolumeChanged(int volume);
    }

    interface OnCurrentPositionListener
    {
        void onCurrentPositionChanged(int currentPosition);
    }

    interface OnPreparedListener
    {
        void onPrepared();
    }

    interface OnErrorListener
    {
        void onError(int code, String msg);
    }

    interface OnCompletionListener
    {
        void onCompletion();
    }


    interface OnFirstFrameStartListener
    {
        void onFirstFrameStart();
    }

    /**
     * Implementers must supply both overloads: one takes only the quality name, the other also
     * takes its index.
     */
    interface OnChangeQualityListener
    {
        void onQualityChanged(String quality);
        void onQualityChanged(int index, String quality);
    }

    /**
     * Receives the TickMarkPoint type nested in the seek bar class, so implementers depend on that
     * view type.
     */
    interface OnTickMarkSeekBarClickListener
    {
        void onTickMarkClick(VodPlayerAbsTickSeekBar.TickMarkPoint point);
    }

    interface OnVodActionListener
    {
        void onPlay(int progress);
        void onPause(int progress);
    }

    interface OnControlViewActionListener
    {
        void onVisibilityChanged(boolean isShow);
    }

    /**
     * onSeekStart carries the position before a seek, onSeekEnd the position the player reached, once
     * each.
     */
    interface OnSeekChangeListener
    {
        void onSeekStart(int progress);
        void onSeekEnd(int progress);
    }

    interface OnReplayListener
    {
        void onReplay();
    }

    interface OnFullScreenClickListener
    {
        void onFullScreenClick(View view);
    }

    interface OnVodBackListener
    {
        void onBack();
    }

    interface OnTimeExpiredListener
    {
        void onTimeExpired();
    }
}
