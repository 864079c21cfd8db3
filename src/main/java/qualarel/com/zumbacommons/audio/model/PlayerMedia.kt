/*
 * Holds the tracks to play, the starting track id, crossfade length and optional metadata.
 */
package qualarel.com.zumbacommons.audio.model

data class PlayerMedia(
    val audioTracks: List<AudioTrack>,
    val initTrackId: String,
    val crossfadeMs: Long = 0L,
    val mediaContainerMeta: MediaContainerMeta? = null
)
