/*
 * The setting is stored through SPUtils under KEY. The layer is a plain View tagged OVERLAY_TAG
 * and added last to a window's decor view, so it draws above the content. applyToWindow looks for
 * an existing layer by its tag, so repeated calls never stack layers or remove one twice. The
 * start callback only ever adds layers; switching off reaches open screens through setEnabled.
 */
package com.alrolia.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

/**
 * Eye protection: while it is on, a warm translucent layer lies over the screen (it takes no
 * touches). The setting is kept across starts; [apply] brings the top screen in line with it and,
 * while it is on, lays the layer over each screen started afterwards; [setEnabled] brings every
 * screen in line with it.
 */
object EyeProtector {

    private const val KEY = "eye_protector"
    private const val OVERLAY_TAG = "eye_protector_overlay"
    private const val OVERLAY_COLOR = 0x33FF8C00

    private val onStart = object : Utils.ActivityLifecycleCallbacks() {
        override fun onActivityStarted(activity: Activity) {
            // Runs on every start, including a return to a screen already shown, which the tag
            // check makes harmless.
            if (isEnabled()) applyToWindow(activity.window, true)
        }
    }

    fun isEnabled(): Boolean = SPUtils.getInstance().getBoolean(KEY, false)

    fun setEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(KEY, enabled)
        // Updates only the activities the list still tracks; a screen started later is handled by
        // onStart.
        ActivityUtils.getActivityList().forEach { applyToWindow(it.window, enabled) }
    }

    fun apply() {
        ActivityUtils.addActivityLifecycleCallbacks(onStart) // kept once, however often added
        ActivityUtils.getTopActivity()?.let { applyToWindow(it.window, isEnabled()) }
    }

    /** Lays the layer over the window, or takes it away, whatever the setting says. */
    fun applyToWindow(window: Window, enabled: Boolean) {
        val decor = window.decorView as ViewGroup
        val overlay = decor.findViewWithTag<View>(OVERLAY_TAG)
        if (enabled && overlay == null) {
            val layer = View(decor.context)
            layer.tag = OVERLAY_TAG
            layer.setBackgroundColor(OVERLAY_COLOR)
            decor.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else if (!enabled && overlay != null) {
            decor.removeView(overlay)
        }
    }
}
