package com.qualarel.zumba.api.model

data class PlaylistVideo(
    val id: String?,
    val video: Video,
    private val accessible: Boolean?// if null so we don't know what access is so we take it as ok
) {

    val isAccessible
        get() = accessible == null || accessible

    companion object {
        /**
         * A new entry has no id yet and counts as accessible.
         */
        fun newItem(video: Video) = PlaylistVideo(null, video, true)
    }
}
