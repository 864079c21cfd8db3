/*
 * Models a music category that can be flattened into an Android Parcel and rebuilt from one,
 * optionally carrying child categories and music items. writeToParcel writes values in a fixed
 * order, and Creator.createFromParcel must read them back in exactly that order, because a Parcel
 * stores no field names. Nested lists are written through each element's own writeToParcel and
 * read back through that element type's CREATOR, so those types must keep matching layouts. Gson
 * maps the num_music JSON key onto mediaCount.
 */
package com.meldetor.shared.api.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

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
    override val mediaCount: Int,
) : Category() {

    /**
     * Exposes the private list under the base type's wider element type; a null list stays null.
     */
    override val allChildrenCategories: List<ChildrenCategory>?
        get() = childrenCategories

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
        // Each list is preceded by a presence flag and its size
        if (childrenCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childrenCategories.size)
            for (category in childrenCategories) {
                category.writeToParcel(parcel, flags)
            }
        }
        if (music == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(music.size)
            for (item in music) {
                item.writeToParcel(parcel, flags)
            }
        }
        // mediaCount comes after both lists, so the reader must consume every list entry before
        // reading it.
        parcel.writeInt(mediaCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MusicCategory> {
        override fun createFromParcel(parcel: Parcel): MusicCategory {
            val id = parcel.readLong()
            val slug = parcel.readString()
            val thumbnailUrl = parcel.readString()
            val image = parcel.readString()
            val name = parcel.readString()
            val description = parcel.readString()
            val type = parcel.readString()
            val displayOrder = parcel.readInt()
            var childrenCategories: ArrayList<MusicChildrenCategory>? = null
            // A zero flag means the list was null and no size follows; otherwise, for example,
            // flag 1 and size 2 are followed by two encoded children.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                childrenCategories = ArrayList(size)
                for (i in 0 until size) {
                    childrenCategories.add(MusicChildrenCategory.CREATOR.createFromParcel(parcel))
                }
            }
            var music: ArrayList<ZinMusic>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                music = ArrayList(size)
                for (i in 0 until size) {
                    music.add(ZinMusic.CREATOR.createFromParcel(parcel))
                }
            }
            val mediaCount = parcel.readInt()
            // slug, name and type are non-null in the constructor, so writeToParcel never writes
            // null for them; the !! reads rely on that.
            return MusicCategory(
                id,
                slug!!,
                thumbnailUrl,
                image,
                name!!,
                description,
                type!!,
                displayOrder,
                childrenCategories,
                music,
                mediaCount,
            )
        }

        /**
         * Returns an array of the requested length with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<MusicCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicCategory> = Creator()
    }
}
