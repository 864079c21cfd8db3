/*
 * Leaf category whose child list is always null, so hasChildCategories returns false.
 */
package com.qualarel.zumba.api.model

abstract class ChildrenCategory : Category() {
    override val allChildrenCategories: List<ChildrenCategory>?
        get() = null
}
