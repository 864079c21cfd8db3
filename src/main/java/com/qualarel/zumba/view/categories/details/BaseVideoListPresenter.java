/*
 * Holds the shared presenter logic for a list of category videos. A subclass supplies the request
 * and turns its successful result into adapter items, and this class derives the error, progress,
 * item and playlist streams from that single request. Because the request is replayed with
 * refCount, the derived streams share one subscription while any of them is subscribed. Taps from
 * the items travel through subjects. Choosing a video, or pressing play on the media controller,
 * installs a new playlist built from the current items and emits its id on the UI scheduler.
 */
package com.qualarel.zumba.view.categories.details;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.zumba.api.model.Video;
import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.view.categories.CategoryParams;
import com.qualarel.zumba.view.categories.SimpleMediaController;
import com.qualarel.zumba.view.video.VideoPlaylist;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.view.video.allvideos.VideoAdapterItem;
import com.google.common.collect.Lists;
import com.meldetor.shared.interfaces.LegacyVideoMapperKt;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.List;

import javax.annotation.Nonnull;

import kotlin.Pair;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

public abstract class BaseVideoListPresenter<T> {

    protected final @NonNull VideoFavoritesDao favoritesDao;

    protected Resources resources;
    protected CategoryParams mediaParams;
    private final Scheduler uiScheduler;
    protected VolumesDao zinVolumeDao;
    protected VideoCategoryDao videoCategoryDao;

    private final VideoPlaylistHolder videoPlaylist;

    /**
     * These subjects are shared by every VideoAdapterItem that createVideoItem builds, so one
     * stream per action covers the whole list.
     */
    private final PublishSubject<Video> videoSelectedSubject = PublishSubject.create();
    private final PublishSubject<Video> showBottomSheetSubject = PublishSubject.create();
    private final PublishSubject<Video> addRemoveFavSubject = PublishSubject.create();
    private final PublishSubject<Object> zinNowClickSubject = PublishSubject.create();
    /**
     * Single request stream; every public stream here except openZinNowObservable derives at least
     * partly from it.
     */
    private final Observable<ResponseOrError<T>> videoCategoryObservable;
    private final Observable<Video> playFirstVideoObservable;
    private final Observable<List<BaseAdapterItem>> itemsObservable;
    private final Observable<List<Video>> videoPlaylistObservable;

    public BaseVideoListPresenter(
            @NonNull CategoryParams mediaParams,
            @NonNull Resources resources,
            @NonNull VideoCategoryDao videoCategoryDao,
            @NonNull VolumesDao zinVolumeDao,
            @NonNull VideoFavoritesDao favoritesDao,
            @NonNull SimpleMediaController mediaController,
            @NonNull VideoPlaylistHolder videoPlaylist,
            @NonNull Scheduler uiScheduler) {
        this.mediaParams = mediaParams;
        this.resources = resources;
        this.videoCategoryDao = videoCategoryDao;
        this.zinVolumeDao = zinVolumeDao;
        this.favoritesDao = favoritesDao;
        this.videoPlaylist = videoPlaylist;
        this.uiScheduler = uiScheduler;

        // replay(1).refCount() runs the request once for all derived streams while any of them is
        // subscribed, and hands late subscribers the last ResponseOrError.
        videoCategoryObservable = getRequest().replay(1).refCount();
        // Only successful responses reach createItemsObservable, since errors are exposed by
        // getErrorObservable. The item list is also replayed, so the withLatestFrom calls below
        // always see the current list.
        itemsObservable = createItemsObservable(videoCategoryObservable
                .compose(ResponseOrError.onlySuccess())).replay(1).refCount();

        // A play click takes the first VideoAdapterItem from the latest item list. A click before
        // any list has arrived is dropped by withLatestFrom. A list with no video items yields
        // null, which the filter removes. For example, items [header, videoA, videoB] give videoA.
        playFirstVideoObservable = mediaController.getPlayVideoClickedObservable()
                .withLatestFrom(
                        itemsObservable,
                        (aVoid, baseAdapterItems) -> {
                            for (BaseAdapterItem item : baseAdapterItems) {
                                if (item instanceof VideoAdapterItem)
                                    return ((VideoAdapterItem) item).getVideo();
                            }
                            return null;
                        })
                .filter(Functions1.isNotNull());

        // The playlist is the videos from the item list, in order, with non-video items skipped:
        // [header, videoA, videoB] gives [videoA, videoB]. This stream is not replayed, so the map
        // runs again for each subscriber.
        videoPlaylistObservable = itemsObservable
                .map(baseAdapterItems -> {
                    List<Video> videoList = Lists.newArrayList();
                    for (BaseAdapterItem item : baseAdapterItems) {
                        if (item instanceof VideoAdapterItem) {
                            videoList.add(((VideoAdapterItem) item).getVideo());
                        }
                    }
                    return videoList;
                });
    }

    /**
     * Called once, from the constructor, before any subclass constructor body has run.
     */
    @Nonnull
    protected abstract Observable<ResponseOrError<T>> getRequest();

    /**
     * Receives only the successful values of the request and maps each one to the full list of
     * items. Only video items built with createVideoItem send their taps to this presenter's
     * subjects.
     */
    @Nonnull
    protected abstract Observable<List<BaseAdapterItem>> createItemsObservable(Observable<T> observable);

    /**
     * Wires the item to the shared tap subjects and to the favourite state for the video's media
     * id, so the row follows favourite changes and add-success events.
     */
    @NonNull
    protected VideoAdapterItem createVideoItem(Video video) {
        return new VideoAdapterItem(video, videoSelectedSubject, showBottomSheetSubject, addRemoveFavSubject,
                    favoritesDao.isFavoriteObservable(video.getMediaId()), favoritesDao.getAddedToFavoriteSuccessObservable());
    }

    /**
     * Emits the Throwable of each failed response. Subscribing also connects the shared request if
     * nothing else has yet.
     */
    @Nonnull
    public Observable<Throwable> getErrorObservable() {
        return videoCategoryObservable
                .compose(ResponseOrError.onlyError());
    }

    @Nonnull
    public Observable<List<BaseAdapterItem>> getItemsObservable() {
        return itemsObservable;
    }

    /**
     * Starts with true, then emits false on each response, whether it succeeded or failed, so the
     * progress indicator also hides on failure.
     */
    @Nonnull
    public Observable<Boolean> progressObservable() {
        return videoCategoryObservable
                .map(Functions1.returnFalse())
                .startWith(true);
    }

    /**
     * Emits the successful payloads as they are, before they are mapped to items.
     */
    @Nonnull
    public Observable<T> getResponseObservable() {
        return videoCategoryObservable
                .compose(ResponseOrError.onlySuccess());
    }

    /**
     * On a bottom-sheet tap, installs a playlist of the current videos positioned at the tapped
     * video, and pairs that video with the id from setNewVideoPlaylist. Taps before the first list
     * arrives are dropped. The holder is changed on the thread that emits the tap; only delivery
     * moves to uiScheduler.
     */
    @Nonnull
    public Observable<Pair<Video, String>> getShowBottomSheetObservable() {
        return showBottomSheetSubject.withLatestFrom(
                    videoPlaylistObservable,
                (video, videoList) -> {
                // Lists.transform returns a lazy view, so toVideo runs whenever the list is read,
                // not at this point.
                String id = videoPlaylist.setNewVideoPlaylist(new VideoPlaylist(video.getId(), Lists.transform(videoList, LegacyVideoMapperKt::toVideo)));
                return new Pair<>(video, id);
        })
        .observeOn(uiScheduler);
    }

    @Nonnull
    public Observable<Object> openZinNowObservable() {
        return zinNowClickSubject;
    }

    /**
     * Both a tapped video and the first video chosen by the play button start playback here. Each
     * installs a playlist of the current videos positioned at that video's id, and the playlist id
     * is delivered on the UI scheduler.
     */
    @Nonnull
    public Observable<String> startPlaylistFromPosition() {
        return Observable.merge(videoSelectedSubject, playFirstVideoObservable)
                .withLatestFrom(
                        videoPlaylistObservable,
                        (video, videoList) -> videoPlaylist.setNewVideoPlaylist(new VideoPlaylist(video.getId(), Lists.transform(videoList, LegacyVideoMapperKt::toVideo))))
                .observeOn(uiScheduler);
    }
}
