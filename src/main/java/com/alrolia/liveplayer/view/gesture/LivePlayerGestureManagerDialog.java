/*
 * Each show call records the value a slide starts from, and each update adds the slide's running
 * delta to it, clamps the sum and shows it as a percentage with integer division. The dialogs are
 * made once and reused; hiding only dismisses them, and the next show takes a fresh start value.
 */
package com.alrolia.liveplayer.view.gesture;

import android.app.Activity;
import android.view.View;

import com.alrolia.vodplayer.view.gesturedialog.VodPlayerBrightnessDialog;
import com.alrolia.vodplayer.view.gesturedialog.VodPlayerVolumeDialog;

/**
 * The volume and brightness shown while a slide adjusts them, in the player module's dialogs (in
 * percent). A slide's changes count from the value it started at: the volume between 0 and its
 * maximum, the window brightness between 0 and 255.
 */
public class LivePlayerGestureManagerDialog {

    private final Activity activity;
    private VodPlayerVolumeDialog volumeDialog;
    private VodPlayerBrightnessDialog brightnessDialog;
    private int volume;
    private int maxVolume;
    private int brightness;

    public LivePlayerGestureManagerDialog(Activity activity) {
        this.activity = activity;
    }

    public void showVolume(View anchor, int current, int max) {
        if (volumeDialog == null) volumeDialog = new VodPlayerVolumeDialog(activity);
        // While the dialog is open, show changes nothing, so the start value stays that of the
        // first call.
        if (volumeDialog.isShowing()) return;
        volume = current;
        // At least 1 so the percentage never divides by zero; e.g. current 7 of 15 shows 700 / 15
        // = 46.
        maxVolume = Math.max(1, max);
        volumeDialog.showAtViewCenter(anchor);
        volumeDialog.updateProgress(100 * volume / maxVolume);
    }

    /** The volume the slide has reached, delta from where it started. */
    public int updateVolume(int delta) {
        // E.g. start 7, max 15: delta 5 gives 12 (shown as 80), delta -10 gives 0. Before any show
        // maxVolume is 0 and the result is 0.
        int value = Math.max(0, Math.min(maxVolume, volume + delta));
        if (volumeDialog != null) volumeDialog.updateProgress(100 * value / maxVolume);
        return value;
    }

    public void showBrightness(View anchor, int current) {
        if (brightnessDialog == null) brightnessDialog = new VodPlayerBrightnessDialog(activity);
        if (brightnessDialog.isShowing()) return;
        brightness = current;
        brightnessDialog.showAtViewCenter(anchor);
        brightnessDialog.updateProgress(100 * brightness / 255);
    }

    public int updateBrightness(int delta) {
        // E.g. start 128 shows 50; delta 200 clamps to 255, which shows 100.
        int value = Math.max(0, Math.min(255, brightness + delta));
        if (brightnessDialog != null) brightnessDialog.updateProgress(100 * value / 255);
        return value;
    }

    public void hideVolume() {
        if (volumeDialog != null) volumeDialog.dismiss();
    }

    public void hideBrightness() {
        if (brightnessDialog != null) brightnessDialog.dismiss();
    }
}
