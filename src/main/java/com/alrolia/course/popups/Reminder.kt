/*
 * Asks the user before playing when Wi-Fi is not connected, and remembers consent in the shared
 * mobileDataAllowed flag for the life of the process.
 */
package com.alrolia.course.popups

import android.content.Context
import com.alrolia.course.R
import com.alrolia.popups.AJZDialog
import com.blankj.utilcode.util.NetworkUtils

object Reminder {

    /**
     * Null until the user confirms. Once it is true, the dialog is skipped for every later call.
     */
    private var mobileDataAllowed: Boolean? = null

    fun checkNetworkBeforePlay(context: Context, playAction: (mobileDataAllowed: Boolean) -> Unit) {
        var wifiConnected = NetworkUtils.isWifiConnected()
        if (!wifiConnected && mobileDataAllowed != true) {
            val builder = AJZDialog.Builder(context)
            builder.setMessage(context.getString(R.string.course_live_network_msg))

            var playAlways = context.getString(R.string.course_live_sure)
            builder.setPositiveButton(playAlways) { _, _ ->
                mobileDataAllowed = true
                playAction(true)
            }
            var cancel = context.getString(R.string.course_live_cancel)
            // Only the positive button calls playAction. Cancelling leaves the flag unset.
            builder.setNegativeButton(cancel)
            builder.show()
        } else {
            // On Wi-Fi this passes false unless consent was given earlier.
            playAction(mobileDataAllowed == true)
        }
    }

}
