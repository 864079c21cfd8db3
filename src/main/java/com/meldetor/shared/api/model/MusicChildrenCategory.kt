/*
 * Models a child music category with no nested lists, flattened into nine consecutive Parcel
 * values. MusicCategory writes each child with writeToParcel and reads it back through CREATOR, so
 * this layout sits inside the parent's parcel. Any added field must be written and read at the
 * same position here, or every value after it in the parent will be misread.
 */
package com.meldetor.shared.api.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MusicChildrenCategory(
    override val id: Long,
    override val slug: String,
    override val thumbnailUrl: String?,
    override val image: String?,
    override val name: String,
    override val description: String?,
    override val type: String,
    val displayOrder: Int,
    @SerializedName("num_music")
    override val mediaCount: Int,
) : ChildrenCategory() {

    override val isVideoCategory: Boolean
        get() = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(slug)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeInt(displayOrder)
        parcel.writeInt(mediaCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MusicChildrenCategory> {
        override fun createFromParcel(parcel: Parcel): MusicChildrenCategory {
            // Kotlin evaluates arguments left to right, so the reads follow the write order;
            // reordering these arguments would shift every field.
            return MusicChildrenCategory(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<MusicChildrenCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicChildrenCategory> = Creator()
    }
}
