/*
 * Pairs a list index with a music item for adapter use. A private blank sentinel marks an empty
 * slot without using null. empty() builds index -1 holding that sentinel, and isEmpty() accepts
 * either a negative index or the sentinel as the empty marker.
 */
package com.qualarel.zumba.shared.presenter

import android.content.Context
import com.qualarel.zumba.api.model.Artist
import com.qualarel.zumba.api.model.MusicCategory
import com.qualarel.zumba.api.model.Rhythm
import com.qualarel.zumba.shared.adapteritems.MediaAdapterItem
import com.qualarel.zumba.shared.interfaces.FilterableMedia
import com.qualarel.zumba.shared.interfaces.MusicItem

data class FilterableMediaWithIndex(
        val index: Int,
        val media: MusicItem = EmptyFilterableMedia
) : MediaAdapterItem {
    /**
     * The cast throws ClassCastException when the held MusicItem is not also a FilterableMedia.
     */
    override fun getMediaItem(): FilterableMedia =
        media as FilterableMedia

    /**
     * Either test is enough: index -1 with real media, or index 3 with the default sentinel, both
     * count as empty.
     */
    fun isEmpty(): Boolean {
        return index <= -1 || media == EmptyFilterableMedia
    }

    /**
     * isEmpty compares against this object by identity. Being private, it reaches callers only
     * through the default media argument or empty().
     */
    private object EmptyFilterableMedia : MusicItem() {
        override val id: String get() = ""
        override val image: String? get() = ""
        override fun getDisplayTitle(): String? = ""
        override fun getDisplaySubtitle(context: Context): String? = ""
        override val subtitle: String get() = ""
        override val mediaId: String get() = ""
        override fun getSpecialNotes(): String? = ""
        override val name: String get() = ""
        override val source: String get() = ""
        override val keywords: List<String>? get() = emptyList()
        override val rhythm: Rhythm? get() = null
        override val bpm: Int get() = 0
        override fun getArtist(): Artist = Artist(0, "")
        override fun getRelatedVideos(): List<Long> = emptyList()
        override fun isSpicy(): Boolean = false
        override fun isPreRelease(): Boolean = false
        override val duration: Int get() = 0
        override val durationMs: Long get() = 0
        override fun isAvailableOnThisDevice(): Boolean = false
        override fun isAccessible(): Boolean = false
        override fun getMusicId(): String = mediaId
        override fun hasSollaRo(): Boolean? = false
        override fun getMusicSource(): String = ""
        override val releaseDateInMs: Long get() = 0
        override fun getCategories(): List<MusicCategory> = emptyList()
    }

    companion object {
        fun empty(): FilterableMediaWithIndex {
            return FilterableMediaWithIndex(-1)
        }
    }

}
