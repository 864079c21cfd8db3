package app.miniplayer

import app.factory2.VideoSession
import app.video.VideoTrack
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.view.video.VideoPlayerQueue
import androidx.media3.common.Player
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The video sheet's mini player (what MiniPlayerFragment reads; built by its injectors as
 * (video, ui scheduler, VideoSession, isSelected)). It plays [video] alone in [session] and reports the
 * session's player state to the sheet.
 */
class MiniPlayerPresenter(
    val video: Video,
    private val uiScheduler: Scheduler,
    val session: VideoSession,
    val isSelected: Boolean,
) {
    /** The current player's buffering flag and position (ms). */
    data class PlaybackState(val isBuffering: Boolean, val position: Long)

    /** The title of the track the player holds. */
    data class TrackInfo(val title: String)

    /** The text of the session's title line. */
    data class TitleInfo(val text: String)

    /** The tracks of the queue before the current one. */
    data class QueueState(val history: List<VideoTrack>)

    private val players get() = session.videoPlayer.playersManager

    /** Seek requests in millionths of the duration (the seek bar's progress / max). */
    val seekSubject: PublishSubject<Int> = PublishSubject.create()

    /** Each polled playback state, for the position saving the sheet throttles. */
    val playbackStateSubject: PublishSubject<PlaybackState> = PublishSubject.create()

    private val positionSubject = BehaviorSubject.create(0)

    /** The last position (ms) the sheet saved. */
    var savedPosition: Long = 0L
        private set

    /** Polled on the ui scheduler every half second: the player may only be read on the main thread. */
    val playbackState: Observable<PlaybackState> =
        Observable.interval(500L, TimeUnit.MILLISECONDS, uiScheduler)
            .map {
                val player = players.currentPlayer?.player
                PlaybackState(player?.playbackState == Player.STATE_BUFFERING, player?.currentPosition ?: 0L)
            }
            .doOnNext { playbackStateSubject.onNext(it) }
            .share()

    /** The progress bar's value (0..100). */
    val positionState: Observable<Int> = positionSubject.distinctUntilChanged()

    /** Emits when the session stops: the sheet closes. */
    val stateObservable: Observable<*> get() = session.stopSignal

    val trackSubject: Observable<TrackInfo>
        get() = session.currentVideoStream.map { TrackInfo((it as Video).name) }.startWith(TrackInfo(video.name))

    val titleState: Observable<TitleInfo>
        get() = session.sessionTitle.map { TitleInfo(it?.toString() ?: video.name) }

    val queueState: Observable<QueueState>
        get() = Observable.combineLatest(
            session.videoPlayer.queueHolder.subject.filter { it != null },
            session.videoPlayer.streams.currentItem
        ) { queue: VideoPlayerQueue?, current: VideoTrack? ->
            QueueState(queue!!.videoTracks.takeWhile { it.id != current?.id })
        }

    val isPlayingState: Observable<Boolean> get() = session.videoPlayer.streams.progress

    val errorState: Observable<Any?> get() = players.state.errorStream.observeOn(uiScheduler)

    /** The current player's media player, for the sheet's player view. */
    val sessionState: Observable<PlayerHolder>
        get() = players.stateObservable.filter { it != null }.map { PlayerHolder(it!!.player) }

    data class PlayerHolder(val player: Player)

    fun playPauseClick() {
        val player = players.currentPlayer?.player ?: return
        if (player.isPlaying) players.pause() else players.play()
    }

    fun previousClick() {
        val queue = session.videoPlayer.queueHolder.value ?: return
        val player = players.currentPlayer ?: return
        val index = queue.videoTracks.indexOfFirst { it.id == player.mediaSource?.id }
        if (index > 0) session.videoPlayer.prepareVideoAt(index - 1, true)
    }

    fun closeClick() {
        session.stopSession(true)
    }

    fun seekTo(fraction: Int) {
        seekSubject.onNext(fraction)
    }

    fun onSeek(fraction: Int) {
        val duration = players.currentPlayer?.player?.duration ?: return
        if (duration <= 0) return
        players.seekTo(duration * fraction / 1_000_000L)
    }

    fun savePosition(position: Long) {
        savedPosition = position
    }

    fun onPositionChanged(position: Long) {
        val duration = players.currentPlayer?.player?.duration ?: 0L
        positionSubject.onNext(if (duration > 0) (position * 100 / duration).toInt() else 0)
    }
}
