/*
 * Flat Parcelable model of a child video category with no nested lists. `writeToParcel` writes
 * fields in declaration order, and `Creator` reads them back in that same order.
 */
package com.meldetor.shared.api.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class VideoChildrenCategory(
    override val id: Long,
    override val slug: String,
    override val thumbnailUrl: String?,
    override val image: String?,
    override val name: String,
    override val description: String?,
    override val type: String,
    val displayOrder: Int,
    @field:SerializedName("num_videos")
    override val mediaCount: Int,
) : ChildrenCategory() {

    override val isVideoCategory: Boolean
        get() = true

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
            // `VideoCategory` reads these records back-to-back without a size prefix, so a field
            // added here must also be added at the same position in `createFromParcel`.
            writeInt(mediaCount)
        }
    }

    class Creator : Parcelable.Creator<VideoChildrenCategory> {
        override fun createFromParcel(parcel: Parcel): VideoChildrenCategory {
            // The `!!` calls throw if `slug`, `name` or `type` was stored as null.
            return VideoChildrenCategory(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<VideoChildrenCategory?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoChildrenCategory> = Creator()
    }
}
