/*
 * Immutable description of a content section with display metadata. Unlike the category classes,
 * it holds no children or media and stores displayOrder as a long. equals and hashCode cover all
 * eight fields.
 */
package com.qualarel.zumba.api.model;

import java.util.Objects;

public class Section {
    public final long id;
    public final String thumbnailUrl;
    public final String image;
    public final String name;
    public final String slug;
    public final String description;
    public final String type;
    /**
     * A long here, while the category classes use an int for their display order.
     */
    public final long displayOrder;

    public Section(long id, String thumbnailUrl, String image, String name, String slug,
                   String description, String type, long displayOrder) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.image = image;
        this.name = name;
        this.slug = slug;
        this.description = description;
        this.type = type;
        this.displayOrder = displayOrder;
    }

    public long getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public long getDisplayOrder() {
        return displayOrder;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal sections hash alike.
        return Objects.hash(id, thumbnailUrl, image, name, slug, description, type, displayOrder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Section)) return false;
        Section section = (Section) o;
        // The primitive id and displayOrder are compared first, so sections that differ there exit
        // before the string checks.
        return id == section.id &&
                displayOrder == section.displayOrder &&
                Objects.equals(thumbnailUrl, section.thumbnailUrl) &&
                Objects.equals(image, section.image) &&
                Objects.equals(name, section.name) &&
                Objects.equals(slug, section.slug) &&
                Objects.equals(description, section.description) &&
                Objects.equals(type, section.type);
    }
}
