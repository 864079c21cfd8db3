/*
 * Leaf category base: its null child list makes hasChildCategories return false.
 */
package com.qualarel.zumba.api.model;

import java.util.List;

public abstract class ChildrenCategory extends Category {

    @Override
    public List<? extends ChildrenCategory> getChildrenCategories() {
        return null;
    }
}
