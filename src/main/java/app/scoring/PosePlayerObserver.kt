/*
 * Wraps an ExoPlayer and exposes its state as Rx streams for scoring: a once-per-second position
 * poll, completion and errors, and the challenge video's download outcomes. Listeners added in
 * init set the shared flags started, stopped, prepared and playing. The poll reads started and
 * stopped to decide whether to emit and when to end. Download results are pushed into the
 * VideoScoringState's subject and read back filtered to DownloadItem. On ON_DESTROY it unhooks the
 * download listener and releases the player.
 */
package app.scoring

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class PosePlayerObserver(
    val context: Context,
    val playerView: PlayerView,
    val playerViewContainer: FrameLayout,
    val videoDownloader: VideoScoringState,
) : LifecycleObserver {

    /**
     * Mirrors isPlaying from the player listener; while it is false, polled ticks are dropped but
     * the interval keeps running.
     */
    @Volatile
    private var started = false
    /**
     * Set at STATE_ENDED and never reset in this class; once it is true, playerStream completes
     * through takeWhile.
     */
    @Volatile
    var stopped = false
    /**
     * Updated on each tick that passes the started check, and a reading is emitted only if it
     * differs from the last one: readings 0, 1000, 1000, 2000 emit 1000 and 2000, because this
     * starts at 0.
     */
    var lastPosition: Long = 0
    private val progressSubject: PublishProcessor<Long> = PublishProcessor.create()
    val progressStream = progressSubject
    private val progressFlowable: Flowable<Long> = videoDownloader.lazyWorker.value

    private val completed = AtomicBoolean()

    // Polls the player position once per second on the main thread
    val playerStream: Flowable<Long> = Flowable.interval(1, 1, TimeUnit.SECONDS)
        .onBackpressureLatest()
        .observeOn(AndroidSchedulers.mainThread())
        .takeWhile { !stopped }
        .filter { started }
        .map { player.currentPosition }
        .filter { position -> (position != lastPosition).also { lastPosition = position } }

    /**
     * Built on first access, which the init block's addListener forces during construction.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context)
            .build()
    }

    /** Set once the player has its media ready to play. */
    @Volatile
    var prepared = false

    /** Whether the player is playing now. */
    val playing = AtomicBoolean()

    private val events: PublishProcessor<ScoringEvent> = PublishProcessor.create()

    /** The player's completion and errors. */
    val playerEvents: Flowable<ScoringEvent> = events

    /** The playback position, each change (ms). */
    val positionUpdates: Flowable<Long> get() = playerStream

    /** The challenge video's download: [PlayerStopped] once it is stored, [VideoDownloadError] if it fails. */
    val playerStates: Flowable<DownloadItem> =
        videoDownloader.subject.ofType(DownloadItem::class.java).toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Kept as a field so onDestroy removes the same instance that init added.
     */
    private val downloadListener: DownloadManager.Listener

    init {
        downloadListener = object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                when (download.state) {
                    // Only completed and failed downloads are reported, keyed by the request id;
                    // every other state change is ignored.
                    Download.STATE_COMPLETED -> videoDownloader.subject.onNext(PlayerStopped(download.request.id))
                    Download.STATE_FAILED -> videoDownloader.subject.onNext(VideoDownloadError(download.request.id, finalException))
                }
            }
        }
        videoDownloader.downloadManager.addListener(downloadListener)
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                started = isPlaying
                playing.set(isPlaying)
            }

            override fun onPlayerError(error: PlaybackException) {
                events.onNext(VideoPlaybackError(error))
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) prepared = true
                if (playbackState == Player.STATE_ENDED) {
                    stopped = true
                    // With no current item or no uri, Kotlin's toString on a null receiver passes
                    // the text "null".
                    events.onNext(VideoCompleted(player.currentMediaItem?.localConfiguration?.uri.toString()))
                }
            }
        })
    }

    /**
     * Removes the download listener, then stops the player and detaches it from the view, and
     * releases it last.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        videoDownloader.downloadManager.removeListener(downloadListener)
        player.stop()
        playerView.player = null
        playerViewContainer.visibility = View.GONE
        playerView.visibility = View.GONE
        player.release()
    }
}
