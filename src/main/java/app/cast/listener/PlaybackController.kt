package app.cast.listener

import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.callOnNext
import app.rx.ListenerObservable as SessionAvailabilityObservable
import playback.listeners.BasePlayerListener
import playback.listeners.PlaybackLogger
import playback.listeners.PlayerEventsLogger
import api.error.Logger2 as Logger
import app.logging.LoggerActions
import network.http.HttpDataSourceFactory
import app.video.VideoTrack
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.Player

/**
 * Which constructor runs decides whether exoPlayer, dataSourceFactory and trigger are set. The
 * two-argument one leaves the lateinit fields unset, so reading them throws.
 */
class PlaybackController {
  var mediaSource: VideoTrack? = null
  // 1 when backed by an ExoPlayer, 0 when backed by a cast player
  var playerType: Int = 0
  lateinit var exoPlayer: Player
  var dataSourceFactory: Any? = null
  lateinit var trigger: PublishSubject<Unit>

  val player: Player
  val disposables = CompositeSubscription()
  val videoTrackSubject: BehaviorSubject<VideoTrack?> = BehaviorSubject.create()
  val playerEvents: BasePlayerListener
  /**
   * The same object as videoTrackSubject, so every setVideoTrack emission reaches videoTracks
   * subscribers.
   */
  val videoTracks: BehaviorSubject<VideoTrack?> = videoTrackSubject

  constructor(player: Player, playerEvents: BasePlayerListener) {
    this.player = player
    this.playerEvents = playerEvents
  }

  constructor(exoPlayer: ExoPlayer, dataSourceFactory: HttpDataSourceFactory, logger: Logger) : this(
    exoPlayer,
    PlayerEventsLogger(
      exoPlayer,
      logger = logger
    )
  ) {
    this.playerType = 1
    this.exoPlayer = exoPlayer
    this.dataSourceFactory = dataSourceFactory
    this.trigger = PublishSubject.create()
    // The trigger's consumer (PlayerTriggerActions kind 1) is in PlaybackControllerUncalled.kt: nothing emits on trigger.
  }

  constructor(castingPlayer: androidx.media3.cast.CastPlayer, logger: Logger) : this(
    castingPlayer,
    PlaybackLogger(
      castingPlayer,
      "VideoCastPlayerEvents-$castingPlayer",
      logger
    )
  ) {
    this.playerType = 0
    // exoPlayer holds the cast player here too, so both player constructors leave it initialized.
    this.exoPlayer = castingPlayer
    this.trigger = PublishSubject.create()
    // shared stream of cast session availability changes
    this.dataSourceFactory = SessionAvailabilityObservable(castingPlayer::setSessionAvailabilityListener)
      .observable
      .callOnNext(LoggerActions(logger, 1))
      .share()
    // The trigger's consumer (CastTriggerActions kind 27, the cast player's prepare) runs from VideoPlayersManager's
    // prepare, as PlayerTriggerActions kind 1 does (MappingFunction kind 1); its subscription is in PlaybackControllerUncalled.kt.
  }

  private fun setVolume(volume: Float) {}

  fun setVideoTrack(videoTrack: VideoTrack?) {
    // mediaSource is updated before the emission, so subscribers reading it see the new track.
    this.mediaSource = videoTrack
    this.videoTrackSubject.onNext(videoTrack)
  }
}
