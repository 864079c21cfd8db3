/*
 * Carries one video record and adapts it to the media interface it implements, converting stored
 * seconds to milliseconds and the toggle type string to an enum in derived getters. It is also
 * written to and rebuilt from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must stay in lock-step: each nullable object or float is preceded by an
 * int flag (0 for null, 1 for present), and each list by its size. Adding, removing or reordering
 * a field on one side only shifts every later read.
 */
package com.meldetor.shared.api.model

import media.ZinMedia
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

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
    val userRating: Float?,
    val canToggleVideo: Boolean,
    val firstBeat: Long,
    val toggleVideo: ToggleVideo?,
    private val toggleType: String?
) : ZinMedia, Parcelable {
    /**
     * favoriteAdded and releaseDate hold seconds, so a value of 1_700 becomes 1_700_000 ms here.
     */
    override val favoriteAddedInMs: Long get() = favoriteAdded * 1000
    override val releaseDateInMs: Long get() = releaseDate * 1000
    /**
     * Only the exact strings "1 on 1" and "Live Class" match, so any other spelling or a null
     * toggleType gives null.
     */
    val toggleVideoType get() = when (toggleType) {
        "1 on 1" -> ToggleVideoType.ONE_ON_ONE
        "Live Class" -> ToggleVideoType.LIVE_CLASS
        else -> null
    }
    /**
     * The 1000L literal widens duration to Long before multiplying, so large Int durations cannot
     * overflow Int, and 90 seconds gives 90_000.
     */
    override fun durationMs(): Long {
        return duration * 1000L
    }
    override val mediaId get() = id.toString()
    override val displaySubtitle get() = name
    override val source: String? get() = null
    override val image: String? get() = thumbnailUrl
    /**
     * Prefers the asset's mpd URL and uses m3u8 only when mpd is null. The result is null if
     * getVideoAsset returns null or both URLs are null.
     */
    override val videoUrl: String? get() = getVideoAsset()?.let { it.mpd ?: it.m3u8 }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(duration)
        parcel.writeInt(bpm)
        parcel.writeString(name)
        parcel.writeStringList(keywords)
        parcel.writeLong(releaseDate)
        parcel.writeLong(favoriteAdded)
        // Writes a presence flag first, and the Rhythm body only when it is non-null, so the
        // reader can tell whether a body follows.
        rhythm.let { if (it == null) parcel.writeInt(0) else parcel.writeInt(1); it?.writeToParcel(parcel,flags)}
        parcel.writeString(thumbnailUrl)
        // The count goes before the elements so createFromParcel knows how many times to call
        // VideoCategory.CREATOR.
        parcel.writeInt(categories.size)
        categories.forEach {it.writeToParcel(parcel, flags)}
        parcel.writeString(choreoNotes)
        relatedMusic.let { if (it == null) parcel.writeInt(0) else parcel.writeInt(1) ; it?.writeToParcel(parcel,flags)}
        parcel.writeInt(if (isSpicy) 1 else 0)
        parcel.writeInt(if (isZumbaExclusive) 1 else 0)
        parcel.writeInt(if (isPreRelease) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(assets.size)
        assets.forEach {it.writeToParcel(parcel, flags) }
        // A null rating writes only the 0 flag, while 4.5f writes 1 and then 4.5f.
        rating.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(it)}}
        userRating.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(it)}}
        parcel.writeInt(if (canToggleVideo) 1 else 0)
        parcel.writeLong(firstBeat)
        // Unlike the other flags, the else branch is braced, so the body is written only when the
        // flag is 1.
        toggleVideo.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); it.writeToParcel(parcel, flags)}}
        parcel.writeString(toggleType)
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        /**
         * name and description are read with !!, so a parcel holding null there throws
         * NullPointerException. Both lists come back as mutable lists.
         */
        override fun createFromParcel(parcel: Parcel): Video {
            // Fields are read in the same order writeToParcel writes them
            return Video(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt().let { if(it == 0) null else Rhythm.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                mutableListOf<VideoCategory>().apply { repeat(parcel.readInt()) {add(VideoCategory.CREATOR.createFromParcel(parcel))} },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ZinMusic.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                mutableListOf<Asset>().apply { repeat(parcel.readInt()) {add(parcelableCreator<Asset>().createFromParcel(parcel))} },
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt().let { if (it == 0) null else ToggleVideo.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

}
