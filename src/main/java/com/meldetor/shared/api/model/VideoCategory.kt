/*
 * Parcelable model of a video category that Gson fills from JSON, with `num_videos` mapped to
 * `mediaCount`, holding optional child categories and videos. `writeToParcel` and
 * `Creator.createFromParcel` must handle fields in exactly the same order. Nested lists are
 * written inline, using each element's own `writeToParcel`, and are read back with that type's
 * `CREATOR`.
 */
package com.meldetor.shared.api.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class VideoCategory(
    override val id: Long,
    override val slug: String,
    override val thumbnailUrl: String?,
    override val image: String?,
    override val name: String,
    override val description: String?,
    override val type: String,
    val displayOrder: Int,
    private val childrenCategories: List<VideoChildrenCategory>?,
    val videos: List<Video>?,
    @field:SerializedName("num_videos") override val mediaCount: Int,
) : Category() {
    override val isVideoCategory: Boolean
        get() = true

    /**
     * Exposes the private child list under the base class's `ChildrenCategory` list type, which
     * works because Kotlin's `List` is covariant.
     */
    override val allChildrenCategories: List<ChildrenCategory>?
        get() = childrenCategories

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(slug)
            writeString(thumbnailUrl)
            writeString(image)
            writeString(name)
            writeString(description)
            writeString(type)
            writeInt(displayOrder)
            // A list is written as a flag (0 for null, 1 for present), then its size, then its
            // elements, so an empty list writes 1 and then 0 and reads back as empty, not null.
            if (childrenCategories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(childrenCategories.size)
                // Child records have no length prefix, so the reader must use
                // `VideoChildrenCategory.CREATOR` at this exact position.
                childrenCategories.forEach { it.writeToParcel(dest, flags) }
            }
            if (videos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(videos.size)
                videos.forEach { it.writeToParcel(dest, flags) }
            }
            // `mediaCount` comes after both variable-length lists, and the reader expects it
            // there.
            writeInt(mediaCount)
        }
    }

    class Creator : Parcelable.Creator<VideoCategory> {
        override fun createFromParcel(parcel: Parcel): VideoCategory {
            // The `!!` on `slug`, `name` and `type` throws if a null string was stored in those
            // positions, because the constructor needs non-null values.
            return VideoCategory(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<VideoChildrenCategory>(count).apply {
                        // Reading exactly `count` child records leaves the parcel positioned at
                        // the videos flag.
                        repeat(count) {
                            add(
                                VideoChildrenCategory.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<Video>(count).apply {
                        repeat(count) { add(Video.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<VideoCategory?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCategory> = Creator()
    }
}
