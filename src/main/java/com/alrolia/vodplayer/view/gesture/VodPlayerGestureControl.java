/*
 * Feeds every touch on the given view into a GestureDetector and reports taps, double taps and
 * scrolls to one listener. The first scroll callback of a gesture picks a direction and stores it
 * in scrollOrder. Later callbacks of that gesture go to the same listener method even if the
 * finger turns. On ACTION_UP or ACTION_CANCEL after a scroll, the flag and direction are reset and
 * onTouchUp is sent, so the next gesture is classified again.
 */
package com.alrolia.vodplayer.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns raw touches on one view into tap, scroll and touch-up callbacks. Each scroll gesture is
 * locked to one direction until the finger lifts or the gesture is cancelled.
 */
class VodPlayerGestureControl {
    private View view;
    private VodPlayerGestureView.OnVodGestureListener gestureListener = null;
    private GestureDetector detector;
    /**
     * Set by every scroll callback and cleared on lift or cancel; it decides whether the lift is
     * reported as onTouchUp.
     */
    private boolean scrolling;
    //滚动顺序
    private ScrollOrder scrollOrder = ScrollOrder.IDLE;


    VodPlayerGestureControl(Context context, View view) {
        this.view = view;
        // Passing a SimpleOnGestureListener also makes it the detector's double-tap listener,
        // which is what delivers onDoubleTap and onSingleTapConfirmed.
        detector = new GestureDetector(context, new VodGestureListener());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = false;
                if (detector != null) {
                    // The touch is consumed whenever a detector exists, so the view keeps
                    // receiving the rest of the gesture whatever the detector itself returns.
                    handled = true;
                    detector.onTouchEvent(motionEvent);
                }
                if (MotionEvent.ACTION_UP == motionEvent.getAction()
                        || MotionEvent.ACTION_CANCEL == motionEvent.getAction()) {
                    if (gestureListener != null) {
                        // onTouchUp is reported only after a scroll, so plain taps lift silently.
                        // A cancelled gesture (a parent took the touches) ends as a lift does.
                        // Resetting to IDLE lets the next gesture choose its direction afresh.
                        if (scrolling
                                ) {
                            scrolling = false;
                            scrollOrder = ScrollOrder.IDLE;
                            gestureListener.onTouchUp();

                        }
                    }

                }
                return handled;
            }
        });

    }

    public void setVodGestureListener(VodPlayerGestureView.OnVodGestureListener gestureListener) {
        this.gestureListener = gestureListener;

    }

    public class VodGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * onTouch ignores the detector's return value, so returning false here does not stop
         * scroll or tap detection.
         */
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (gestureListener != null) {
                gestureListener.onDoubleTap();
            }
            return true;
        }

        /**
         * e1 is the gesture's down event and e2 the current one, so the coordinates passed on are
         * the start and current positions, not per-step deltas; distanceX and distanceY go unused.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (null == gestureListener) {
                return false;
            }
            // 标记发生了滑动，抬起时据此通知监听器
            scrolling = true;

            // Classification runs only while IDLE: horizontal is chosen only when horizontal
            // travel is strictly greater, and ties count as vertical. Vertical gestures are split
            // by start x; for example, a width of 1080 gives (1080-100)/2 = 490, so a start at
            // x=400 is left and one at x=600 is right.
            if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY()) && ScrollOrder.IDLE == scrollOrder) {
                //水平移动
                scrollOrder = ScrollOrder.HORIZONTAL;
            } else if (ScrollOrder.IDLE == scrollOrder) {
                //垂直移动
                if (e1.getX() < (view.getWidth() - 100) / 2) {
                    //起点在 (宽度-100)/2 左侧视为左侧垂直滑动
                    scrollOrder = ScrollOrder.LEFTVERTICAL;
                } else {
                    scrollOrder = ScrollOrder.RIGHTVERTICAL;
                }
            }
            if (ScrollOrder.HORIZONTAL == scrollOrder) {
                gestureListener.onHorizontalScroll(e1.getX(), e2.getX());
            } else {
                if (ScrollOrder.LEFTVERTICAL == scrollOrder) {
                    gestureListener.onLeftVerticalScroll(e1.getY(), e2.getY());
                } else if (ScrollOrder.RIGHTVERTICAL == scrollOrder) {
                    gestureListener.onRightVerticalScroll(e1.getY(), e2.getY());
                }
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (gestureListener != null) {
                gestureListener.onSingleTap();
            }
            return true;
        }
    }

    /**
     * IDLE means no direction has been chosen yet for the current gesture; each other value locks
     * the gesture to one listener method.
     */
    private enum ScrollOrder {
        IDLE, HORIZONTAL, LEFTVERTICAL, RIGHTVERTICAL,
    }
}
