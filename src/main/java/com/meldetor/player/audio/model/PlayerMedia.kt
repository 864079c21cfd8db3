/*
 * Bundles an ordered track list, the id of the starting track, a crossfade length and optional
 * container metadata behind the MediaQueue interface.
 */
package com.meldetor.player.audio.model

import player.MediaQueue

data class PlayerMedia(
    val audioTracks: List<AudioTrack>,
    val initTrackId: String,
    val crossfadeMs: Long = 0L,
    val mediaContainerMeta: MediaContainerMeta? = null,
): MediaQueue {
    /**
     * Two or more tracks count as multiple; empty and single-track lists do not.
     */
    override fun isMultipleMediaSession(): Boolean = audioTracks.size > 1

    override fun toString(): String =
        "PlayerMedia(" +
            "title=${mediaContainerMeta?.title}, " +
            "initTrackId='$initTrackId', " +
            "crossfadeMs=$crossfadeMs, " +
            "audioTracks=[${audioTracks.joinToString(",\n\t", prefix = "\n\t", postfix = "\n", transform = ::describeTrack)}]" +
            ")"

    companion object {
        /**
         * Shows the media item's runtime class name with its id and name, not the whole item.
         */
        private fun describeTrack(track: AudioTrack): CharSequence =
            "" +
                "AudioTrack(" +
                "id=${track.id}, " +
                "mediaItem=${track.mediaItem::class.simpleName}(" +
                "id=${track.mediaItem.mediaId}, " +
                "name=${track.mediaItem.name}" +
                "), " +
                "playerType=${track.playerType}, " +
                "isAccessible=${track.isAccessible}, " +
                "songOptions=${track.songOptions}" +
                ")"
    }
}
