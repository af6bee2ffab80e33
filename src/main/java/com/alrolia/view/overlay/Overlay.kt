/*
 * Overlays for FrameOverlayLayout. Each builds a fresh full view on every createView call, using
 * the parent only for its context, so one overlay can be shown more than once. Both fill with
 * white to hide the content beneath.
 */
package com.alrolia.view.overlay

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** What a FrameOverlayLayout lays over its content. */
abstract class Overlay {
    abstract fun createView(parent: ViewGroup): View
}

/** A spinner while the content loads. */
class LoadingOverlay : Overlay() {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        addView(ProgressBar(context))
    }
}

/** Why the content failed to load, and a button that tries again. */
class ThrowableOverlay(private val throwable: Throwable, private val retry: () -> Unit) : Overlay() {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        addView(TextView(context).apply {
            // A null or empty message falls back to the built-in failure text.
            text = throwable.message?.takeIf { it.isNotEmpty() } ?: "加载失败"
            setTextColor(0xFF666666.toInt())
        })
        addView(TextView(context).apply {
            text = "重试"
            setTextColor(0xFFFF3200.toInt())
            setPadding(48, 24, 48, 24)
            // Runs retry on every click; the click itself leaves the overlay in place.
            setOnClickListener { retry() }
        })
    }
}
