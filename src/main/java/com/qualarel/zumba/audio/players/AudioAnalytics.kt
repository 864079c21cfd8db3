package com.qualarel.zumba.audio.players

import qualarel.com.zumbacommons.audio.AudioPlayer
import com.qualarel.zumba.analytics.Analytics
import javax.inject.Inject
import rx.Subscription
import rx.subscriptions.Subscriptions

class AudioAnalytics @Inject constructor(private val audioPlayer: AudioPlayer,
                                         private val analytics: Analytics) {

    /**
     * Unsubscribing the returned Subscription stops both forwards together: shuffle-mode changes
     * and repeat-mode changes reaching analytics.
     */
    fun subscibe(): Subscription =
            Subscriptions.from(audioPlayer.state.options.shuffleModeObservable
                    .subscribe({ isEnabled -> analytics.sendOnShuffleMode(isEnabled) }),
                    audioPlayer.state.options.repeatModeObservable
                            .subscribe({ mode -> analytics.sendOnRepeatMode(mode) }))

}
