package app.sprig

import app.analytics2.ScreenView
import com.userleap.Sprig
import tracker.TrackedEvent
import tracker.TrackedUser
import tracker.TrackerSink

/**
 * Sends events and the signed-in user to Sprig, which decides from them when a survey is due.
 * Screens are not sent: AnalyticsTracker shows screen views to Firebase and Mixpanel only.
 */
class SprigTracker : TrackerSink {

	override fun trackScreen(screen: ScreenView) {
		Sprig.track("viewed_screen_" + screen.action.getScreenName())
	}

	override fun trackEvent(event: TrackedEvent?, eventName: String, properties: LinkedHashMap<String, Any?>) {
		Sprig.track(eventName)
	}

	override fun identify(user: TrackedUser) {
		Sprig.setUserIdentifier(user.distinctId)
		user.email?.let { Sprig.setEmailAddress(it) }
	}

	override fun clear() {
		Sprig.logout()
	}

	// Sprig takes text attributes only; null values are left out.
	override fun setUserProperties(properties: Map<String, Any?>) {
		val attributes = properties
			.filterValues { it != null }
			.mapValues { it.value.toString() }
		Sprig.setVisitorAttributes(attributes)
	}

	override fun registerSuperProperties(properties: Map<String, Any?>) {
		setUserProperties(properties)
	}
}
