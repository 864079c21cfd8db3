/*
 * Represents the header row of a video list as an adapter item. It carries the video, a flag for
 * showing the related title and the tag items shown with it. matches() treats two headers as one
 * entry when their videos share an id. same() and equals() compare all three fields, so a header
 * for an unchanged video with new tags matches but is not the same.
 */
package com.qualarel.zumba.view.video.player;

import com.meldetor.shared.api.model.Video;
import com.google.common.base.Objects;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.List;

import javax.annotation.Nonnull;

public class VideoHeaderAdapterItem implements BaseAdapterItem {

    /**
     * An instance field that gives every header the id -1, so all headers report one adapter id
     * whatever their video.
     */
    private final long ADAPTER_ID = -1;

    @Nonnull
    private final Video video;

    private boolean showRelatedTitle;
    private final List<BaseAdapterItem> tagItems;

    VideoHeaderAdapterItem(@Nonnull Video video,
                           boolean showRelatedTitle,
                           List<BaseAdapterItem> tagItems) {
        this.video = video;
        this.showRelatedTitle = showRelatedTitle;
        this.tagItems = tagItems;
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        // Only the video id counts here: a header for video 7 matches another header for video 7
        // even when the title flag or the tags differ.
        return item instanceof VideoHeaderAdapterItem && video.getId() == ((VideoHeaderAdapterItem) item).video.getId();
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // Content equality looks at the video, showRelatedTitle and tagItems; a change to any of
        // them makes same() return false.
        return equals(item);
    }

    @Nonnull
    public Video getVideo() {
        return video;
    }

    public boolean shouldShowTitle() {
        return showRelatedTitle;
    }

    @Nonnull
    public List<BaseAdapterItem> getTagAdapterItems() {
        return tagItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoHeaderAdapterItem that = (VideoHeaderAdapterItem) o;
        return showRelatedTitle == that.showRelatedTitle &&
                Objects.equal(video, that.video) &&
                Objects.equal(tagItems, that.tagItems);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(video, showRelatedTitle, tagItems);
    }

    @Override
    public long adapterId() {
        return ADAPTER_ID;
    }
}
