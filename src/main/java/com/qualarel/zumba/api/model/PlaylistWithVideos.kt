/*
 * Domain form of a playlist whose entries are each a playable video or an unavailable placeholder.
 * It produces edited copies: one with an entry removed, or a simplified form that keeps only video
 * ids and placeholder names.
 */
package com.qualarel.zumba.api.model

import com.meldetor.shared.api.model.PlaylistListable
import com.meldetor.shared.api.model.PlaylistVideo
import com.meldetor.shared.api.model.UnavailableVideo

data class PlaylistWithVideos(
    val id: Long,
    val image: String,
    val name: String,
    val videos: List<PlaylistListable>,
    val modified: Long,
    val duration: Int,
) {

    /**
     * Drops every entry with a matching id, so duplicates all go; an unknown id returns an equal
     * copy.
     */
    fun deleteVideo(entryToDeleteId: String): PlaylistWithVideos {
        val videos = this.videos.filter { it.id != entryToDeleteId }
        return copy(videos = videos)
    }

    fun mapToSimplifiedPlaylist() =
        SimplifiedPlaylistWithVideos(
            id = id,
            image = image,
            name = name,
            entries = videos.map {
                SimplifiedVideoPlaylistEntry(
                    id = it.id,
                    partialVideo = when (it) {
                        is PlaylistVideo ->
                            SimplifiedVideoPlaylistEntry.VideoId(it.video.id)

                        else ->
                            SimplifiedVideoPlaylistEntry.UnavailableVideoName(
                                (it as UnavailableVideo).name,
                            )
                    },
                )
            },
        )

    fun switchToggleableVideo(entryId: String): SimplifiedPlaylistWithVideos {
        // Throws if no entry has this id, if the entry is not a PlaylistVideo, or if its video has
        // no toggleVideo; otherwise that entry's simplified form points at the toggle's id.
        val video = videos.first { it.id == entryId } as PlaylistVideo
        return mapToSimplifiedPlaylist()
            .changeEntry(
                id = entryId,
                partial = SimplifiedVideoPlaylistEntry.VideoId(video.video.toggleVideo!!.id),
            )
    }
}
