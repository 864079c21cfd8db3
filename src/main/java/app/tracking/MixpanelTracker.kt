/*
 * Sends the same tracker calls to Mixpanel through one instance obtained at construction. When no
 * token is configured the instance stays null, and every method then throws NullPointerException
 * at its !! access.
 */
package app.tracking

import android.content.Context
import app.analytics2.AnalyticsAction
import app.analytics2.ScreenView
import com.meldetor.shared.AppConstants
import tracker.TrackedEvent
import tracker.TrackedUser
import tracker.TrackerSink
import com.mixpanel.android.mpmetrics.MixpanelAPI

class MixpanelTracker(context: Context) : TrackerSink {

	val mixpanel: MixpanelAPI?

	init {
		val token = AppConstants.mixpanelKeys.value
		var instance: MixpanelAPI? = null
		if (token != null && context != null) {
			// One shared instance per token and application context.
			instance = MixpanelAPI.getInstance(context, token, true)
		}
		mixpanel = instance
	}

	override fun trackScreen(screen: ScreenView) {
		val screenName = screen.action.getScreenName()
		// Screens are tracked as a single "viewed_screen" event with the screen name as its only
		// property.
		mixpanel!!.trackMap("viewed_screen", mapOf("screen_name" to screenName))
	}

	override fun trackEvent(event: TrackedEvent?, eventName: String, properties: LinkedHashMap<String, Any?>) {
		mixpanel!!.trackMap(eventName, properties)
	}

	override fun identify(user: TrackedUser) {
		// After mixpanel!! the val is smart-cast to non-null, which is why the next line needs no
		// !!; identify is skipped when the id is already current.
		if (user.distinctId != mixpanel!!.distinctId) {
			mixpanel.identify(user.distinctId, true)
		}
		val dataMap = buildMap {
			// $email and $name are Mixpanel's reserved profile fields; a null email or name is
			// left out, so that field is not sent in this update.
			user.email?.let { put("\$email", it) }
			user.name?.let { put("\$name", it) }
		}
		setUserProperties(dataMap)
	}

	override fun clear() {
		// wipe the persisted identity, then continue under a fresh anonymous id
		mixpanel!!.reset()
	}

	override fun setUserProperties(properties: Map<String, Any?>) {
		mixpanel!!.people.setMap(properties)
	}

	override fun registerSuperProperties(properties: Map<String, Any?>) {
		mixpanel!!.registerSuperPropertiesMap(properties)
	}
}
