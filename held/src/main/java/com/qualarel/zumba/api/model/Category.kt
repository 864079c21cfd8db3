/*
 * Abstract parcelable category whose subclasses supply every field; the shared helpers below only
 * read the child list, type and slug.
 */
package com.qualarel.zumba.api.model

import android.os.Parcelable

abstract class Category : Parcelable {
    abstract val id: Long

    abstract val name: String?

    abstract val description: String?

    abstract val image: String?

    abstract val thumbnailUrl: String?

    abstract val type: String?

    abstract val slug: String?

    abstract val mediaCount: Int

    abstract val isVideoCategory: Boolean

    /**
     * Null and an empty list both make hasChildCategories return false.
     */
    abstract val allChildrenCategories: List<ChildrenCategory>?

    fun hasChildCategories() =
            allChildrenCategories.let { !it.isNullOrEmpty() }

    /**
     * Matches when either type or slug equals the constant; null in both gives false.
     */
    fun isZinVolumeCategory() =
            TYPE_ZIN_VOLUME == type || TYPE_ZIN_VOLUME == slug

    companion object {
        private const val TYPE_ZIN_VOLUME = "zin-volume"
    }
}
