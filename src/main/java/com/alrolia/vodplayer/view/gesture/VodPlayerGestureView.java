/*
 * Transparent layout that detects gestures on itself and relays each event to an outside listener,
 * which can be set or replaced at any time. init builds a VodPlayerGestureControl on this view and
 * gives it a forwarding listener. The control is not stored, but the touch listener it installs on
 * this view keeps it alive. Events that arrive while no outside listener is set are dropped.
 */
package com.alrolia.vodplayer.view.gesture;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class VodPlayerGestureView extends RelativeLayout {
    private OnVodGestureListener outListener = null;

    public VodPlayerGestureView(Context context) {
        super(context);
        init();
    }

    public VodPlayerGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VodPlayerGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOutOnVodGestureListener(OnVodGestureListener gesScrollListener) {
        outListener = gesScrollListener;
    }


    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        // The forwarding listener reads outListener on every event, so setOutOnVodGestureListener
        // works whether it is called before or after init.
        new VodPlayerGestureControl(getContext(), this).setVodGestureListener(new OnVodGestureListener() {
            @Override
            public void onRightVerticalScroll(float y1, float y2) {
                if (outListener != null) {
                    outListener.onRightVerticalScroll(y1, y2);
                }
            }

            @Override
            public void onLeftVerticalScroll(float y1, float y2) {
                if (outListener != null) {
                    outListener.onLeftVerticalScroll(y1, y2);
                }
            }

            @Override
            public void onHorizontalScroll(float x1, float x2) {
                if (outListener != null) {
                    outListener.onHorizontalScroll(x1, x2);
                }
            }

            @Override
            public void onSingleTap() {
                if (outListener != null) {
                    outListener.onSingleTap();
                }
            }

            @Override
            public void onDoubleTap() {
                if (outListener != null) {
                    outListener.onDoubleTap();
                }
            }

            @Override
            public void onTouchUp() {
                if (outListener != null) {
                    outListener.onTouchUp();
                }
            }
        });

    }

    /**
     * y1 and x1 are the gesture's start coordinate, and y2 and x2 its current one; onTouchUp
     * arrives only after a gesture that scrolled ends.
     */
    public interface OnVodGestureListener {

        void onRightVerticalScroll(float y1, float y2);

        void onLeftVerticalScroll(float y1, float y2);

        void onHorizontalScroll(float x1, float x2);

        void onSingleTap();

        void onDoubleTap();

        void onTouchUp();



    }


}
