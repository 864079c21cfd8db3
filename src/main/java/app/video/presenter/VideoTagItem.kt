/*
 * Wraps a video with its tag adapter items and observer for the adapter's diffing. Two items count
 * as the same item when their videos share a mediaId, and as having the same content when their
 * videos are equal.
 */
package app.video.presenter

import app.duration.UnknownDurationBase
import com.meldetor.shared.api.model.Video
import managers.adapter.AdapterItem
import tagging.VideoTagObserver
import java.util.Objects
import java.util.Arrays

/** Equality and hash code only consider [video]. */
class VideoTagItem(val video: Video, val tagAdapterItems: ArrayList<AdapterItem>, val observer: VideoTagObserver) : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem): Boolean {
        return item is VideoTagItem && video.mediaId == item.video.mediaId
    }

    override fun isContentSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoTagItem) {
            return false
        }
        // tagAdapterItems and observer are ignored, so a changed tag list alone does not count as
        // changed content.
        return Objects.equals(video, other.video)
    }

    override fun hashCode(): Int {
        // Hashes a one-element array holding only video, matching what equals compares.
        return Arrays.hashCode(arrayOf<Any?>(video))
    }
}
