/*
 * Holds one child music category decoded by Gson, with mediaCount taken from num_music, and makes
 * it Parcelable. writeToParcel and CREATOR share one flat field order with no nested data.
 * MusicCategory calls both inline for each child, so the child records sit back to back in the
 * parent's parcel.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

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
    override val mediaCount: Int
) : ChildrenCategory(), Parcelable {
    override val isVideoCategory = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicChildrenCategory> = object : Parcelable.Creator<MusicChildrenCategory> {
            // Field order must mirror writeToParcel; a mismatch shifts every later read, including
            // the reads of following siblings in a parent parcel.
            override fun createFromParcel(parcel: Parcel) = MusicChildrenCategory(
                id = parcel.readLong(),
                slug = parcel.readString()!!,
                thumbnailUrl = parcel.readString(),
                image = parcel.readString(),
                name = parcel.readString()!!,
                description = parcel.readString(),
                type = parcel.readString()!!,
                displayOrder = parcel.readInt(),
                mediaCount = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MusicChildrenCategory>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(id)
        writeString(slug)
        writeString(thumbnailUrl)
        writeString(image)
        writeString(name)
        writeString(description)
        writeString(type)
        writeInt(displayOrder)
        // mediaCount is written last, after displayOrder, as the read side expects.
        writeInt(mediaCount)
    }
}
