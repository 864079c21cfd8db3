/*
 * Video holds one catalog video's metadata and exposes it to playback code through the Playable
 * overrides, which derive the media id, the stream URL and millisecond timestamps. It also
 * implements Parcelable by hand: writeToParcel and Creator.createFromParcel must handle the fields
 * in exactly the same order. Each nullable field is preceded by an int flag, 0 for absent and 1
 * for present, and each list is preceded by its size.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import rq.Playable

data class Video(
    val id: Long,
    override val duration: Int,
    override val bpm: Int,
    override val name: String,
    override val keywords: List<String>?,
    val releaseDate: Long,
    val favoriteAdded: Long,
    override val rhythm: Rhythm?,
    override val thumbnailUrl: String?,
    val categories: List<VideoCategory>,
    val choreoNotes: String?,
    val relatedMusic: ZinMusic?,
    val isSpicy: Boolean,
    val isZumbaExclusive: Boolean,
    val isPreRelease: Boolean,
    val description: String,
    val assets: List<Asset>,
    val rating: Float?,
    val userRating: Float?
) : Parcelable, Playable, java.io.Serializable {
    /**
     * Uses the asset from getVideoAsset and prefers its mpd URL, falling back to m3u8; the result
     * is null if there is no asset or both URLs are null.
     */
    override val videoUrl: String? get() = getVideoAsset()?.run {
        mpd ?: m3u8
    }

    override val mediaId: String get() = id.toString()
    override val source: String? get() = null
    override val image: String? get() = thumbnailUrl
    override val displaySubtitle: String get() = name
    /**
     * The 1000L literal keeps the multiplication in Long, so a duration of 90 gives 90000.
     */
    override fun durationMs(): Long = duration * 1000L

    /**
     * Multiplying the Long by 1000 converts the stored value to milliseconds, so 1700 becomes
     * 1700000.
     */
    override val favoriteAddedInMs: Long get() = favoriteAdded * 1000
    override val releaseDateInMs: Long get() = releaseDate * 1000

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(duration)
        out.writeInt(bpm)
        out.writeString(name)
        out.writeStringList(keywords)
        out.writeLong(releaseDate)
        out.writeLong(favoriteAdded)
        // Only a present rhythm is written after the flag, which is why the reader checks the flag
        // before calling Rhythm.CREATOR.
        if (rhythm == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rhythm.writeToParcel(out, flags)
        }
        out.writeString(thumbnailUrl)
        out.writeInt(categories.size)
        // The count written just before lets the reader know how many categories to read back.
        categories.forEach { out.writeSerializable(it) }
        out.writeString(choreoNotes)
        if (relatedMusic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeSerializable(relatedMusic)
        }
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        out.writeInt(if (isSpicy) 1 else 0)
        out.writeInt(if (isZumbaExclusive) 1 else 0)
        out.writeInt(if (isPreRelease) 1 else 0)
        out.writeString(description)
        out.writeInt(assets.size)
        assets.forEach { it.writeToParcel(out, flags) }
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(rating)
        }
        if (userRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(userRating)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }

    class Creator : Parcelable.Creator<Video> {
        /**
         * Reads each value in the order writeToParcel wrote it; any change to one method must be
         * mirrored in the other, or later fields are read from the wrong offsets.
         */
        override fun createFromParcel(parcel: Parcel) = Video(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readLong(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null else Rhythm.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            ArrayList<VideoCategory>().apply { repeat(parcel.readInt()) { add(parcel.readSerializable() as VideoCategory) } },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readSerializable() as ZinMusic,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            ArrayList<Asset>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Asset>().createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<Video>(size)
    }
}
