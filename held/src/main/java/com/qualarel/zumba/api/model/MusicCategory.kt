/*
 * Holds one music category as decoded by Gson, with mediaCount taken from the num_music key, and
 * lets it pass between Android components as a Parcelable. writeToParcel emits the scalar fields
 * in a fixed order, then each nested list as a presence flag, a size and its elements. CREATOR
 * reads that same sequence back, handing each element to MusicChildrenCategory.CREATOR or
 * ZinMusic.CREATOR. Any change to the field order must be made on both sides.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MusicCategory(
    override val id: Long,
    override val slug: String,
    override val thumbnailUrl: String?,
    override val image: String?,
    override val name: String,
    override val description: String?,
    override val type: String,
    val displayOrder: Int,
    private val childrenCategories: List<MusicChildrenCategory>?,
    val music: List<ZinMusic>?,
    @SerializedName("num_music")
    override val mediaCount: Int
) : Category(), Parcelable {
    /**
     * Returns the private child list typed as the base ChildrenCategory list, or null when the
     * category has none.
     */
    override val allChildrenCategories: List<ChildrenCategory>?
        get() = childrenCategories
    override val isVideoCategory = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicCategory> = object : Parcelable.Creator<MusicCategory> {
            // Reads fields in exactly the order writeToParcel wrote them; slug, name and type use
            // !!, so a parcel holding null in those slots throws on read.
            override fun createFromParcel(parcel: Parcel) = MusicCategory(
                id = parcel.readLong(),
                slug = parcel.readString()!!,
                thumbnailUrl = parcel.readString(),
                image = parcel.readString(),
                name = parcel.readString()!!,
                description = parcel.readString(),
                type = parcel.readString()!!,
                displayOrder = parcel.readInt(),
                childrenCategories = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<MusicChildrenCategory>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(MusicChildrenCategory.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                music = if (parcel.readInt() != 0) ArrayList<ZinMusic>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(ZinMusic.CREATOR.createFromParcel(parcel))
                    }
                } else null,
                mediaCount = parcel.readInt()
            )

            override fun newArray(size: Int): Array<MusicCategory?> = arrayOfNulls(size)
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
        // Each list is preceded by 1 when present and 0 when null
        childrenCategories?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        music?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        writeInt(mediaCount)
    }
}
