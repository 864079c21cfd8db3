package app.callbacks

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import dagger.internal.Factory

/**
 * Unscoped binding of an activity's ActivityCallbacks: each get() starts a new, empty set of
 * result and permission streams. Components wrap it in DoubleCheck to keep one per activity.
 */
enum class EmptyValues : Factory<Any> {
    INSTANCE;

    override fun get(): Any = ActivityCallbacks()
}
