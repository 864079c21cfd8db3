package com.qualarel.zumba.shared.presenter

import android.content.Context
import com.qualarel.zumba.api.model.Artist
import com.qualarel.zumba.api.model.MusicCategory
import com.qualarel.zumba.api.model.Rhythm
import com.qualarel.zumba.shared.adapteritems.MediaAdapterItem
import com.qualarel.zumba.shared.interfaces.FilterableMedia
import com.qualarel.zumba.shared.interfaces.MusicItem

/**
 * Pairs a media item with its index. Index -1 or the placeholder means no item.
 */
data class FilterableMediaWithIndex(
        val index: Int,
        val media: MusicItem = EmptyFilterableMedia
) : MediaAdapterItem {
    /**
     * The cast throws if media is not a FilterableMedia.
     */
    override val mediaItem: FilterableMedia
        get() = media as FilterableMedia

    fun isEmpty(): Boolean {
        // Any negative index counts as empty, and so does the placeholder even with a valid index.
        return index <= -1 || media == EmptyFilterableMedia
    }

    /**
     * Returns blanks, zeros and false. Rhythm is its only null value.
     */
    private object EmptyFilterableMedia : MusicItem() {
        override fun getId(): String = ""
        override fun getImage(): String? = ""
        override fun getDisplayTitle(): String? = ""
        override fun getDisplaySubtitle(context: Context): String? = ""
        override fun getSubtitle(): String = ""
        override fun getMediaId(): String = ""
        override fun getSpecialNotes(): String? = ""
        override fun getName(): String = ""
        override fun getSource(): String = ""
        override fun getKeywords(): List<String>? = emptyList()
        override fun getRhythm(): Rhythm? = null
        override fun getBpm(): Int = 0
        override fun getArtist(): Artist = Artist(0, "")
        override fun getRelatedVideos(): List<Long> = emptyList()
        override fun isSpicy(): Boolean = false
        override fun isPreRelease(): Boolean = false
        override fun getDuration(): Int = 0
        override fun getDurationMs(): Long = 0
        override fun isAvailableOnThisDevice(): Boolean = false
        override fun isAccessible(): Boolean = false
        /**
         * Mirrors mediaId, so it is also empty.
         */
        override fun getMusicId(): String = mediaId
        override fun hasSollaRo(): Boolean? = false
        override fun getMusicSource(): String = ""
        override fun getReleaseDateInMs(): Long = 0
        override fun getCategories(): List<MusicCategory> = emptyList()
    }

    companion object {
        fun empty(): FilterableMediaWithIndex {
            // Index -1 with the placeholder, so isEmpty() is true.
            return FilterableMediaWithIndex(-1)
        }
    }

}
