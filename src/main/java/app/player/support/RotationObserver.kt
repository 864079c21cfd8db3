package app.player.support

import android.app.Activity
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The video player's view of the system auto-rotate setting: [changes] emits whether the screen may follow the
 * sensor, at once and on every change of the setting (VideoPlayerController hands it to PlayerStateHandler kinds 10
 * and 11). The observer is registered here; the activity unregisters [observer] when it is destroyed.
 */
class RotationObserver(val activity: Activity) {
    private val states = BehaviorSubject.create(isAutoRotateOn())

    val observer: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            states.onNext(isAutoRotateOn())
        }
    }

    val changes: Observable<Boolean> = states.distinctUntilChanged()

    init {
        activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, observer
        )
    }

    private fun isAutoRotateOn(): Boolean =
        Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
}
