/*
 * Drives six behaviors from one observer class: each constructor fixes mode and stores its two
 * arguments in params and target, and each callback switches on mode. Mode 0 runs one action on
 * resume and another on pause, mode 1 watches a fragment's view lifecycle from create to destroy,
 * mode 2 picks the media session, mode 3 schedules emoji loading, mode 4 runs callbacks on pause
 * and destroy, and mode 5 cancels a job on destroy. The Resource methods cast params to Lifecycle,
 * which only modes 3 and 5 store there.
 */
package app.lifecycle

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.binding.ViewBindingDelegate
import app.concurrent.TaskHandle
import app.events.LifecycleCallback
import app.lifecycleext.LifecycleAwait
import app.main.ScreenAction
import com.qualarel.zumba.session.MediaSessionHolder
import app.observers.ViewLifecycleObserver
import app.os.AsyncHandlers
import app.player.MediaActivity
import app.resource.Resource
import app.startup.DelayedAction
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity

/**
 * Lifecycle observer whose reaction to each lifecycle event depends on [mode]. It also serves as
 * a [Resource] bound to the lifecycle held in [params].
 */
class LifecycleBinder private constructor(
    val mode: Int,
    params: Any?,
    val target: Any?,
) : DefaultLifecycleObserver, Resource {

    /**
     * The setter is private, so only the constructors assign params. Mode 1 fills it after
     * delegation because its ViewLifecycleObserver needs this.
     */
    var params: Any? = params
        private set

    constructor(onBackground: ScreenAction, onResume: ScreenAction) :
        this(0, onBackground, onResume)

    constructor(viewBindingDelegate: ViewBindingDelegate) :
        this(1, null, viewBindingDelegate) {
        params = ViewLifecycleObserver(this)
    }

    /**
     * Mode 2 registers itself with the activity at construction, so it needs no call to start.
     */
    constructor(mediaSessionHolder: MediaSessionHolder, mediaActivity: MediaActivity) :
        this(2, mediaSessionHolder, mediaActivity) {
        mediaActivity.lifecycleRegistry.addObserver(this)
    }

    constructor(initializer: EmojiCompatInitializer, lifecycle: Lifecycle) :
        this(3, lifecycle, initializer)

    constructor(onPause: LifecycleCallback, onDestroy: LifecycleCallback) :
        this(4, onPause, onDestroy)

    constructor(lifecycle: Lifecycle, job: TaskHandle) :
        this(5, lifecycle, job)

    /**
     * observeForever keeps the observer registered regardless of lifecycle state until onDestroy
     * removes it in mode 1.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (mode == 1) {
            ((target as ViewBindingDelegate).fragment as Fragment)
                .viewLifecycleOwnerLiveData
                .observeForever(params as ViewLifecycleObserver)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        when (mode) {
            0 -> (target as ScreenAction).invoke()
            2 -> {
                val activity = target as MediaActivity
                val holder = params as MediaSessionHolder
                // Any other MediaActivity leaves activeSession as it was, and onPause in mode 2
                // sets it back to null.
                if (activity is AudioPlayerActivity) {
                    holder.activeSession = holder.audioSession
                } else if (activity is VideoPlayerActivity) {
                    holder.activeSession = holder.videoSession
                }
            }
            // On API 28 and above the main-looper handler comes from AsyncHandlers.createAsync,
            // and on older versions from a plain Handler; the delay is 500 ms.
            3 -> {
                // Loads emoji data shortly after the first resume, then stops observing.
                (if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.createAsync(Looper.getMainLooper())
                else Handler(Looper.getMainLooper()))
                    .postDelayed(DelayedAction(5), 500L)
                (params as Lifecycle).removeObserver(this)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (mode) {
            0 -> (params as ScreenAction).invoke()
            2 -> (params as MediaSessionHolder).activeSession = null
            4 -> (params as LifecycleCallback).invoke()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * The else branch covers only mode 5, whose target is the TaskHandle; it cancels the handle,
     * passing null.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        when (mode) {
            0, 2, 3 -> {}
            1 -> ((target as ViewBindingDelegate).fragment as Fragment)
                .viewLifecycleOwnerLiveData
                .removeObserver(params as ViewLifecycleObserver)
            4 -> (target as LifecycleCallback).invoke()
            else -> (target as TaskHandle).cancel(null)
        }
    }

    /**
     * stop, start and waitForEvent cast params to Lifecycle, so they throw ClassCastException in
     * modes whose params holds something else.
     */
    override fun stop() {
        (params as Lifecycle).removeObserver(this)
    }

    override fun release() {
    }

    /**
     * Suspends in LifecycleAwait.awaitStarted on the stored lifecycle.
     */
    override suspend fun waitForEvent() {
        LifecycleAwait.awaitStarted(params as Lifecycle)
    }

    override fun start() {
        (params as Lifecycle).addObserver(this)
    }
}
