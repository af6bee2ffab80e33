/*
 * Wraps a VodPlayerGestureView that fills this frame and renames its callbacks: right vertical
 * scroll to onVolumeSlide, left vertical to onBrightnessSlide, horizontal to onProgressSlide, taps
 * unchanged, and every touch up to onSlideEnd. The outer listener is read at each event, so it may
 * be set or replaced at any time, and events with none set are dropped.
 */
package com.alrolia.liveplayer.view.gesture;

import android.content.Context;
import android.widget.FrameLayout;

import com.alrolia.vodplayer.view.gesture.VodPlayerGestureView;

/**
 * The live player's touch layer: the player module's gesture view under it tells taps and slides,
 * here by what they adjust: a vertical slide on the right the volume, on the left the brightness,
 * a horizontal one the progress; the lift after a slide ends it.
 */
public class LivePlayerGestureView extends FrameLayout {

    private OnVodGestureListener outListener;

    public LivePlayerGestureView(Context context) {
        super(context);
        VodPlayerGestureView gestures = new VodPlayerGestureView(context);
        // Added first and full size, so it gets the touches unless a later child covers it.
        addView(gestures, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestures.setOutOnVodGestureListener(new VodPlayerGestureView.OnVodGestureListener() {
            @Override
            public void onRightVerticalScroll(float y1, float y2) {
                // Both positions go through as given; turning them into an amount is the
                // listener's job.
                if (outListener != null) outListener.onVolumeSlide(y1, y2);
            }

            @Override
            public void onLeftVerticalScroll(float y1, float y2) {
                if (outListener != null) outListener.onBrightnessSlide(y1, y2);
            }

            @Override
            public void onHorizontalScroll(float x1, float x2) {
                if (outListener != null) outListener.onProgressSlide(x1, x2);
            }

            @Override
            public void onSingleTap() {
                if (outListener != null) outListener.onSingleTap();
            }

            @Override
            public void onDoubleTap() {
                if (outListener != null) outListener.onDoubleTap();
            }

            @Override
            public void onTouchUp() {
                // Every onTouchUp of the inner view becomes onSlideEnd, whatever came before it.
                if (outListener != null) outListener.onSlideEnd();
            }
        });
    }

    public void setOutOnVodGestureListener(OnVodGestureListener listener) {
        outListener = listener;
    }

    /** Slides give the gesture's start and current position in view pixels. */
    public interface OnVodGestureListener {

        void onSingleTap();

        void onDoubleTap();

        void onVolumeSlide(float startY, float endY);

        void onBrightnessSlide(float startY, float endY);

        void onProgressSlide(float startX, float endX);

        void onSlideEnd();
    }
}
