package app.injection

import C2.G_2
import O6.w1_2
import P2.m_2
import V.r_2
import W5.o_2
import Y2.O_2
import Yb.s_2
import android.net.Uri
import app.listener.PlayerListener
import g3.k_2
import androidx.media3.common.MediaItem

/**
 * index 0 prepares the effect from a uri string; any other index takes the parent playback
 * position and starts the effect inside its window.
 */
class SoundEffectPlayer(
    val session: SoundEffectSession,
    val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                val effectUri = arg as String

                val logWith = with(session) {
                    "preparing sound effect with id: ${soundEffect.id} and uri: $effectUri and with startTime: ${soundEffect.startPositionMs}"
                }
                session.logger.debug(SoundEffectSession.TAG, logWith)

                val exoPlayer = session.exoPlayer
                exoPlayer.V(false)

                val uri = Uri.parse(effectUri)
                val context = session.context

                // Progressive media source for the effect uri, with a DRM session only when the item asks for one
                val dataSourceFactory = r_2(context)
                val extractorsFactory = k_2()
                val extractorsAdapter = o_2(extractorsFactory, 29)
                val lock = Any()
                val loadErrorHandlingPolicy = s_2(11)
                val mediaItem = MediaItem.d(uri)
                // Throws when the item built from the uri has no local configuration.
                val localConfiguration = mediaItem.b!!
                val drmConfiguration = localConfiguration.c
                val drmSessionManager =
                    if (drmConfiguration != null && G_2.a >= 18) {
                        synchronized(lock) {
                            var manager: m_2? = null
                            if (!drmConfiguration.equals(null)) {
                                manager = w1_2.s(drmConfiguration)
                            }
                            manager!!
                        }
                    } else {
                        m_2.n
                    }
                val mediaSource = O_2(
                    mediaItem,
                    dataSourceFactory,
                    extractorsAdapter,
                    drmSessionManager,
                    loadErrorHandlingPolicy,
                    1048576
                )

                exoPlayer.q1(mediaSource)
                exoPlayer.b()
                // Volume is copied from the parent player once, at prepare time.
                exoPlayer.R(session.parentPlayer.getVolume())

                exoPlayer.l.a(PlayerListener(session, 1))
            }

            else -> {
                val startTime = arg as Long

                val holder = session.holder
                val effectPlayer = holder.soundEffectExoPlayer
                val startPosition = holder.soundEffect.startPositionMs
                // The window runs from startPositionMs for the effect duration, end excluded:
                // start 30000 and duration 4000 cover 30000 to 33999.
                val endPosition = holder.soundEffect.startPositionMs + effectPlayer.duration

                val intRange = startPosition until endPosition

                // Start the effect once the parent playback reaches its window
                if (startTime in intRange) {
                    // Repeated position ticks inside the window act only while the effect player's
                    // q() is false and the parent player's q() is true.
                    if (!effectPlayer.q() && holder.parentPlayer.player.q()) {
                        session.exoPlayer.V(true)

                        val logWith = with(session) {
                            "playing effect with id: ${soundEffect.id} which should start in: ${soundEffect.startPositionMs} on playback: ${startTime / 1000}s"
                        }
                        session.logger.debug(SoundEffectSession.TAG, logWith)
                    }
                }
            }
        }
    }
}
