/*
 * Holds one music entry with its artist, optional rhythm, categories and ratings, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the fields into a Parcel in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order to rebuild the
 * object, so the two methods must change together. Each nullable field except keywords and image
 * is preceded by an int flag, 0 for null and 1 for present, and lists carry their size before
 * their elements. The hand-written equals, hashCode and toString cover all seventeen constructor
 * properties.
 */
package com.meldetor.shared.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.meldetor.shared.interfaces.MusicItem

data class ZinMusic(
    override val id: String,
    override val name: String,
    override val source: String,
    override val subtitle: String,
    override val duration: Int,
    override val bpm: Int,
    override val keywords: List<String>?,
    override val image: String?,
    override val artist: Artist,
    override val releaseDate: Long,
    override val favoriteAdded: Long,
    override val hasSollaRo: Boolean?,
    val rhythm: Rhythm?,
    val relatedVideos: List<Long>?,
    val categories: List<MusicCategory>,
    val rating: Float?,
    val userRating: Float?
) : MusicItem(), Parcelable {

    override val allCategories: List<MusicCategory>
        get() = categories

    override val allRelatedVideos: List<Long>?
        get() = relatedVideos

    /**
     * Every instance reports itself accessible and available on this device, whatever its fields
     * hold.
     */
    override val isAccessible: Boolean
        get() = true

    override val isAvailableOnThisDevice: Boolean
        get() = true

    /**
     * The write order here is a contract with createFromParcel below; adding, removing or
     * reordering a write without mirroring it there makes every later read take the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(source)
        dest.writeString(subtitle)
        dest.writeInt(duration)
        dest.writeInt(bpm)
        // writeStringList records a null list itself and createStringArrayList turns it back into
        // null, so no flag int precedes keywords.
        dest.writeStringList(keywords)
        dest.writeString(image)
        // The artist writes its fields inline with no presence flag, so the reader must consume
        // exactly what this call writes.
        artist.writeToParcel(dest, flags)
        dest.writeLong(releaseDate)
        dest.writeLong(favoriteAdded)
        // A nullable Boolean becomes one or two ints: null writes 0, true writes 1 then 1, false
        // writes 1 then 0.
        if (hasSollaRo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasSollaRo) 1 else 0)
        }
        if (rhythm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rhythm.writeToParcel(dest, flags)
        }
        // For relatedVideos [5, 7] this writes 1, then the size 2, then the longs 5 and 7; an
        // empty list writes 1 and 0, which reads back as an empty list rather than null.
        if (relatedVideos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relatedVideos.size)
            relatedVideos.forEach { dest.writeLong(it) }
        }

        // categories is non-null, so only its size precedes the elements, with no presence flag.
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }

        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(rating)
        }

        if (userRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(userRating)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the seventeen properties one by one and returns false at the first mismatch; lists
     * and nested objects are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZinMusic) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (source != other.source) return false
        if (subtitle != other.subtitle) return false
        if (duration != other.duration) return false
        if (bpm != other.bpm) return false
        if (keywords != other.keywords) return false
        if (image != other.image) return false
        if (artist != other.artist) return false
        if (releaseDate != other.releaseDate) return false
        if (favoriteAdded != other.favoriteAdded) return false
        if (hasSollaRo != other.hasSollaRo) return false
        if (rhythm != other.rhythm) return false
        if (relatedVideos != other.relatedVideos) return false
        if (categories != other.categories) return false
        if (rating != other.rating) return false
        if (userRating != other.userRating) return false

        return true
    }

    /**
     * Folds each property into the result with multiplier 31, in the same order equals checks
     * them, with a null property adding 0, so objects equal under equals get equal hashes; Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + duration
        result = 31 * result + bpm
        result = 31 * result + (keywords?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + artist.hashCode()
        result = 31 * result + releaseDate.hashCode()
        result = 31 * result + favoriteAdded.hashCode()
        result = 31 * result + (hasSollaRo?.hashCode() ?: 0)
        result = 31 * result + (rhythm?.hashCode() ?: 0)
        result = 31 * result + (relatedVideos?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (userRating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZinMusic(id=$id, name=$name, source=$source, subtitle=$subtitle, duration=$duration, bpm=$bpm, keywords=$keywords, image=$image, artist=$artist, releaseDate=$releaseDate, favoriteAdded=$favoriteAdded, hasSollaRo=$hasSollaRo, rhythm=$rhythm, relatedVideos=$relatedVideos, categories=$categories, rating=$rating, userRating=$userRating)"
    }

    companion object CREATOR : Parcelable.Creator<ZinMusic> {
        override fun createFromParcel(parcel: Parcel): ZinMusic {
            // Kotlin evaluates constructor arguments left to right, so the reads below run in the
            // order the writes were made; the !! on the first four strings throws if the parcel
            // holds null there.
            return ZinMusic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcelableCreator<Artist>().createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Rhythm.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<Long>().apply {
                    // The count read first sets how many longs follow, matching the size written
                    // before them.
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                },
                MutableList(parcel.readInt()) { MusicCategory.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        /**
         * Allocates a typed array for the framework; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ZinMusic?> {
            return arrayOfNulls(size)
        }
    }
}
