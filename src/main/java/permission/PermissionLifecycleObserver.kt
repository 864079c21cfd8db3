/*
 * Reacts to a lifecycle owner's events with one of two jobs chosen by phase. The two untyped
 * fields swap roles between those jobs, and each branch casts them to the types it needs.
 */
package permission

import android.app.Activity
import android.os.Build
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Phase 0 refreshes the permission status on the given event; any other phase
// attaches the back-invoked dispatcher once the owner is created.
class PermissionLifecycleObserver(
    val phase: Int,
    val state: Any,
    val dispatcher: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (phase) {
            0 -> {
                // In this phase, state holds the event to wait for and dispatcher holds the
                // PermissionHolder. The identity check works because Lifecycle.Event values are
                // enum constants.
                if (event === state) {
                    val holder = dispatcher as PermissionHolder
                    // A status that is already ready is not read again; only a denied status is
                    // refreshed.
                    if (holder.status != LoadStatusReady) {
                        holder.statusState.value = holder.checkPermission()
                    }
                }
            }
            else -> {
                // The back-invoked dispatcher exists only from API 33. In this phase, state is the
                // OnBackPressedDispatcher and dispatcher is the Activity.
                if (event === Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    val backDispatcher = (dispatcher as Activity).onBackInvokedDispatcher
                    val dispatcherObj = state as OnBackPressedDispatcher
                    dispatcherObj.setOnBackInvokedDispatcher(backDispatcher)
                }
            }
        }
    }
}
