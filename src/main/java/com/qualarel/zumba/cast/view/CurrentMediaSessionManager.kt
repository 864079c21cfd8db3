package com.qualarel.zumba.cast.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity

import com.qualarel.zumba.session.MediaSessionHolder


/**
 * Observes the lifecycle of the given mediaActivity. When it is created, the holder's current session is set to
 * the audio or video session that matches the activity. When it is destroyed, the current session is cleared.
 */
class CurrentMediaSessionManager(
    @JvmField
    val mediaSessionHolder: MediaSessionHolder,
    @JvmField
    val mediaActivity: LifecycleOwner,
) : DefaultLifecycleObserver {
    class SessionHolderBox(
        @JvmField
        val mediaSessionHolder: MediaSessionHolder,
    )

    init {
        /**
         * Registers itself in the constructor, so callers get onCreate and onDestroy for the
         * activity without adding the observer.
         */
        mediaActivity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Any other activity type leaves the current session unchanged.
        when (mediaActivity) {
            is AudioPlayerActivity -> mediaSessionHolder.currentSession = mediaSessionHolder.audioSession
            is VideoPlayerActivity -> mediaSessionHolder.currentSession = mediaSessionHolder.videoSession
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cleared on every destroy, even when onCreate set nothing for this activity.
        mediaSessionHolder.currentSession = null
    }
}
