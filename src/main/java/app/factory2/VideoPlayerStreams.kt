package app.factory2

import app.video.VideoTrack
import rx.Observable
import rx.observables.ConnectableObservable

/**
 * The streams of the video player that VideoSession reads (`videoPlayer.streams`), taken from the players manager's
 * PlayerStateStreams (each switched to the current PlaybackController). In the order app.playback.combineState takes
 * them for the session's playback state: [progress] (playing), [playbackEvents] (loading), [positionEvents] (track
 * ended); [video] / [currentItem] carry the track the current player holds.
 */
class VideoPlayerStreams(private val playersManager: VideoPlayersManager) {

    /** Whether the current player plays; starts with false, replays the latest and is connected at once. */
    val progress: ConnectableObservable<Boolean> =
        playersManager.state.playingStream.map { it as Boolean }.startWith(false).replay(1)

    /** Whether the current player loads (loading started -> true, finished -> false). */
    val playbackEvents: Observable<Boolean> = Observable.merge(
        playersManager.state.volumeStream.map { true },
        playersManager.state.muteStream.map { false }
    )

    /** Each end of the current track. */
    val positionEvents: Observable<Any?> = playersManager.state.completedStream

    /** The track the current player holds (null before the first prepare). */
    val video: Observable<VideoTrack?> = playersManager.stateObservable.switchMap { it!!.videoTracks }

    val currentItem: Observable<VideoTrack?> = video

    init {
        progress.connect()
    }
}
