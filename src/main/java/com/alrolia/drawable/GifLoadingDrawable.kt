/*
 * Shows the looping loading GIF centred and scaled in whatever canvas it draws on. It registers
 * itself as its own Transform, so onDraw places each decoded frame. Reporting -1 as its intrinsic
 * size lets containers size it freely, while the minimum size still gives the GIF's real size.
 */
package com.alrolia.drawable

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import com.alrolia.framework.R
import com.blankj.utilcode.util.Utils
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.transforms.Transform

class GifLoadingDrawable(scale: Float = 1F) : GifDrawable(Utils.getApp().resources, R.drawable.loading), Transform {
    private val matrix = Matrix()
    private var scaleX = scale
    private var scaleY = scale

    init {
        setTransform(this)
        // Loop count 0xffff is 65535 repetitions.
        setLoopCount(0xffff)
    }

    @SuppressLint("CanvasSize")
    override fun onDraw(canvas: Canvas, paint: Paint, buffer: Bitmap) {
        matrix.reset()
        // The frame is centred first and then scaled about the canvas centre. For example, with a
        // 200x200 canvas, a 50x50 frame and scale 2, it shifts by 75,75 and then spans 50 to 150.
        matrix.postTranslate(canvas.width / 2F - buffer.width / 2F, canvas.height / 2F - buffer.height / 2F)
        matrix.postScale(scaleX, scaleY, canvas.width / 2F, canvas.height / 2F)
        canvas.drawBitmap(buffer, matrix, paint)
    }

    /**
     * super returns the GIF's real height, whereas this class's own override returns -1; max keeps
     * the result at 0 or more.
     */
    override fun getMinimumHeight(): Int {
        return Math.max(0, super.getIntrinsicHeight())
    }

    override fun getMinimumWidth(): Int {
        return Math.max(0, super.getIntrinsicWidth())
    }

    override fun getIntrinsicHeight(): Int {
        return -1
    }

    override fun getIntrinsicWidth(): Int {
        return -1
    }

    /**
     * 只允许固定大小的绘制
     * FIXED SIZE DRAWABLE
     */
    override fun onBoundsChange(bounds: Rect) {}
}
