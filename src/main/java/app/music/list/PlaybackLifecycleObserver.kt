package app.music.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.main2.BaseActivity
import app.music.list.NavigationHub as ZinAppNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PlaybackLifecycleObserver : DefaultLifecycleObserver {
    private val mode: Int
    /**
     * In mode 1 this holds the onPause callback, not a navigator.
     */
    var navigator: Any? = null
        private set
    /**
     * In mode 0 this holds the navigation Job; in mode 1 the onStop callback.
     */
    var job: Any? = null
        private set

    // Holds the activity in mode 0 and the destroy callback in mode 1
    var onDestroyCallback: Any? = null

    /**
     * Constructor for when mode is 0.
     *
     * @param zinAppNavigator The navigator started with the activity once the owner is created.
     */
    constructor(zinAppNavigator: ZinAppNavigator) : this(0) {
        navigator = zinAppNavigator
    }

    /**
     * Constructor for when mode is 1.
     *
     * @param onPause Lambda function to be invoked on pause.
     * @param onStop Lambda function to be invoked on stop.
     * @param onDestroy Lambda function to be invoked on destroy.
     */
    constructor(onPause: Function0<Unit>, onStop: Function0<Unit>, onDestroy: Function0<Unit>) : this(1) {
        navigator = onPause
        job = onStop
        onDestroyCallback = onDestroy
    }

    private constructor(mode: Int) {
        this.mode = mode
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (this.mode == 0) {
            // Throws inside the coroutine if onDestroyCallback was not set to the activity before
            // onCreate.
            job = owner.lifecycleScope.launch {
                val activity = onDestroyCallback
                    ?: throw UninitializedPropertyAccessException("lateinit property activity has not been initialized")
                (navigator as ZinAppNavigator).restoreSession(activity as BaseActivity)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (this.mode == 0 && job == null) {
            onCreate(owner)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (this.mode == 0) {
            // Mode 0 cancels pending navigation on pause and clears the job; resume starts it
            // again.
            job?.let { (it as Job).cancel(null) }
            job = null
        } else {
            navigator.let { (it as Function0<Unit>).invoke() }
        }
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    /**
     * Mode 0 ignores stop and destroy; only mode 1 forwards them.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (this.mode == 1) {
            job?.let { (it as Function0<Unit>).invoke() }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (this.mode == 1) {
            onDestroyCallback?.let { (it as Function0<Unit>).invoke() }
        }
    }
}
