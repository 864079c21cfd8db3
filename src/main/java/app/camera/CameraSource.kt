package app.camera

import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.core.Observable

/**
 * A source of preview frames for a challenge: the live camera or a video played into the same
 * texture view. It reports [CameraResult]s (and other camera events) on [results] once started.
 */
interface CameraSource : LifecycleObserver {

    val results: Observable<Any>

    fun start()

    /** The results stream, as the presenter observes it. */
    fun stateUpdates(): Observable<Any> = results
}
