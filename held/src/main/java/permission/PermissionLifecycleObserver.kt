package permission

import activity.BackPressDispatcher
import androidx.fragment.app.L_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compat.BackDispatchCompat
import compose.runtime.MutableValue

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
                // Only the lifecycle event passed in as state triggers a re-check.
                if (event === state) {
                    val holder = dispatcher as PermissionHolder
                    // An already-ready status is never re-checked here, so only a non-ready status
                    // can change on this event.
                    if (holder.status != LoadStatusReady) {
                        (holder.statusState as MutableValue).value = holder.checkPermission()
                    }
                }
            }
            else -> {
                if (event === Lifecycle.Event.ON_CREATE) {
                    val backDispatcher = BackDispatchCompat.getBackDispatcher(dispatcher as L_2)
                    val dispatcherObj = state as BackPressDispatcher
                    // The dispatcher is assigned before the update so that the update, given the
                    // current enabled state, applies to it.
                    dispatcherObj.invokedDispatcher = backDispatcher
                    dispatcherObj.updateBackInvokedCallback(dispatcherObj.hasEnabledCallbacks)
                }
            }
        }
    }
}
