/*
 * Category whose child list returns null here, so hasChildCategories is false.
 */
package com.meldetor.shared.api.model

abstract class ChildrenCategory: Category() {
    override val allChildrenCategories: List<ChildrenCategory>?
        get() = null
}
