/*
 * Holds at most one overlay view, added above the content and removed on hide.
 */
package com.alrolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.alrolia.view.overlay.Overlay

/**
 * A FrameLayout that can lay one overlay (loading, an error with retry) over its content; showing
 * another replaces it.
 */
class FrameOverlayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var overlayView: View? = null

    fun showOverlay(overlay: Overlay) {
        hideOverlay()
        overlayView = overlay.createView(this).also {
            // Clickable, so touches on the overlay are taken and do not reach the content below.
            it.isClickable = true
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun hideOverlay() {
        // Does nothing when no overlay shows.
        overlayView?.let { removeView(it) }
        overlayView = null
    }
}
