/*
 * Represents a leaf video category with descriptive fields and a video count but no videos, and it
 * inherits the null child list from ChildrenCategory. isVideoCategory is always true, and
 * getMediaCount reports numVideos. equals and hashCode cover all nine stored fields.
 */
package com.qualarel.zumba.api.model;

import java.io.Serializable;
import java.util.Objects;

public class VideoChildrenCategory extends ChildrenCategory implements Serializable {

    public final long id;
    public final String slug;
    public final String thumbnailUrl;
    public final String image;
    public final String name;
    public final String description;
    public final String type;
    public final int displayOrder;
    /**
     * Video count as supplied. No video list is held here, so this field is the only source for
     * getMediaCount.
     */
    public final int numVideos;

    public VideoChildrenCategory(long id, String slug, String thumbnailUrl, String image,
                                 String name, String description, String type, int displayOrder,
                                 int numVideos) {
        this.id = id;
        this.slug = slug;
        this.thumbnailUrl = thumbnailUrl;
        this.image = image;
        this.name = name;
        this.description = description;
        this.type = type;
        this.displayOrder = displayOrder;
        this.numVideos = numVideos;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getType() {
        return type;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    @Override
    public int getMediaCount() {
        return numVideos;
    }

    @Override
    public boolean isVideoCategory() {
        // Constant true, matching VideoCategory, so a video category and its typed children report
        // the same media kind.
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares; there are no lists to walk.
        return Objects.hash(id, slug, thumbnailUrl, image, name, description, type, displayOrder, numVideos);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoChildrenCategory)) return false;
        VideoChildrenCategory that = (VideoChildrenCategory) o;
        // Primitive fields are compared first, so a mismatch ends the check before the string
        // comparisons run.
        return id == that.id &&
                displayOrder == that.displayOrder &&
                numVideos == that.numVideos &&
                Objects.equals(slug, that.slug) &&
                Objects.equals(thumbnailUrl, that.thumbnailUrl) &&
                Objects.equals(image, that.image) &&
                Objects.equals(name, that.name) &&
                Objects.equals(description, that.description) &&
                Objects.equals(type, that.type);
    }
}
