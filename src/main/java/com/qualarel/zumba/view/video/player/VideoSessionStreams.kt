package com.qualarel.zumba.view.video.player

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.PlayerView
import app.cast.listener.PlaybackController
import app.factory2.VideoPlayerController
import app.factory2.VideoSession
import rx.Emitter
import rx.Observable

/*
 * The video session's streams VideoPlayerActivity subscribes to, read from the session's player chain
 * (VideoPlayerController: its players manager and streams).
 */

/** The player the session plays on: the current one, else the local player. */
val VideoSession.playerController: PlaybackController
    get() = videoPlayer.playersManager.let { it.currentPlayer ?: it.localPlayer!! }

/** Whether the current player plays: the player then allows picture-in-picture. */
fun VideoSession.progress(): Observable<Boolean> = videoPlayer.streams.progress

/** The session's current player, on every change. */
fun VideoSession.sessionUpdates(): Observable<PlaybackController> =
    videoPlayer.playersManager.stateObservable.filter { it != null }.map { it!! }

/** The video sizes [PlaybackController.player] reports (media3 onVideoSizeChanged), starting with the current one. */
fun PlaybackController.videoSizes(): Observable<VideoSize> = Observable.create<VideoSize>({ emitter ->
    val listener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            emitter.onNext(videoSize)
        }
    }
    player.addListener(listener)
    emitter.setCancellation { player.removeListener(listener) }
    emitter.onNext(player.videoSize)
}, Emitter.BackpressureMode.LATEST)

/** Visibility changes (View.VISIBLE / GONE) of the attached player view's controller. */
val VideoPlayerController.visibilityChanges: Observable<Int>
    get() = Observable.create<Int>({ emitter ->
        val view = playerView
        view?.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { emitter.onNext(it) })
        emitter.setCancellation { view?.setControllerVisibilityListener(null as PlayerView.ControllerVisibilityListener?) }
    }, Emitter.BackpressureMode.LATEST)
