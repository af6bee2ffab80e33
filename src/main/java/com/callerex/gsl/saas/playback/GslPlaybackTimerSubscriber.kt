/*
 * Picks a playback from the playback manager and hands it to the timer with this Completable's
 * emitter as the callback, or errors when it isn't ready.
 */
package com.callerex.gsl.saas.playback

import com.callerex.gsl.manager.playback.GslPlaybackState
import com.callerex.gsl.manager.playback.IGslPlayback
import com.callerex.gsl.manager.playback.IGslPlaybackManager
import com.callerex.gsl.manager.playback.IGslPlaybackTimer
import com.callerex.gsl.saas.utils.asGslCallback
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal object GslPlaybackTimerSubscriber : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val playbackList = IGslPlaybackManager.playbackList
        // Prefers the first playback marked complete, otherwise the list's first entry; an empty
        // list gives null.
        val playback = playbackList.firstOrNull(IGslPlayback::complete) ?: playbackList.firstOrNull()
        when {
            // Only a READY playback reaches the timer.
            playback != null && playback.state == GslPlaybackState.READY -> {
                IGslPlaybackTimer.setPlayback(playback, emitter.asGslCallback())
            }
            else -> {
                // A null or non-READY playback fails the Completable.
                emitter.onError(GslSaasPlayback1V6Activity.GslPlaybackNotReady())
            }
        }
    }
}
