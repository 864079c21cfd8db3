/*
 * Runs one of two deferred jobs, chosen by taskId: a route-event callback or a pair of delayed UI
 * actions. The secondary constructor always builds task 9 and reorders its arguments so routeId
 * goes into context and args into extra.
 */
package app.analytics

import app.ui.binding.CredentialsLoginBinding
import app.routes.RouteCallbackHolder
import app.login2.BindingHolder
import app.tasks.TaskRunnable
import android.os.Bundle
import android.widget.ImageView
import androidx.mediarouter.media.MediaSessionStatus

// One runnable for several deferred jobs; taskId selects the job and the other fields are its arguments
class PendingTask(
    val taskId: Int,
    val payload: Any?,
    val context: Any?,
    val extra: Any?,
    val extra2: Any?
) : Runnable {

    constructor(
        holder: RouteCallbackHolder,
        args: Bundle?,
        routeId: String?,
        route: MediaSessionStatus?
    ) : this(9, holder, routeId, args, route)

    override fun run() {
        when (taskId) {
            9 -> {
                val listener = (payload as RouteCallbackHolder).onRouteEvent
                // A null listener makes the task do nothing.
                if (listener != null) {
                    listener.invoke(
                        extra as Bundle?,
                        context as String?,
                        extra2 as MediaSessionStatus?
                    )
                }
            }

            else -> {
                // Any id other than 9 lands here and expects these exact types; a mismatch throws
                // ClassCastException.
                val handler = (payload as BindingHolder).handler

                // TaskRunnable job 2 runs after one second and extra2 after three, both posted to
                // the same handler.
                handler.postDelayed(
                    TaskRunnable(
                        2,
                        context as ImageView,
                        extra as CredentialsLoginBinding
                    ), 1000L
                )

                handler.postDelayed({ (extra2 as () -> Unit).invoke() }, 3000L)
            }
        }
    }
}
