/*
 * A list item that wraps one Video for the universal adapter. Three actions (select, show options,
 * add/remove favorite) are forwarded as onNext calls carrying the video to observers supplied by
 * whoever builds the item, and the item exposes two observables for favorite state and
 * added-to-favorites messages. matches decides whether two items stand for the same video by
 * comparing ids, while same relies on equals, so the adapter can tell an item for the same video
 * apart from one whose content is also unchanged.
 */
package com.qualarel.zumba.view.video.allvideos;

import androidx.annotation.NonNull;

import com.qualarel.zumba.api.model.Video;
import com.qualarel.zumba.shared.adapteritems.MediaAdapterItem;
import com.qualarel.zumba.shared.interfaces.FilterableMedia;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.Objects;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Observer;

public class VideoAdapterItem implements BaseAdapterItem, MediaAdapterItem {
    @NonNull
    private final Video video;

    @Nonnull
    private final Observer<Video> videoSelectedObserver;
    @Nonnull
    private final Observer<Video> showVideoOptionsObserver;
    @Nonnull
    private final Observer<Video> addRemoveFavObserver;

    @Nonnull
    private final Observable<Boolean> isFavoriteObserver;

    @Nonnull
    private final Observable<String> addedFavObservable;



    public VideoAdapterItem(@NonNull Video video,
                            @Nonnull Observer<Video> videoSelectedObserver,
                            @Nonnull Observer<Video> showVideoOptionsObserver,
                            @Nonnull Observer<Video> addRemoveFavObserver,
                            @Nonnull Observable<Boolean> isFavoriteObserver,
                            @Nonnull Observable<String> addedFavObservable) {
        this.video = video;
        this.videoSelectedObserver = videoSelectedObserver;
        this.showVideoOptionsObserver = showVideoOptionsObserver;
        this.addRemoveFavObserver = addRemoveFavObserver;
        this.isFavoriteObserver = isFavoriteObserver;
        this.addedFavObservable = addedFavObservable;
    }

    /**
     * Returns -1 for every item, so this id does not distinguish items; identity comes from
     * matches.
     */
    @Override
    public long adapterId() {
        return -1;
    }

    /**
     * Two items whose videos report the same id match even when the Video objects or the observers
     * differ. An item of any other class never matches.
     */
    @Override
    public boolean matches(@Nonnull BaseAdapterItem o) {
        return o instanceof VideoAdapterItem && video.getId() == ((VideoAdapterItem) o).video.getId();
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem MediaAdapterItem) {
        return this.equals(MediaAdapterItem);
    }

    /**
     * This and the next two actions call onNext synchronously on the caller's thread, with no
     * filtering, so two taps emit two events.
     */
    public void onVideoSelected() {
        videoSelectedObserver.onNext(video);
    }

    public void showVideoOptions() {
        showVideoOptionsObserver.onNext(video);
    }

    public void addRemoveFav() {
        addRemoveFavObserver.onNext(video);
    }

    @Nonnull
    public Observable<Boolean> isFavoriteObserver() {
        return isFavoriteObserver;
    }

    @Nonnull
    public Observable<String> getAddedToFavsObservable() {
        return addedFavObservable;
    }

    @NonNull
    public Video getVideo() {
        return video;
    }

    /**
     * Exposes the video as FilterableMedia, which requires Video to implement that interface.
     */
    @Override
    public FilterableMedia getMediaItem() {
        return video;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoAdapterItem)) return false;
        VideoAdapterItem item = (VideoAdapterItem) o;
        // Reads as "all equal": the item is equal only when the video, the three action observers
        // and isFavoriteObserver each pass Objects.equals.
        return !(!Objects.equals(video, item.video) ||
                !Objects.equals(videoSelectedObserver, item.videoSelectedObserver) ||
                !Objects.equals(showVideoOptionsObserver, item.showVideoOptionsObserver) ||
                !Objects.equals(addRemoveFavObserver, item.addRemoveFavObserver) ||
                !Objects.equals(isFavoriteObserver, item.isFavoriteObserver));
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal items always produce equal
        // hash codes.
        return Objects.hash(video,
                videoSelectedObserver,
                showVideoOptionsObserver,
                addRemoveFavObserver,
                isFavoriteObserver);
    }
}
