package app.callbacks

import app.remote.RemoteRoutes

/** Kind 28: errors reported by the Fire TV route provider go to RemoteRoutes' fire-stick error listener. */
class EventCallback(val target: Any, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        (target as RemoteRoutes).fireStickErrorListenerSubject.onNext(error)
    }
}
