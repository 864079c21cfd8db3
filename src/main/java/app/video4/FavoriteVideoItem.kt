/*
 * Extends VideoItem with selection support. It keeps the callbacks for selecting a video and for
 * item clicks, and derives a per-item selected flag from the stream of currently selected videos.
 */
package app.video4

import app.music.list.AdaptedMusicFunction
import io.reactivex.rxjava3.core.Observable as ClickObservable
import Pi.MapObservable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import app.videoitem.VideoItem
import com.meldetor.shared.api.model.Video

public class FavoriteVideoItem : VideoItem {
    val selectVideo: AdaptedMusicFunction
    val itemClick: Function1<Any?, Any?>
    val isSelected: MapObservable<*>

    constructor(video: Video, isFavoriteObserver: Observable<Boolean>, selectedVideosObservable: ClickObservable<List<Video>>, selectVideoObserver: AdaptedMusicFunction, itemClickObserver: Function1<Any?, Any?>, ratingsObservable: Observable<Boolean>) : super(video, isFavoriteObserver, ratingsObservable) {
        this.selectVideo = selectVideoObserver
        this.itemClick = itemClickObserver
        // Whether this video is among the selected ones, emitted only when it changes
        val containsVideo = io.reactivex.rxjava3.functions.Function<List<Video>, Boolean> { VideoFunction(video, 0)(it) as Boolean }
        val selection = MapObservable(selectedVideosObservable, containsVideo, 2)
        this.isSelected = MapObservable(selection, Functions.identity<Boolean>(), 0)
    }
}
