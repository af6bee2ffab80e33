package com.alrolia.vodplayer.interfaces;

import android.view.View;

import com.alrolia.vodplayer.view.seekbar.VodPlayerAbsTickSeekBar;

/**
 * Groups the player's single-purpose callbacks so a class implements only the ones it needs.
 */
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
        void onError(int what, int extra, String msg);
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
     * Both overloads must be implemented, even when a caller uses only one.
     */
    interface OnChangeQualityListener
    {
        void onQualityChanged(String quality);
        void onQualityChanged(int index, String quality);
    }

    interface OnTickMarkSeekBarClickListener
    {
        void onTickMarkClick(VodPlayerAbsTickSeekBar.TickMarkPoint point);
    }

    interface OnVodActionListener
    {
        void onVodAction(int progress);
        void onVodActionStateChanged(int state);
    }

    interface OnControlViewActionListener
    {
        void onControlViewAction(boolean isShow);
    }

    /**
     * onSeekChanged can fire many times during one seek; onSeekFinished carries the last progress
     * once.
     */
    interface OnSeekChangeListener
    {
        void onSeekChanged(int progress);
        void onSeekFinished(int finalProgress);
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
        void onVodBack();
    }

    /**
     * Both overloads must be implemented; one carries title and content, the other carries
     * nothing.
     */
    interface OnTimeExpiredListener
    {
        void onTimeExpired(String title, String content);
        void onTimeExpired();
    }
}
