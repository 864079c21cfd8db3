/*
 * Watches media-router cast routes for audio and video sessions and turns router callbacks into Rx
 * streams. The init adds a Fling route provider to the router, builds a selector over two control
 * categories, and creates the subjects that RouteCallback feeds with selected device types and
 * unselect events. start() registers the callback once, and release() removes it only when the
 * releasing session's kind matches selectedType. The started flag guards both. Per-variant streams
 * filter the shared subjects by SpecialVariant.
 */
package app.remote

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import app.callbacks.EventCallback
import api.error.Logger2
import mediasession.AudioMediaSession
import com.qualarel.zumba.session.MediaSession
import com.qualarel.zumba.session.MediaSessionHolder
import app.rxfunctions.RxFunctions
import common.CrashlyticsLogger
import app.factory2.VideoSession
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.logEvents
import com.meldetor.player.firetv.mediarouter.FlingMediaRouteProvider
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject

class RemoteRoutes(
    val logger: Logger2,
    val mediaSessionHolder: MediaSessionHolder,
    context: Context
) {
    /**
     * Compared with the releasing session's variant in release(); the callOnNext step in
     * routeUnselectedFor resets it to null.
     */
    var selectedType: SpecialVariant? = null
    /**
     * Set by start() and cleared by release(), so the router callback is added at most once per
     * start/release cycle.
     */
    var started: Boolean = false
    val fireStickErrorListenerSubject: PublishSubject<Any>
    val fireStickErrorListener: PublishSubject<Any>
    val mediaRouter: MediaRouter
    val routeSelector: MediaRouteSelector
    val routeSelectedSubject: PublishSubject<CastDeviceType>
    val routeUnselectedSubject: PublishSubject<Unit>
    val routeUpdates: Observable<CastDeviceType>
    val routeCallback: RouteCallback

    init {
        val errorCallback = EventCallback(this, 28)
        fireStickErrorListenerSubject = PublishSubject.create()
        // Same subject instance as fireStickErrorListenerSubject, exposed under a second name.
        fireStickErrorListener = fireStickErrorListenerSubject
        val router = MediaRouter.getInstance(context)
        val flingMediaRouteProvider = FlingMediaRouteProvider(
            context,
            logger = logger,
            errorListener = errorCallback
        )
        router.addProvider(flingMediaRouteProvider)
        this.mediaRouter = router
        val selectorBuilder = MediaRouteSelector.Builder()
        // A route matches the selector if it supports either of these categories.
        selectorBuilder.addControlCategories(
            listOf(
                "android.media.intent.category.REMOTE_PLAYBACK",
                "com.qualarel.media.cast.CATEGORY_FIRETV.amzn.thin.pl"
            )
        )
        this.routeSelector = selectorBuilder.build()
        this.routeSelectedSubject = PublishSubject.create()
        routeSelectedFor(SpecialVariant.AUDIO).logEvents(
            "routeSelectedForAudio",
            "RemoteRoutes"
        )
        routeSelectedFor(SpecialVariant.VIDEO).logEvents("routeSelectedForVideo", "RemoteRoutes")
        this.routeUnselectedSubject = PublishSubject.create()
        routeUnselectedFor(SpecialVariant.AUDIO).logEvents("routeUnselectedForAudio", "RemoteRoutes")
        routeUnselectedFor(SpecialVariant.VIDEO).logEvents("routeUnselectedForVideo", "RemoteRoutes")
        val onSubscribe = RxFunctions(this, 26)
        // LATEST backpressure keeps only the newest device type when a subscriber lags; the
        // subscribe body comes from RxFunctions case 26.
        val created: Observable<CastDeviceType> = Observable.create({ e: Emitter<CastDeviceType> -> onSubscribe.call(e) }, Emitter.BackpressureMode.LATEST)
        // share() gives all subscribers one upstream subscription, so the create body runs once
        // while any subscriber remains.
        this.routeUpdates = created.share()
        // Ordinal 0 selects RouteCallback's RemoteRoutes branches, which feed the two subjects
        // above.
        this.routeCallback = RouteCallback(this, 0)
    }

    /**
     * An audio session maps to AUDIO and a video session to VIDEO; any other session maps to null,
     * which matches while selectedType is also null.
     */
    fun release(mediaSession: MediaSession) {
        if (started && selectedType == (
                if (mediaSession is AudioMediaSession) SpecialVariant.AUDIO
                else if (mediaSession is VideoSession) SpecialVariant.VIDEO
                else null
            )
        ) {
            (logger as CrashlyticsLogger).debug("RemoteRoutes", "release")
            // Only an audio selection unselects the route in the router; for video the event below
            // is the only unselect signal.
            if (selectedType == SpecialVariant.AUDIO) {
                mediaRouter.unselect(3)
            }
            // Subscribers get an unselect event even though the router may not report one, for
            // example after a video release.
            routeUnselectedSubject.onNext(Unit)
            mediaRouter.removeCallback(routeCallback)
            started = false
        }
    }

    fun routeSelectedFor(type: SpecialVariant): Observable<CastDeviceType> {
        // RouteFilter ordinal 0 supplies the predicate and ordinal 1 the side effect; share()
        // keeps one filter chain for all subscribers.
        val predicate = RxFunctions(RouteFilter(this, type, 0), 25)
        val filtered = routeSelectedSubject.filter(predicate)
        return filtered.callOnNext(RouteFilter(this, type, 1)).share()
    }

    fun routeUnselectedFor(type: SpecialVariant): Observable<Unit> {
        val predicate = RxFunctions(RouteFilter(this, type, 2), 27)
        val filtered = routeUnselectedSubject.filter(predicate)
        // Each unselect that passes the filter clears selectedType through CaseDispatchFunction
        // case 0 before reaching subscribers.
        return filtered.callOnNext { CaseDispatchFunction(this, 0).invoke(it) }.share()
    }

    /** Once a cast route is released, the app goes back to its main explore screen. */
    val switchToMainExplore: Observable<Unit>
        get() = routeUnselectedSubject

    fun start() {
        // Repeated calls return here, so a second start() does not register routeCallback twice.
        if (this.started) {
            return
        }
        (this.logger as CrashlyticsLogger).debug("RemoteRoutes", "start")
        this.mediaRouter.addCallback(this.routeSelector, this.routeCallback, 1)
        this.started = true
    }
}
