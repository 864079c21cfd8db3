/*
 * An adapter row holding a playlist's video count and duration, compared as a value by those two
 * fields.
 */
package app.playback2

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase

class VideoPlaylistHeaderItem(
    val videosCount: Int,
    val duration: Int,
) : UnknownDurationBase() {
    /**
     * Every header matches every other header here, so whether the row changed depends only on
     * isContentSame.
     */
    override fun isSameItem(that: AdapterItem): Boolean {
        return that is VideoPlaylistHeaderItem
    }

    /**
     * Delegates to equals, which compares videosCount and duration.
     */
    override fun isContentSame(that: AdapterItem): Boolean {
        return this == that
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlaylistHeaderItem) return false
        val playlistHeaderItem: VideoPlaylistHeaderItem = other
        return this.videosCount == playlistHeaderItem.videosCount && this.duration == playlistHeaderItem.duration
    }

    /**
     * Consistent with equals. For example, videosCount 3 and duration 120 give 3 * 31 + 120 = 213.
     */
    override fun hashCode(): Int {
        var result: Int = this.videosCount
        result = result * 31 + this.duration
        return result
    }

    override fun toString(): String {
        val builder: java.lang.StringBuilder =
            StringBuilder("VideoPlaylistHeaderItem(videosCount=").append(this.videosCount).append(
                ", duration="
            )
        return builder.append(this.duration).append(")").toString()
    }
}
