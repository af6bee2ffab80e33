package pl.droidsonroids.gif.transforms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stand-in for android-gif-drawable's Transform (the library is served, but its GIF decoder is native
 * code a JVM can't load): draws a frame in place of the drawable.
 */
public interface Transform {
    void onBoundsChange(Rect bounds);

    void onDraw(Canvas canvas, Paint paint, Bitmap buffer);
}
