/*
 * Helpers for Android screens: the activity's content view found here anchors error snackbars and
 * the ErrorConsumer, while other helpers build the store-listing intent and send one log line to
 * both DebugLog and Crashlytics.
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui3.UiViewHelpers as UiHelpers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.DebugLog

object AppUtils {

    fun findContentView(activity: Activity): View {
        return activity.window.decorView.requireViewById<View>(android.R.id.content)
    }

    fun createErrorConsumer(activity: FragmentActivity?): ErrorConsumer {
        // Fails with NullPointerException on a null activity; passing reportUnknownHost true makes
        // every error show.
        return ErrorConsumer(findContentView(activity!!), true)
    }

    fun playStoreIntent(context: Context): Intent {
        val packageName = context.packageName
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
    }

    fun logMessage(tag: String, message: String) {
        DebugLog.log(tag, message)
        // Crashlytics receives the two joined as "tag:message".
        FirebaseCrashlytics.getInstance().log("$tag:$message")
    }

    fun showError(activity: Activity, throwable: Throwable) {
        UiHelpers.makeErrorSnackbar(findContentView(activity), throwable).show()
    }

}
