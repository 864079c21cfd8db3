package player.source

import server.MediaServer

/**
 * Holds its two collaborators only; it has no behaviour of its own.
 */
class ExoSourceFactory(
    val exoProvider: AudioTrackSource,
    val mediaServer: MediaServer
)
