/*
 * Holds an immutable playlist whose editing methods return copies, or the same instance when
 * nothing is changed. Added videos become entries with a null id and a VideoId, and mapFromDomain
 * turns each entry into a request item. The request item carries either a missingVideo or a video,
 * depending on the entry's kind. Builder makes a playlist with id 0 and null entries.
 */
package com.qualarel.zumba.api.model

import com.meldetor.shared.api.model.Video

data class SimplifiedPlaylistWithVideos(
    val id: Long,
    val image: String?,
    val name: String?,
    val entries: List<SimplifiedVideoPlaylistEntry>?
) {
    /**
     * A null entries list counts as empty, so the result holds just the new entries.
     */
    fun appendVideos(newItems: List<Video>) = copy(entries = entries.orEmpty() + newItems.map { SimplifiedVideoPlaylistEntry.newItem(it) })
    fun changeEntry(id: String, partial: SimplifiedVideoPlaylistEntry.PartialVideo): SimplifiedPlaylistWithVideos {
        // Entries with a null id never equal the non-null id, so new entries are never changed;
        // null entries stay null.
        return copy(entries = entries?.map { entry -> if (entry.id == id) entry.copy(partialVideo = partial) else entry })
    }

    /**
     * The when must cover every PartialVideo subtype, and null entries give null videos.
     */
    fun mapFromDomain(): PlaylistWithVideosRequest {
        return PlaylistWithVideosRequest(
            id = this.id,
            image = this.image,
            name = this.name,
            videos = this.entries?.map { entry ->
                when (val partialVideo = entry.partialVideo) {
                    is SimplifiedVideoPlaylistEntry.UnavailableVideoName -> PlaylistVideoIdModel(
                        id = entry.id,
                        missingVideo = MissingVideoModel(partialVideo.name)
                    )
                    is SimplifiedVideoPlaylistEntry.VideoId -> PlaylistVideoIdModel(
                        id = entry.id,
                        video = VideoIdModel(partialVideo.id)
                    )
                }
            }
        )
    }

    // Replaces the entry with the given id by the new videos, keeping entries before and after it.
    fun replaceVideoWithNewOnes(entryToReplaceId: String, newItems: List<Video>): SimplifiedPlaylistWithVideos {
        val oldList = entries.orEmpty()
        // Only the first entry with the id is replaced; indexOfFirst gives -1 when none match.
        val indexElementToReplace = oldList.indexOfFirst { it.id == entryToReplaceId }

        return if (indexElementToReplace >= 0) {
            // For example, [a, b, c] with b replaced by n1 and n2 gives [a, n1, n2, c]; an empty
            // newItems removes b.
            val newList = oldList.take(indexElementToReplace) + newItems.map { SimplifiedVideoPlaylistEntry.newItem(it) } + oldList.drop(indexElementToReplace + 1)
            copy(entries = newList)
        } else {
            // An unmatched id or null entries returns this instance unchanged.
            this
        }
    }

    class Builder {
        private var image: String? = null
        private var name: String? = null

        fun image(image: String?): Builder {
            this.image = image
            return this
        }

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        fun build(): SimplifiedPlaylistWithVideos {
            return SimplifiedPlaylistWithVideos(id = 0, image = image, name = name, entries = null)
        }
    }
}
