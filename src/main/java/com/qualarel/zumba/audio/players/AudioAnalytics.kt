package com.qualarel.zumba.audio.players

import app.player.PlayerSessionController
import com.qualarel.zumba.analytics.Analytics
import javax.inject.Inject
import rx.Subscription
import rx.subscriptions.Subscriptions

class AudioAnalytics @Inject constructor(private val audioSession: PlayerSessionController,
                                         private val analytics: Analytics) {

    /**
     * Unsubscribing the returned Subscription stops both forwards together: shuffle-mode changes
     * and repeat-mode changes reaching analytics. The player keeps them per session: the current session's.
     */
    fun subscibe(): Subscription =
            Subscriptions.from(audioSession.audioSessionManager.currentSessionId.switchMap { audioSession.audioSessionManager.audioPlayer.options.getShuffleFlow(it).map { it as Boolean } }
                    .subscribe({ isEnabled -> analytics.sendOnShuffleMode(isEnabled) }),
                    audioSession.audioSessionManager.currentSessionId.switchMap { audioSession.audioSessionManager.audioPlayer.options.getRepeatModeFlow(it).map { it as qualarel.com.zumbacommons.audio.players.RepeatMode } }
                            .subscribe({ mode -> analytics.sendOnRepeatMode(mode) }))

}
