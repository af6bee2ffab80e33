/*
 * Small helpers for converting sizes and for waiting until a view has been laid out.
 */
package com.alrolia.extensions

import android.content.res.Resources
import android.view.View

/** This many density-independent pixels in pixels. */
val Int.dp: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)

/**
 * Passes pixel values straight to View.setPadding.
 */
fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    view.setPadding(left, top, right, bottom)
}

/** Runs the block with the view once it has been laid out: now, or after its next layout. */
fun View.afterLayout(block: (View) -> Unit) {
    // A view that is laid out but has a layout pending would report stale sizes, so it waits as
    // well.
    if (isLaidOut && !isLayoutRequested) {
        block(this)
        return
    }
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            // Removed before the block runs, so the block runs once, and a layout the block itself
            // triggers does not call it again.
            v.removeOnLayoutChangeListener(this)
            block(v)
        }
    })
}
