/*
 * Defines the shared model for playable music entries: subclasses supply identity, artist, a
 * source tag, second-based timestamps and display text, and the base class derives the media id,
 * the subtitle line, millisecond values and source checks from them. Origin is found by comparing
 * the source string against fixed tags, and local music groups the Android local, iOS local and
 * iOS cloud tags.
 */
package com.qualarel.zumba.shared.interfaces

import android.os.Parcelable
import android.text.TextUtils
import com.qualarel.zumba.api.model.Artist
import com.qualarel.zumba.api.model.MusicCategory
import media.MediaItem

abstract class MusicItem : MediaItem, Parcelable {

    abstract val id: String

    abstract val artist: Artist

    abstract val source: String

    abstract val favoriteAdded: Long

    abstract val releaseDate: Long

    abstract val hasSollaRo: Boolean?

    abstract val isAccessible: Boolean

    val specialNotes: String? = null

    override fun getMediaId(): String {
        return id
    }

    open val allRelatedVideos: List<Long>?
        get() = null

    /**
     * True only when allRelatedVideos is non-null and holds at least one id; the base getter
     * returns null, so only a subclass that overrides it can make this true.
     */
    fun hasRelatedVideo(): Boolean {
        return !allRelatedVideos.isNullOrEmpty()
    }

    abstract val keywords: List<String>

    open val allCategories: List<MusicCategory>?
        get() = null

    open val isZumbaExclusive: Boolean = false

    open val isSpicy: Boolean = false

    open val isPreRelease: Boolean = false

    open val isPreRecord: Boolean = false

    open val isAvailableOnThisDevice: Boolean = false

    val isZinSong: Boolean
        get() = "zin-music" == source

    val isIOSCloudMusic: Boolean
        get() = "ios-cloud-music" == source

    val isIOSLocalMusic: Boolean
        get() = "ios-local-music" == source

    val isAppleMusic: Boolean
        get() = "apple-music" == source

    val isAndroidLocalMusic: Boolean
        get() = "android-local-music" == source

    abstract override fun getImage(): String

    /**
     * An apple-music source is not counted here, so such an item gives false.
     */
    val isLocalMusic: Boolean
        get() = isAndroidLocalMusic || isIOSLocalMusic || isIOSCloudMusic

    override fun getDisplaySubtitle(): String {
        val artist = artist.name
        val header = subtitle
        // Example: artist "A" with subtitle "Remix" gives "A | Remix"; an empty subtitle gives
        // just "A".
        return if (!TextUtils.isEmpty(header)) "$artist | $header" else artist
    }

    override fun durationMs(): Long {
        // duration is in seconds, so 215 becomes 215000; the 1000L factor widens to Long before
        // multiplying, so large Int values do not overflow.
        return duration * 1000L
    }

    open val releaseDateInMs: Long
        get() {
            // releaseDate is already Long, so 1600000000 seconds becomes 1600000000000 ms without
            // overflow.
            return releaseDate * 1000
        }

    open val favoriteAddedInMs: Long
        get() {
            return favoriteAdded * 1000
        }

    abstract override val name: String

    abstract val subtitle: String

    abstract override val duration: Int

    abstract val bpm: Int
}
