/*
 * Represents a video category with its child categories and videos, mirroring MusicCategory for
 * video content. isVideoCategory is always true, and getMediaCount reports numVideos. Getters
 * return the stored fields unchanged, including lists that may be null. equals and hashCode
 * include the nested child and video lists, so comparisons walk every item they contain.
 */
package com.qualarel.zumba.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VideoCategory extends Category implements Serializable {

    public final long id;
    public final String slug;
    public final String thumbnailUrl;
    public final String image;
    public final String name;
    public final String description;
    public final String type;
    public final int displayOrder;
    public final List<VideoChildrenCategory> childrenCategories;
    public final List<Video> videos;
    /**
     * Stored apart from videos, so getMediaCount answers even when the videos list is null.
     */
    public final int numVideos;

    public VideoCategory(long id, String slug, String thumbnailUrl, String image, String name, String description, String type, int displayOrder, List<VideoChildrenCategory> childrenCategories, List<Video> videos, int numVideos) {
        this.id = id;
        this.slug = slug;
        this.thumbnailUrl = thumbnailUrl;
        this.image = image;
        this.name = name;
        this.description = description;
        this.type = type;
        this.displayOrder = displayOrder;
        this.childrenCategories = childrenCategories;
        this.videos = videos;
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
    public List<? extends ChildrenCategory> getChildrenCategories() {
        // Returns the stored list, which may be null; hasChildCategories guards against that for
        // callers that check it first.
        return childrenCategories;
    }

    public List<Video> getVideos() {
        // No empty default is substituted: a null videos list is returned as null.
        return videos;
    }

    @Override
    public boolean isVideoCategory() {
        // Constant true for every instance, where the music category classes return false.
        return true;
    }

    @Override
    public int getMediaCount() {
        // Read from numVideos, not from videos.size().
        return numVideos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoCategory)) return false;
        VideoCategory that = (VideoCategory) o;
        // Scalar fields are checked first, so a mismatch ends the check before the list
        // comparisons run.
        return id == that.id &&
                displayOrder == that.displayOrder &&
                numVideos == that.numVideos &&
                Objects.equals(slug, that.slug) &&
                Objects.equals(thumbnailUrl, that.thumbnailUrl) &&
                Objects.equals(image, that.image) &&
                Objects.equals(name, that.name) &&
                Objects.equals(description, that.description) &&
                Objects.equals(type, that.type) &&
                Objects.equals(childrenCategories, that.childrenCategories) &&
                Objects.equals(videos, that.videos);
    }

    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, so equal categories hash alike.
        return Objects.hash(id, slug, thumbnailUrl, image, name, description, type, displayOrder, childrenCategories, videos, numVideos);
    }

}
