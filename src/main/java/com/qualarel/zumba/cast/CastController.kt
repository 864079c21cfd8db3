/*
 * Sends play, pause and seek commands to the cast receiver, doing nothing unless media is loaded
 * in the current session.
 */
package com.qualarel.zumba.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import javax.inject.Inject

class CastController @Inject constructor(
        private val googleCast: GoogleCast
){
    fun playOrPause() = callIfMediaLoaded {
        if (it.isPlaying) {
            it.pause()
        } else {
            it.play()
        }
    }

    fun play() = callIfMediaLoaded {
        if (googleCast.isPlaying.not()) {
            it.play()
        }
    }

    fun pause() = callIfMediaLoaded {
        if (googleCast.isPlaying) {
            it.pause()
        }
    }

    fun setSeekTo(positionMs: Long) = callIfMediaLoaded {
        it.seek(positionMs)
    }

    /**
     * When areMediaLoaded returns false, the command is silently dropped; otherwise
     * remoteMediaClient must be non-null, or the assertion throws.
     */
    private fun callIfMediaLoaded(block: (RemoteMediaClient) -> Unit) {
        if (googleCast.areMediaLoaded()) {
            block(googleCast.remoteMediaClient()!!)
        }
    }

}
