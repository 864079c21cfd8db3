package app.main

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The two start-up triggers: start runs the app-start requests once the screen is up, refresh
 * reloads the signed-in user. The navigation screen sends start before refresh.
 */
class AppStartup(
    val startTrigger: io.reactivex.rxjava3.core.Observer<Unit>,
    val refreshTrigger: io.reactivex.rxjava3.core.Observer<Unit>,
)

/** Subscriptions that live as long as the navigation screen; it disposes them in onDestroy. */
class StartupState {
    val disposables = CompositeDisposable()
}

/**
 * Push notification events while the navigation screen is up: received messages, new
 * registration tokens and taps on a shown notification.
 */
class NotificationEvents {
    private val messageEvents = PublishSubject.create<Map<String, String>>()
    private val tokenEvents = PublishSubject.create<String>()
    private val clickEvents = PublishSubject.create<Map<String, String>>()

    val messages: Observable<Map<String, String>> = messageEvents
    val tokens: Observable<String> = tokenEvents
    val clicks: Observable<Map<String, String>> = clickEvents

    /** Subscriptions made for the events above, and a signal on each return of the screen. */
    val sync = NotificationSync()

    fun onMessage(data: Map<String, String>) = messageEvents.onNext(data)

    fun onToken(token: String) = tokenEvents.onNext(token)

    fun onClick(data: Map<String, String>) = clickEvents.onNext(data)
}

/** Notification sync: its subscriptions and a signal each time the navigation screen resumes. */
class NotificationSync {
    val disposables = CompositeDisposable()
    val appInitObserver: PublishSubject<Unit> = PublishSubject.create()
}
