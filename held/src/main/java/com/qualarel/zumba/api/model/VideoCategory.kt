/*
 * Models a video category parsed by Gson, with num_videos mapped to mediaCount, and lets it be
 * passed between Android components in a Parcel. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order: scalars first, then the optional child-category and
 * video lists, then mediaCount. Each optional list is written as a presence flag (0 for null, 1
 * for present), then its size, then each element through that element's own writeToParcel. On
 * reading, each element is rebuilt through its CREATOR.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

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
    @SerializedName("num_videos") override val mediaCount: Int
): Category() {

    /**
     * Kotlin's read-only List is covariant, so the private List<VideoChildrenCategory> is returned
     * as List<ChildrenCategory> without a cast.
     */
    override val allChildrenCategories: List<ChildrenCategory>?
        get() = childrenCategories

    override fun isVideoCategory(): Boolean = true

    class Creator: Parcelable.Creator<VideoCategory> {
        override fun createFromParcel(parcel: Parcel): VideoCategory {
            val id = parcel.readLong()
            // These assertions hold because writeToParcel writes slug, name and type from
            // non-nullable properties, and a null here would throw.
            val slug = parcel.readString()!!
            val thumbnailUrl = parcel.readString()
            val image = parcel.readString()
            val name = parcel.readString()!!
            val description = parcel.readString()
            val type = parcel.readString()!!
            val displayOrder = parcel.readInt()
            // Flag 0 restores null, and any other value means a count follows. An empty list is
            // written as 1 then 0, so it comes back as an empty list, not null.
            val childrenCategories = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val categoryCount = parcel.readInt()
                    ArrayList<VideoChildrenCategory>(categoryCount).apply {
                        for (i in 0 until categoryCount) {
                            add(VideoChildrenCategory.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            val videos = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val videoCount = parcel.readInt()
                    ArrayList<Video>(videoCount).apply {
                        for (i in 0 until videoCount) {
                            add(Video.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            val mediaCount = parcel.readInt()
            return VideoCategory(
                id, slug, thumbnailUrl, image, name, description, type, displayOrder,
                childrenCategories, videos, mediaCount
            )
        }

        override fun newArray(size: Int): Array<VideoCategory?> {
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
        // The let block ends with forEach, which yields Unit, so the run branch that writes flag 0
        // runs only when the list is null.
        childrenCategories?.size?.let { categoryCount ->
            out.writeInt(1)
            out.writeInt(categoryCount)
            childrenCategories.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: run {
            out.writeInt(0)
        }
        videos?.let { videoCount ->
            out.writeInt(1)
            out.writeInt(videoCount.size)
            videos.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: run {
            out.writeInt(0)
        }
        out.writeInt(mediaCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCategory> = VideoCategory.Creator()
    }
}
