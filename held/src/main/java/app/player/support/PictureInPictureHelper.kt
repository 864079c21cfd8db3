package app.player.support

import M1.T_2
import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.t0_2
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import app.featureflags.FeatureFlagRouter
import features.FeatureFlag
import java.net.UnknownHostException
import app.shared.J_2
import messages.MessageFormatter
import pip.PictureInPictureCallback
import app.injection3.g0_2
import app.ui.layout.LayoutUtils as ErrorReporter
import text.TextJoiner

// Tints compound buttons and checked text views, or drives picture-in-picture for the player,
// depending on the constructor used.
class PictureInPictureHelper {
	@JvmField var applyPending = false
	@JvmField var primary: Any? = null
	@JvmField var secondary: Any? = null
	@JvmField var enabled = false
	@JvmField var tintModeEnabled = false
	/**
	 * Each method casts this to the type it needs, so calling a method that does not match the
	 * constructor used throws ClassCastException.
	 */
	@JvmField val target: KeyEvent.Callback

	constructor(view: TextView) {
		primary = null
		secondary = null
		enabled = false
		tintModeEnabled = false
		target = view
	}

	fun applyButtonTint() {
		val button = target as CompoundButton
		val buttonDrawable = button.buttonDrawable
		if (buttonDrawable != null && (enabled || tintModeEnabled)) {
			// mutate() keeps the new tint from spreading to other views that share the same
			// drawable state.
			val drawable = buttonDrawable.mutate()
			if (enabled) {
				drawable.setTintList(primary as ColorStateList?)
			}
			if (tintModeEnabled) {
				drawable.setTintMode(secondary as PorterDuff.Mode?)
			}
			// Copying the view's drawable state back makes the tint match the current checked and
			// pressed state.
			if (drawable.isStateful) {
				drawable.setState(button.drawableState)
			}
			button.buttonDrawable = drawable
		}
	}

	fun applyCheckMarkTint() {
		val view = target as r.o_2
		val checkMarkDrawable = view.checkMarkDrawable
		if (checkMarkDrawable != null && (enabled || tintModeEnabled)) {
			val drawable = checkMarkDrawable.mutate()
			if (enabled) {
				drawable.setTintList(primary as ColorStateList?)
			}
			if (tintModeEnabled) {
				drawable.setTintMode(secondary as PorterDuff.Mode?)
			}
			if (drawable.isStateful) {
				drawable.setState(view.drawableState)
			}
			view.setCheckMarkDrawable(drawable)
		}
	}

	fun isPictureInPictureSupported(): Boolean {
		val systemFeatures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				&& (target as VideoPlayerActivity).packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

		// Both the device feature, available from API 24, and the feature flag must allow it;
		// primary must hold a FeatureFlagRouter.
		return systemFeatures && (primary as FeatureFlagRouter).isEnabled(FeatureFlag.PICTURE_IN_PICTURE)
	}

	fun enterPictureInPicture(
		onEntered: () -> Unit,
		onDisallowed: () -> Unit
	) {
		// enabled is separate from isPictureInPictureSupported; when it is false the system is
		// never asked.
		if (!enabled) return onDisallowed()

		val activity = target as VideoPlayerActivity
		val entered = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			@Suppress("DEPRECATION")
			activity.enterPictureInPictureMode()
			// On API 24 and 25 the call returns nothing, so the mode is read back afterwards.
			activity.isInPictureInPictureMode
		} else false

		when {
			entered -> {
				// Brings the launcher task back to the front once the player is in picture-in-picture
				val applicationContext = activity.applicationContext
				try {
					val activityManager = applicationContext.getSystemService("activity") as ActivityManager
					for (task in activityManager.appTasks) {
						val categories = task.taskInfo.baseIntent.categories
						if (categories != null && categories.contains("android.intent.category.LAUNCHER")) {
							task.moveToFront()
							break
						}
					}
				} catch (e: Throwable) {
					var messages = ""
					var cause: Throwable? = e
					var count = 0
					// At most three messages from the cause chain are joined.
					while (count < 3 && cause != null) {
						messages = TextJoiner.join(messages, ". ", MessageFormatter.format(cause.message))
						cause = cause.cause
						count++
					}
					val message = t0_2.i(
						"TAG: PictureInPictureHelper , message: Failed to bring launcher task to top , throwable message: ",
						messages,
						" throwable class: ",
						e.javaClass.name,
					)
					val throwable = Throwable(message, e)
					// UnknownHostException is still logged into the message but is never recorded.
					if (e !is UnknownHostException) {
						ErrorReporter.report(throwable, "throwable", throwable)
					}
				}
				// onEntered runs even when moving the launcher task failed.
				onEntered()
			}
			else -> onDisallowed()
		}
	}

	fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
		val button = target as CompoundButton
		val context = button.context
		val attrs = j.a_2.m
		val tintArray = J_2.r(context, set, attrs, defStyleAttr)
		val array = tintArray.c as TypedArray
		T_2.l(button, button.context, attrs, set, tintArray.c as TypedArray, defStyleAttr)
		try {
			var buttonDrawableSet = false
			if (array.hasValue(1)) {
				val resourceId = array.getResourceId(1, 0)
				if (resourceId != 0) {
					try {
						button.buttonDrawable = o5.g_2.S(button.context, resourceId)
						buttonDrawableSet = true
					} catch (e: Resources.NotFoundException) {
						// Falls back to the second drawable attribute
					}
				}
			}
			// Index 0 is used when index 1 is missing, zero or fails to load.
			if (!buttonDrawableSet && array.hasValue(0)) {
				val resourceId = array.getResourceId(0, 0)
				if (resourceId != 0) {
					button.buttonDrawable = o5.g_2.S(button.context, resourceId)
				}
			}
			if (array.hasValue(2)) {
				button.buttonTintList = tintArray.h(2)
			}
			if (array.hasValue(3)) {
				button.buttonTintMode = g0_2.c(array.getInt(3, -1), null)
			}
		} finally {
			// The attributes are released on every path, including when a drawable lookup throws.
			tintArray.t()
		}
	}

	constructor(activity: VideoPlayerActivity, featuresManager: FeatureFlagRouter) {
		target = activity
		primary = featuresManager
		secondary = PictureInPictureCallback(this)
	}
}
