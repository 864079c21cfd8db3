/*
 * Models a leaf video category with no nested lists, parsed by Gson with num_videos mapped to
 * mediaCount and parcelled as nine fields in a fixed order. VideoCategory writes and reads each
 * child inside its own parcel stream through this writeToParcel and CREATOR. Both methods must
 * therefore consume exactly the fields they produce, or later fields in the parent stream would be
 * misread.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoChildrenCategory(
    override val id: Long,
    override val slug: String,
    override val thumbnailUrl: String?,
    override val image: String?,
    override val name: String,
    override val description: String?,
    override val type: String,
    val displayOrder: Int,
    @SerializedName("num_videos") override val mediaCount: Int
): ChildrenCategory() {

    override fun isVideoCategory(): Boolean = true

    class Creator: Parcelable.Creator<VideoChildrenCategory> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow writeToParcel's order,
         * ending with displayOrder and then mediaCount as the two readInt calls.
         */
        override fun createFromParcel(parcel: Parcel): VideoChildrenCategory = VideoChildrenCategory(
            parcel.readLong(), parcel.readString()!!, parcel.readString(),
            parcel.readString(), parcel.readString()!!, parcel.readString(),
            parcel.readString()!!, parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<VideoChildrenCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(slug)
        out.writeString(thumbnailUrl)
        out.writeString(image)
        out.writeString(name)
        out.writeString(description)
        out.writeString(type)
        out.writeInt(displayOrder)
        out.writeInt(mediaCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoChildrenCategory> = VideoChildrenCategory.Creator()
    }
}
