package app.video4

import app.miniplayer.CallbackDispatcher
import app.music.list.AdaptedMusicFunction
import app.rx.click.ClickObservable
import Pi.BooleanObservable
import Pi.MapObservable
import app.support2.Functions
import io.reactivex.rxjava3.core.Observable
import app.videoitem.VideoItem
import com.meldetor.shared.api.model.Video

/**
 * Tracks whether this item's video is in the shared selection as well as holding its selection and
 * click observers.
 */
public class FavoriteVideoItem : VideoItem {
    val selectVideo: AdaptedMusicFunction
    val itemClick: Function1<Any?, Any?>
    val isSelected: MapObservable<*>

    constructor(video: Video, isFavoriteObserver: BooleanObservable, selectedVideosObservable: ClickObservable<List<Video>>, selectVideoObserver: AdaptedMusicFunction, itemClickObserver: Function1<Any?, Any?>, ratingsObservable: Observable<*>) : super(video, isFavoriteObserver, ratingsObservable) {
        this.selectVideo = selectVideoObserver
        this.itemClick = itemClickObserver
        // Whether this video is among the selected ones, emitted only when it changes
        val containsVideo = CallbackDispatcher(VideoFunction(video, 0), 9)
        // Each emitted selection list becomes a Boolean through VideoFunction mode 0, so a new
        // list changes isSelected only through membership of this media id.
        val selection = MapObservable(selectedVideosObservable, containsVideo, 2)
        this.isSelected = MapObservable(selection, Functions.defaultKeySelector, 0)
    }
}
