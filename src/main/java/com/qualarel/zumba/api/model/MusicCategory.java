/*
 * Represents a music category together with its child categories and tracks, and fills the
 * Category contract with stored values. Getters return the fields directly, isVideoCategory is
 * always false, and getMediaCount reports the numMusic field. equals and hashCode include the
 * nested child and music lists, so comparing two categories also compares every item they contain.
 */
package com.qualarel.zumba.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MusicCategory extends Category implements Serializable {

    public final long id;
    public final String slug;
    public final String thumbnailUrl;
    public final String image;
    public final String name;
    public final String description;
    public final String type;
    /**
     * Display position as supplied; nothing in this class sorts by it.
     */
    public final int displayOrder;
    public final List<MusicChildrenCategory> childrenCategories;
    public final List<ZinMusic> music;
    /**
     * Stored apart from music, so getMediaCount works even when the music list is null.
     */
    public final int numMusic;

    public MusicCategory(long id, String slug, String thumbnailUrl, String image, String name,
                         String description, String type, int displayOrder,
                         List<MusicChildrenCategory> childrenCategories, List<ZinMusic> music,
                         int numMusic) {
        this.id = id;
        this.slug = slug;
        this.thumbnailUrl = thumbnailUrl;
        this.image = image;
        this.name = name;
        this.description = description;
        this.type = type;
        this.displayOrder = displayOrder;
        this.childrenCategories = childrenCategories;
        this.music = music;
        this.numMusic = numMusic;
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
    public List<? extends ChildrenCategory> getChildrenCategories() {
        // Returns the stored list, which may be null; hasChildCategories guards against that case.
        return childrenCategories;
    }

    @Override
    public int getMediaCount() {
        return numMusic;
    }

    public List<ZinMusic> getMusic() {
        // Returns the stored list itself, which may be null; unlike the keyword getter on
        // BaseApiMusic, no empty default is substituted.
        return music;
    }

    @Override
    public boolean isVideoCategory() {
        return false;
    }

    @Override
    public int hashCode() {
        // Includes the nested lists, so hashing walks every child category and every track.
        return Objects.hash(id, slug, thumbnailUrl, image, name, description, type, displayOrder, childrenCategories, music, numMusic);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicCategory)) return false;
        MusicCategory that = (MusicCategory) o;
        // Primitive fields are compared first, so a mismatch ends the check before the list
        // comparisons run.
        return id == that.id &&
                displayOrder == that.displayOrder &&
                numMusic == that.numMusic &&
                Objects.equals(slug, that.slug) &&
                Objects.equals(thumbnailUrl, that.thumbnailUrl) &&
                Objects.equals(image, that.image) &&
                Objects.equals(name, that.name) &&
                Objects.equals(description, that.description) &&
                Objects.equals(type, that.type) &&
                Objects.equals(childrenCategories, that.childrenCategories) &&
                Objects.equals(music, that.music);
    }

}
