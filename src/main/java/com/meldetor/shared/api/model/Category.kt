/*
 * Base for category models. Subclasses supply the fields, and the two helpers derive answers from
 * them. A category counts as a zin volume when its type or its slug equals the constant below.
 */
package com.meldetor.shared.api.model

import android.os.Parcelable

abstract class Category : Parcelable {

    companion object {
        private const val TYPE_ZIN_VOLUME = "zin-volume"
    }

    abstract val id: Long

    abstract val name: String

    abstract val type: String

    abstract val slug: String

    abstract val image: String?

    abstract val description: String?

    abstract val thumbnailUrl: String?

    abstract val mediaCount: Int

    abstract val allChildrenCategories: List<ChildrenCategory>?

    abstract val isVideoCategory: Boolean

    /**
     * False for both a null list and an empty one.
     */
    fun hasChildCategories() = !allChildrenCategories.isNullOrEmpty()

    /**
     * Exact, case-sensitive match; a slug of "zin-volume" qualifies even when type differs.
     */
    fun isZinVolumeCategory() = TYPE_ZIN_VOLUME == type || TYPE_ZIN_VOLUME == slug
}
