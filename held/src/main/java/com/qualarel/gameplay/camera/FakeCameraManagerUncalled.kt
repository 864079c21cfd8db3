/*
 * Plays a second video on the given TextureView in place of a live camera feed, starting it the
 * first time the main video player's listener reports ready and playing. start() asks the
 * challenge provider for the challenge and posts a ChallengeLoadedTask through the view once it
 * arrives. A listener registered with the main player receives the video's width and height and
 * emits a scaled SizeChanged event on the processor returned by events(). All player setup and
 * listener registration happen in init, before start() can run.
 */
package com.qualarel.gameplay.camera

import a.g.a.b.n0
import a.g.a.b.y0.c
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.SizeF
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.qualarel.gameplay.ChallengeListener
import com.qualarel.gameplay.ChallengeSubscription
import com.qualarel.gameplay.ChoreoChallengeProvider
import com.qualarel.gameplay.model.Challenge
import com.qualarel.gameplay.video.VideoPlayerManager
import com.google.android.exoplayer2.SimpleExoPlayer
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class FakeCameraManager(val cameraTextureView: TextureView,
                        val activity: Activity,
                        val choreoChallengeProvider: ChoreoChallengeProvider,
                        val challengeId: String,
                        videoPlayerManager: VideoPlayerManager) : CameraController {

    /**
     * Stays null until start() runs, so a destroy event before start() skips the cancel.
     */
    var subscription: ChallengeSubscription? = null

    /**
     * PublishProcessor only delivers events emitted after a subscriber attaches, so a SizeChanged
     * sent before events() is subscribed is lost.
     */
    val cameraEventProcessor = PublishProcessor.create<CameraEvent>()
    val cameraEvents: Flowable<CameraEvent> = cameraEventProcessor

    val context: Context = cameraTextureView.context
    val player: SimpleExoPlayer

    override fun start() {
        subscription = choreoChallengeProvider.loadChallenge(challengeId, object : ChallengeListener {
            override fun onChallengeLoaded(challenge: Challenge) {
                // Runs the task through the view's message queue instead of directly inside the
                // listener callback.
                cameraTextureView.post(ChallengeLoadedTask(this@FakeCameraManager, challenge))
            }
        })
    }

    override fun events(): Flowable<CameraEvent> {
        return cameraEvents
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestoyed() {
        player.C()
        subscription?.cancel()
    }

    init {
        // Assigned in init because the listener below captures this player.
        player = SimpleExoPlayer.Builder(cameraTextureView.context).build()
        player.a(cameraTextureView)
        player.c(false)


        // Starts the fake camera video once, when the main video becomes ready to play
        videoPlayerManager.addListener(object : n0.a_2 {
            // Later ready-and-playing callbacks, for example after a pause and resume, do nothing
            // once this is set.
            private var started = false

            override fun a(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == 3 && playWhenReady) {
                    if (!started) {
                        started = true
                        player.a(0L)
                        player.a(0f)
                        player.c(true)
                    }
                }
            }
        })


        val analyticsListener = object : c {
            // Fits the video to the screen width, keeping its aspect ratio
            override fun a(eventTime: c.a_2, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                val scaleFieldOfView: SizeF
                val point = Point()
                activity.windowManager.defaultDisplay.getSize(point)
                val screenWidth = point.x
                // For a 1080-pixel-wide screen and a 640x480 video, the height is 1080 / 640 * 480
                // = 810.
                scaleFieldOfView = SizeF(screenWidth.toFloat(), screenWidth.toFloat() / width * height)
                cameraEventProcessor.onNext(CameraEvent.SizeChanged(scaleFieldOfView.width.toInt(), scaleFieldOfView.height.toInt()))
            }
        }
        // This local shadows the field: it is the main video's player, not the fake camera player.
        val player = videoPlayerManager.player()
        player.F()
        player.m_2.d.add(analyticsListener)

    }
}
