/*
 * Wraps a Video with an optional id; newItem leaves the id null.
 */
package com.meldetor.shared.api.model

data class PlaylistVideo(override val id: String?, val video: Video) : PlaylistListable {
    companion object {
        fun newItem(video: Video) = PlaylistVideo(null, video)
    }
}
