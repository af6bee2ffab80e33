package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import pl.droidsonroids.gif.transforms.Transform;

/**
 * Stand-in for android-gif-drawable's GifDrawable (the library is served, but its GIF decoder is
 * native code a JVM can't load): the GIF resource decoded by the framework's decoder, which gives its
 * first frame, drawn as is or through the transform.
 */
public class GifDrawable extends Drawable {

    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Transform transform;
    private int loopCount;

    public GifDrawable(Resources res, int id) {
        // Unlike the library's constructor, this one declares no IOException and decodes only the
        // first frame, through BitmapFactory.
        frame = BitmapFactory.decodeResource(res, id);
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    /** How often the animation repeats (0: for ever); a single frame shows the same each time. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public void draw(Canvas canvas) {
        if (transform != null) {
            transform.onDraw(canvas, paint, frame);
        } else {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (transform != null) {
            transform.onBoundsChange(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
