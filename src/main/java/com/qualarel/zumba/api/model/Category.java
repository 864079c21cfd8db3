/*
 * Defines the common contract for music and video categories: concrete types supply the fields,
 * and this base derives two checks from them.
 */
package com.qualarel.zumba.api.model;

import java.io.Serializable;
import java.util.List;

public abstract class Category implements Serializable {

    public static final String TYPE_ZIN_VOLUME = "zin-volume";

    public abstract long getId();

    public abstract String getSlug();

    public abstract String getThumbnailUrl();

    public abstract String getImage();

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getType();

    public abstract List<? extends ChildrenCategory> getChildrenCategories();

    public abstract int getMediaCount();

    public abstract boolean isVideoCategory();

    public boolean hasChildCategories() {
        // True only for a non-null, non-empty child list; leaf categories return null here.
        return getChildrenCategories() != null && !getChildrenCategories().isEmpty();
    }

    public boolean isZinVolumeCategory() {
        // Matches when either type or slug equals "zin-volume". Calling equals on the constant
        // makes a null type or slug simply fail the match.
        return TYPE_ZIN_VOLUME.equals(getType()) || TYPE_ZIN_VOLUME.equals(getSlug());
    }
}
