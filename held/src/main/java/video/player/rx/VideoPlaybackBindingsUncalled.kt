package video.player.rx

import android.content.Context
import app.download.DownloadStorage
import initializers.ContextInitializer
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import notification.AppNotificationManager
import notifier.NotificationHelper
import qualarel.com.zumbacommons.audio.utils.Logger
import subjects.SubjectFactory
import util.lazy.j_2

// The second constructor of VideoPlaybackBindings (storage, scheduler, logger and notification helpers: an R8-merged
// download holder, not the player bindings). Nothing in the tree calls it (only app/player/TaskCallableUncalled reads
// such an instance). Moved verbatim; this file stays out of the build.
private class VideoPlaybackBindingsUncalled {
    val playerMedia: Any
    val computationSchedulerRef: Any
    val stateSubject: Any
    val analyticsRef: Any
    val castState: Any
    val remoteRoutesRef: Any
    val presenterState: Any
    val videoStatusStream: Any
    val controlsStream: Any
    val replayedState: Any
    val uiSchedulerRef: Any

    /**
     * Holds storage, scheduler, logger and notification helpers, not streams; pollingState cannot
     * be used on this instance.
     */
    constructor(
        context: Context,
        filesManager: DownloadStorage,
        notificationManager: AppNotificationManager,
        networkScheduler: Scheduler,
        logger: Logger
    ) {
        val coroutineContext: CoroutineDispatcher = Dispatchers.Default
        playerMedia = filesManager
        stateSubject = networkScheduler
        analyticsRef = logger
        castState = CoroutineScope(coroutineContext)
        // Three separate create calls, so these three fields never share one subject.
        remoteRoutesRef = SubjectFactory.create("create(...)")
        presenterState = SubjectFactory.create("create(...)")
        videoStatusStream = SubjectFactory.create("create(...)")
        controlsStream = j_2.b(ContextInitializer(context, 2))
        uiSchedulerRef = NotificationHelper(notificationManager)
        // The collections start empty.
        computationSchedulerRef = LinkedHashSet<Any>()
        replayedState = ConcurrentHashMap<Any, Any>()
    }

}
