/*
 * Pairs an AudioTrackSource with a LocalMediaServer and declares no methods.
 */
package player.source

import app.player.LocalMediaServer

class ExoSourceFactory(
    val exoProvider: AudioTrackSource,
    val mediaServer: LocalMediaServer
)
