/*
 * Owns one lazily created brightness, volume and seek popup each, built from an activity held by
 * weak reference, and drives them during a gesture. A caller shows a popup with the value at
 * gesture start, then feeds it accumulated distances through adjustBrightness or adjustVolume, or
 * positions through updateSeekPosition. It dismisses the popup when the finger lifts. Each popup
 * instance is reused across gestures once created.
 */
package com.alrolia.vodplayer.view.gesture;

import android.app.Activity;
import android.view.View;

import com.alrolia.vodplayer.view.gesturedialog.VodPlayerBrightnessDialog;
import com.alrolia.vodplayer.view.gesturedialog.VodPlayerVolumeDialog;
import com.alrolia.vodplayer.view.gesturedialog.VodplayerSeekDialog;

import java.lang.ref.WeakReference;

public class VodPlayerGestureManagerDialog {
    /**
     * Weak so the popups do not keep the activity alive; once the activity is collected, no new
     * popup can be created.
     */
    private WeakReference<Activity> activityRef;
    private VodPlayerBrightnessDialog brightnessDialog;
    private VodPlayerVolumeDialog volumeDialog;
    private VodplayerSeekDialog seekDialog;

    public VodPlayerGestureManagerDialog(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    public void showBrightnessDialog(View v, int brightness) {
        if (null == brightnessDialog) {
            if (getActivity() != null) {
                brightnessDialog = new VodPlayerBrightnessDialog(getActivity());

            }
        }
        // Only a hidden popup takes the new starting value, so repeated calls during one gesture
        // leave the base used by adjustBrightness unchanged.
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.setBrightness(brightness);
            brightnessDialog.showAtViewCenter(v);
            brightnessDialog.updateProgress(brightness);
        }
    }

    public void showVolumeDialog(View v, int volume) {
        if (null == volumeDialog) {
            if (getActivity() != null) {
                volumeDialog = new VodPlayerVolumeDialog(getActivity());

            }
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.setVolume(volume);
            volumeDialog.showAtViewCenter(v);
            volumeDialog.updateProgress(volume);
        }
    }

    public void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    public boolean isSeekDialogShowing() {
        return seekDialog != null && seekDialog.isShowing();
    }

    /**
     * distance counts from the base set at show time, not from the previous call. For example,
     * base 40 with distance 25 gives 65, and a later distance of 70 gives 100 after clamping.
     * Returns 0 if the popup was never created.
     */
    public int  adjustBrightness(int distance) {
        if (brightnessDialog != null) {
            int brightness = brightnessDialog.computeBrightness(distance);
            brightnessDialog.updateProgress(brightness);
            return brightness;
        }
        return 0;
    }

    /**
     * Same scheme as adjustBrightness, against the volume base set by showVolumeDialog.
     */
    public int adjustVolume(int distance) {
        if (volumeDialog != null) {
            int volume = volumeDialog.computeVolume(distance);
            volumeDialog.updateProgress(volume);
            return volume;
        }
        return 0;
    }

    public void dismissBrightnessDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    public void dismissSeekDialog()
    {
        if (seekDialog!=null)
        {
            seekDialog.dismiss();
        }
    }

    public void showSeekDialog(View v,long position,long duration)
    {
        // The seek bar maximum is set on each show, so it follows the video now playing.
        if (seekDialog==null)
        {
            if (getActivity() != null) {
                seekDialog = new VodplayerSeekDialog(getActivity());
            }
        }
        // Like the other show methods, a popup already on screen keeps its current maximum and
        // position.
        if (!seekDialog.isShowing())
        {
            seekDialog.setDuration(duration);
            seekDialog.showAtViewCenter(v);
            seekDialog.showPosition(position);
        }
    }

    /**
     * Updates the popup even while it is hidden, as long as it was created once.
     */
    public void updateSeekPosition(long time) {
        if (seekDialog != null) {
            seekDialog.showPosition(time);
        }
    }


}
