/*
 * Sends tracker calls to Firebase Analytics. A screen becomes a SCREEN_VIEW event carrying the
 * screen name and, when an activity is present, its class name. Other events get a Bundle holding
 * an optional category, an extend_session flag, the non-null call properties and then every
 * registered super property, with keys and the event name reduced to word characters. identify and
 * clear set or remove the user id and the email and name user properties, and clear also forgets
 * the super properties.
 */
package app.tracking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsEvent
import app.analytics2.ScreenView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Arrays
import java.util.concurrent.TimeUnit
import tracker.TrackedEvent
import tracker.TrackedUser
import tracker.TrackerSink

class FirebaseTracker(context: Context, val gson: Gson) : TrackerSink {

	val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
	val superProperties = mutableMapOf<String, Any?>()

	init {
		// One hour in milliseconds, 3,600,000, as the inactivity limit before Firebase starts a
		// new session.
		firebaseAnalytics.setSessionTimeoutDuration(TimeUnit.HOURS.toMillis(1))
	}

	override fun trackScreen(screen: ScreenView) {
		val bundle = Bundle()
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.action.getScreenName())
		val screenClass = screen.activity?.javaClass
		screenClass?.let { bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, it.simpleName) }
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
	}

	override fun trackEvent(event: TrackedEvent?, eventName: String, properties: LinkedHashMap<String, Any?>) {
		val bundle = Bundle()
		(event as AnalyticsEvent?)?.getCategoryName()?.let {
			bundle.putString("event_category", it)
		}
		bundle.putLong("extend_session", 1L)
		// Call properties with null values are dropped, but super properties are written after
		// them unfiltered, so a super property overrides a call property with the same sanitised
		// key and a null super property is stored as a null string.
		properties
			.filterNot { it.value == null }
			.forEach { putBundleValue(bundle, it.key, it.value) }
		superProperties
			.forEach { putBundleValue(bundle, it.key, it.value) }

		// Every non-word character becomes an underscore, for example "Sign Up-Done" is logged as
		// "Sign_Up_Done".
		firebaseAnalytics.logEvent(eventName.replace("\\W".toRegex(), "_"), bundle)
	}

	override fun identify(user: TrackedUser) {
		firebaseAnalytics.setUserId(user.id)
		setUserProperties(
			mapOf(
				"email" to user.email,
				"name" to user.name
			)
		)
	}

	override fun clear() {
		firebaseAnalytics.setUserId(null)
		setUserProperties(
			mapOf(
				"email" to null,
				"name" to null
			)
		)
		// Super properties live only in this map, so clearing it is all that is needed for later
		// events to stop carrying them.
		superProperties.clear()
	}

	override fun setUserProperties(properties: Map<String, Any?>) {
		properties.forEach {
			// Values are sent as strings via toString, and a null value removes that user property
			// in Firebase.
			firebaseAnalytics.setUserProperty(
				it.key,
				it.value?.toString()
			)
		}
	}

	override fun registerSuperProperties(properties: Map<String, Any?>) {
		superProperties.putAll(properties)
	}

	fun putBundleValue(bundle: Bundle, key: String, value: Any?) {
		// Distinct keys can collide after sanitising, for example "a-b" and "a b" both become
		// "a_b", and the value put last wins.
		val name = key.replace("\\W".toRegex(), "_")
		// Only the listed types are accepted; lists and arrays are flattened to their string form,
		// maps to JSON through gson, and anything else, such as a Short or a Date, throws
		// IllegalArgumentException.
		when (value) {
			is Boolean -> bundle.putBoolean(name, value)
			is Int -> bundle.putInt(name, value)
			is Long -> bundle.putLong(name, value)
			is Float -> bundle.putFloat(name, value)
			is Double -> bundle.putDouble(name, value)
			null, is String -> bundle.putString(name, value)
			is List<*> -> bundle.putString(name, value.toString())
			is Array<*> -> bundle.putString(name, Arrays.toString(value))
			is Map<*, *> -> bundle.putString(name, gson.toJson(value))
			else -> throw IllegalArgumentException("KeyValue: $value is not a valid KeyValue type")
		}
	}
}
