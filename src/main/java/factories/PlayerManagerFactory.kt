package factories

import app.analytics2.AnalyticsTracker
import app.factory2.PlayerControls
import app.factory2.VideoSession
import app.remote.RemoteRoutes
import cast.session.CastSessionRepository
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import rx.Scheduler

/**
 * What VideoPlayerActivity hands to its VideoPlaybackBindings once the player view is attached.
 * The injector builds a new one for every injected activity.
 */
class PlayerManagerFactory(
    val tracker: AnalyticsTracker,
    val cast: CastSessionRepository,
    val mediaRoutes: RemoteRoutes,
    val settings: NetworkStatusManager,
    val presenter: VideoPlayerPresenter,
    val videoSession: VideoSession,
    val mediaSessionHolder: MediaSessionHolder,
    val playbackState: PlayerControls,
    /** Computation scheduler for the bindings' timers. */
    val scheduler: Scheduler,
    /** Main-thread scheduler the bindings deliver UI updates on. */
    val sessionStore: Scheduler,
)
