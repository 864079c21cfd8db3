/*
 * A CameraSource that puts a video player on the texture view instead of a camera. Its own
 * ExoPlayer renders into the view without autoplay, while the listeners are attached to the shared
 * player from PosePlayerObserver; VideoSizeListener emits CalibrationInfo on events. start
 * subscribes to the challenge through ChallengeRepository, and onDestoyed releases the player,
 * detaches the listeners and disposes that subscription.
 */
package app.camera

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.challenges.cache.ChallengeRepository
import app.scoring.PosePlayerObserver
import com.qualarel.gameplay.widgets.AutoFitTextureView
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.media3.exoplayer.ExoPlayer

class ChallengeCameraView(val cameraTextureView: AutoFitTextureView,
                          val activity: Activity,
                          private val choreoChallengeProvider: ChallengeRepository,
                          private val challengeId: String,
                          videoPlayerManager: PosePlayerObserver) : CameraSource {

    val events = PublishSubject.create<Any>()
    override val results = events
    private val context = cameraTextureView.context
    val player = ExoPlayer.Builder(cameraTextureView.context).build()
    private var pendingSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * The listeners go on this shared player, not on player, so size and playback changes come
     * from it.
     */
    private val sharedPlayer = videoPlayerManager.player
    private val playerListener = AnimatedFragment(this)
    private val sizeListener = VideoSizeListener(this)

    init {
        player.setVideoTextureView(cameraTextureView)
        player.playWhenReady = false

        sharedPlayer.addListener(playerListener)
        sharedPlayer.addAnalyticsListener(sizeListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestoyed() {
        player.release()
        sharedPlayer.removeListener(playerListener)
        sharedPlayer.removeAnalyticsListener(sizeListener)

        pendingSubscription?.dispose()
    }

    override fun start() {
        pendingSubscription = choreoChallengeProvider.subscribeToChallenge(
                this.challengeId, RalneTixSubscriber(this))
    }
}
