/*
 * A concrete tick seek bar that forwards the base class's progress, drag and tick-click hooks to
 * two optional listeners set from outside. Each override calls the base version first and then the
 * listener, if one is set.
 */
package com.alrolia.vodplayer.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;

public class VodPlayerTickSeekBar extends VodPlayerAbsTickSeekBar {
    // 进度变化回调
    private OnTickMarkSeekBarChangeListener changeListener = null;
    private OnTickMarkSeekBarClickListener clickListener = null;


    public VodPlayerTickSeekBar(Context context) {
        this(context, null);
    }

    public VodPlayerTickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodPlayerTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VodPlayerTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Fires on every stored progress, from setProgress and from each drag move, even when the
     * value is unchanged. No listener can exist yet while the base constructor applies attributes,
     * so those initial values go unreported.
     */
    @Override
    protected synchronized void onProgressChanged(int progress, boolean fromUser) {
        super.onProgressChanged(progress, fromUser);
        if (changeListener != null) {
            changeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    /**
     * Runs when a press lands on the thumb, before any move.
     */
    @Override
    protected void onStartTracking() {
        super.onStartTracking();
        if (changeListener != null) {
            changeListener.onStartTrackingTouch(this);
        }
    }


    /**
     * Runs on release or cancel, and only if a drag was being tracked.
     */
    @Override
    protected void onStopTracking() {
        super.onStopTracking();
        if (changeListener != null) {
            changeListener.onStopTrackingTouch(this);
        }
    }

    @Override
    protected void onTickMarkClick(int index) {
        super.onTickMarkClick(index);
        // The index is checked against the list before reading it. The listener gets the point
        // itself, whose getIndex is its own stored index and not its list position.
        if (index >= 0 && tickMarkPoints.size() > index && clickListener != null) {
            clickListener.onTickMarkClick(this, tickMarkPoints.get(index));
        }
    }

    /**
     * 外部设置进度改变得监听
     */
    public void setOutOnTickMarkSeekBarChangeListener(OnTickMarkSeekBarChangeListener changeListener) {
        // Passing null removes the listener, silencing these events.
        this.changeListener = changeListener;
    }

    public void setOutOnTickMarkSeekBarClickListener(OnTickMarkSeekBarClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * A callback that notifies clients when the progress level has been
     * changed, either by a touch gesture or programmatically.
     */
    public interface OnTickMarkSeekBarChangeListener {
        /**
         * Notification that the progress level has changed. The fromUser
         * parameter tells user-initiated changes from programmatic ones.
         */
        void onProgressChanged(VodPlayerTickSeekBar seekBar, int progress, boolean fromUser);

        /**
         * Notification that the user has started a touch gesture.
         */
        void onStartTrackingTouch(VodPlayerTickSeekBar seekBar);

        /**
         * Notification that the user has finished a touch gesture.
         */
        void onStopTrackingTouch(VodPlayerTickSeekBar seekBar);
    }

    public interface OnTickMarkSeekBarClickListener{
        void onTickMarkClick(VodPlayerTickSeekBar seekBar , VodPlayerAbsTickSeekBar.TickMarkPoint tickMarkPoint);
    }
}
