package app.tracking

import android.content.Context
import android.content.SharedPreferences
import android.os.Message
import android.util.Log
import app.analytics2.AnalyticsAction
import app.analytics2.ScreenView
import com.meldetor.shared.AppConstants
import java.util.concurrent.ExecutionException
import org.json.JSONObject
import tracker.TrackedEvent
import tracker.TrackedUser
import tracker.TrackerSink
import ua.e_2
import wf.o_2

class MixpanelTracker(context: Context) : TrackerSink {

	val mixpanel: o_2?

	init {
		// Without a token, mixpanel stays null and every call below fails on !!.
		val token = AppConstants.googleOAuthClientIdKey.value
		var instance: o_2? = null
		if (token != null && context != null) {
			val instances = o_2.k
			// Locking the shared map means concurrent constructions for one token and application
			// context reuse a single instance.
			synchronized(instances) {
				val applicationContext = context.applicationContext
				if (o_2.m == null) {
					o_2.m = o_2.l.b(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null)
				}
				// Instances are kept per token, then per application context.
				var contextInstances = instances[token] as MutableMap<Context, o_2?>?
				if (contextInstances == null) {
					contextInstances = HashMap()
					instances[token] = contextInstances
				}
				instance = contextInstances[applicationContext]
				if (instance == null) {
					val packageManager = applicationContext.packageManager
					val packageName = applicationContext.packageName
					if (packageManager != null && packageName != null) {
						// 0 is PackageManager.PERMISSION_GRANTED; without INTERNET no instance is
						// created and mixpanel stays null.
						if (packageManager.checkPermission("android.permission.INTERNET", packageName) != 0) {
							e_2.X(
								"MixpanelAPI.ConfigurationChecker",
								"Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
							)
							if (e_2.R(4)) {
								Log.i(
									"MixpanelAPI.ConfigurationChecker",
									"You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
								)
							}
						} else {
							instance = o_2(applicationContext, o_2.m, token)
							o_2.i(context, instance)
							contextInstances[applicationContext] = instance
						}
					} else {
						e_2.X(
							"MixpanelAPI.ConfigurationChecker",
							"Can't check configuration when using a Context with null packageManager or packageName"
						)
					}
				}
				// Runs whether or not an instance was found or created.
				o_2.b(context)
			}
		}
		mixpanel = instance
	}

	override fun trackScreen(screen: ScreenView) {
		val screenName = screen.action.getScreenName()
		mixpanel!!.n("viewed_screen", mapOf("screen_name" to screenName))
	}

	override fun trackEvent(event: TrackedEvent?, eventName: String, properties: LinkedHashMap<String, Any?>) {
		mixpanel!!.n(eventName, properties)
	}

	override fun identify(user: TrackedUser) {
		// Only switches identity when the distinct id actually differs.
		if (user.distinctId != mixpanel!!.g.b()) {
			mixpanel.h(user.distinctId, true)
		}
		// A null email or name is left out of the map rather than sent as null.
		val dataMap = buildMap {
			user.email?.let { put("\$email", it) }
			user.name?.let { put("\$name", it) }
		}
		setUserProperties(dataMap)
	}

	override fun clear() {
		val identity = mixpanel!!.g
		// wipe the persisted identity
		synchronized(identity) {
			try {
				val editor = (identity.a.get() as SharedPreferences).edit()
				editor.clear()
				// apply() writes asynchronously; the in-memory identity is reset right after,
				// inside the same lock.
				editor.apply()
				identity.k()
				identity.h()
			} catch (e: ExecutionException) {
				// Failures reading the stored preferences are rethrown unchecked, so clear() can
				// throw.
				throw RuntimeException(e.cause)
			} catch (e: InterruptedException) {
				throw RuntimeException(e.cause)
			}
		}
		// Queued only after the identity is wiped, and before the reset identity's id is applied.
		val messages = mixpanel.d()
		val description = wf.b_2(mixpanel.e)
		val message = Message.obtain()
		message.what = 7
		message.obj = description
		messages.a.b(message)
		mixpanel.h(identity.b(), false)
		mixpanel.c()
	}

	override fun setUserProperties(properties: Map<String, Any?>) {
		val people = mixpanel!!.f
		if (!(people.b as o_2).g()) {
			if (properties == null) {
				e_2.r("MixpanelAPI.API", "setMap does not accept null properties")
				return
			}
			try {
				people.q(JSONObject(properties))
			} catch (e: NullPointerException) {
				e_2.X("MixpanelAPI.API", "Can't have null keys in the properties of setMap!")
			}
		}
	}

	override fun registerSuperProperties(properties: Map<String, Any?>) {
		if (!mixpanel!!.g()) {
			if (properties == null) {
				e_2.r("MixpanelAPI.API", "registerSuperPropertiesMap does not accept null properties")
				return
			}
			try {
				mixpanel.j(JSONObject(properties))
			} catch (e: NullPointerException) {
				// As with user properties, one null key drops the entire map.
				e_2.X("MixpanelAPI.API", "Can't have null keys in the properties of registerSuperPropertiesMap")
			}
		}
	}
}
