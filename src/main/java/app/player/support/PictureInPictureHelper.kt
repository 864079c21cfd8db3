package app.player.support

import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.view.KeyEvent
import androidx.media3.ui.PlayerView
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import app.featureflags.FeatureFlagRouter
import features.FeatureFlag
import java.net.UnknownHostException
import messages.MessageFormatter
import pip.PipActionsController
import app.ui.layout.LayoutUtils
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


	fun isPictureInPictureSupported(): Boolean {
		val systemFeatures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				&& (target as VideoPlayerActivity).packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

		// Both the device feature, available from API 24, and the feature flag must allow it;
		// primary must hold a FeatureFlagRouter.
		return systemFeatures && (primary as FeatureFlagRouter).isFeatureEnabled(FeatureFlag.PICTURE_IN_PICTURE)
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
					val message = TextJoiner.join(
						"TAG: PictureInPictureHelper , message: Failed to bring launcher task to top , throwable message: ",
						messages,
						" throwable class: ",
						e.javaClass.name,
					)
					val throwable = Throwable(message, e)
					// UnknownHostException is still logged into the message but is never recorded.
					if (e !is UnknownHostException) {
						LayoutUtils.report(throwable, "throwable", throwable)
					}
				}
				// onEntered runs even when moving the launcher task failed.
				onEntered()
			}
			else -> onDisallowed()
		}
	}

	constructor(activity: VideoPlayerActivity, featuresManager: FeatureFlagRouter) {
		target = activity
		primary = featuresManager
		secondary = PipActionsController(this)
	}

	fun isSupported(): Boolean = isPictureInPictureSupported()

	fun isPipSupported(): Boolean = isPictureInPictureSupported()

	/** Whether the player itself allows picture-in-picture (VideoPlayerActionHandler kind 8). */
	@JvmField var playerAllowsPip = false

	/** Whether the screen allows picture-in-picture (VideoPlayerActionHandler kind 9). */
	@JvmField var screenAllowsPip = false

	/** The flag enterPictureInPicture checks before asking the system. */
	var pipEnabled: Boolean
		get() = enabled
		set(value) { enabled = value }

	val activity: Any get() = target

	val pipListener: Any? get() = secondary

	/** Registered with the activity's back dispatcher; enabled while picture-in-picture is. */
	val backPressedCallback: PipActionsController get() = secondary as PipActionsController

	/** Keeps the picture-in-picture source rect on the player view while the activity is started. */
	suspend fun trackSourceRectHint(playerView: PlayerView) =
		PlayerLifecycleCollector(target as VideoPlayerActivity, playerView).collect()
}
