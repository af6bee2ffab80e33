/*
 * End-of-video panel: show lays a translucent layer with two buttons over the parent, and a click
 * takes the layer off before running the matching action.
 */
package com.alrolia.video.widget

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Offered over a video that has played to its end: play it again, or go on to the next one. Either
 * choice takes the offer away.
 */
class VideoCompleteWidget(private val parent: FrameLayout) {

    private var onReplayClick: () -> Unit = {}
    private var onNextClick: () -> Unit = {}

    private val view: LinearLayout = LinearLayout(parent.context).apply {
        gravity = Gravity.CENTER
        setBackgroundColor(0xCC000000.toInt())
        // The lambdas read the action fields at click time, so setters called after construction
        // take effect.
        addView(button("重新播放") { onReplayClick() })
        addView(button("下一个") { onNextClick() })
    }

    private fun button(text: String, action: () -> Unit): TextView = TextView(parent.context).also {
        it.text = text
        it.setTextColor(Color.WHITE)
        it.setPadding(48, 24, 48, 24)
        it.setOnClickListener {
            // Removed first, so an action that calls show again can re-add it; calling show while
            // the panel is still shown would make addView throw.
            parent.removeView(view)
            action()
        }
    }

    fun setOnReplayClick(action: () -> Unit) {
        onReplayClick = action
    }

    fun setOnNextClick(action: () -> Unit) {
        onNextClick = action
    }

    fun show() {
        parent.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
}
