/*
 * Brightness popup that keeps the brightness at gesture start and derives new values by adding a
 * distance and clamping to the 0 to 100 range of its seek bar. updateProgress shows the normal
 * icon at 0 and the selected icon otherwise.
 */
package com.alrolia.vodplayer.view.gesturedialog;

import android.content.Context;

import com.alrolia.vodplayer.R;

public final class VodPlayerBrightnessDialog extends VodPlayerGestureBaseDialog {

    private int brightness;

    public VodPlayerBrightnessDialog(Context context) {
        super(context);
        iconView.setBackgroundResource(R.drawable.vodplayer_brightness_normal);
        progressBar.setMax(100);
    }

    /**
     * For example, base 90 with distance 25 gives 115, clamped to 100, and distance -120 gives
     * -30, clamped to 0. The stored base is not changed.
     */
    public int computeBrightness(int distance)
    {
        int b=brightness+distance;
        if (100<b)
        {
            b=100;
        }
        else if (b<0)
        {
            b=0;
        }
        return b;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void updateProgress(int progress) {
        if (progress == 0) {
            iconView.setBackgroundResource(R.drawable.vodplayer_brightness_normal);
        } else
            iconView.setBackgroundResource(R.drawable.vodplayer_brightness_selected);
        progressBar.setProgress(progress);
    }
}
