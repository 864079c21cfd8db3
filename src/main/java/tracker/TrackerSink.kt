package tracker

import app.analytics2.ScreenView

/**
 * One analytics backend (Firebase, Mixpanel, Sprig). AnalyticsTracker fans every screen, event and
 * property out to the sinks it holds, keyed by TrackerType.
 */
interface TrackerSink {

    fun trackScreen(screen: ScreenView)

    /**
     * [event] is the category the event is filed under, or null for none.
     */
    fun trackEvent(event: TrackedEvent?, eventName: String, properties: LinkedHashMap<String, Any?>)

    fun identify(user: TrackedUser)

    /**
     * Forgets the signed-in user and anything registered for them.
     */
    fun clear()

    fun setUserProperties(properties: Map<String, Any?>)

    /**
     * Properties sent along with every later event.
     */
    fun registerSuperProperties(properties: Map<String, Any?>)
}
