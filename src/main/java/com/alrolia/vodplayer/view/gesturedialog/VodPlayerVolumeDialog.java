/*
 * Volume popup that keeps the volume at gesture start and clamps the base plus a distance to the 0
 * to 100 range of its seek bar.
 */
package com.alrolia.vodplayer.view.gesturedialog;

import android.content.Context;

import com.alrolia.vodplayer.R;

public final class VodPlayerVolumeDialog extends VodPlayerGestureBaseDialog {

    private int volume;

    public VodPlayerVolumeDialog(Context context) {
        super(context);
        // No icon is set here; one appears only on the first updateProgress call.
        progressBar.setMax(100);
    }
    public int computeVolume(int distance)
    {
        int b=volume+distance;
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

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * A value of 0 shows the normal icon, and any other value shows the selected one.
     */
    public void updateProgress(int progress) {
        if (progress == 0) {
            iconView.setBackgroundResource(R.drawable.vodplayer_volume_normal);
        } else
            iconView.setBackgroundResource(R.drawable.vodplayer_volume_selected);
        progressBar.setProgress(progress);
    }
}
