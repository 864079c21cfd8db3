package app.music.list

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.account.AuthController
import app.android.compat.ApiHelper
import app.main.NavigationState
import app.navigation.destination.OtherApp
import com.meldetor.shared.api.model.LogoutReason
import flows.CallbackFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge

/**
 * Turns each AuthController call into a one-shot event on its own channel. restoreSession acts on
 * these events with the activity it was given.
 */
public class NavigationEventSender(
    private val navController: NavigationState,
) : AuthController {

    /**
     * The emitting methods below are not suspend functions, so a caller never waits for its event
     * to be handled.
     */
    private val pressBackChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openRateChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openShareChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openSettingsChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openHelpChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openProfileChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openDownloadsChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openInstagramChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openPlaylistChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openTermsChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val logoutChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openSupportChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openUrlChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val openExternalUrlChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val logoutReasonChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /**
     * All channels are merged into one collection. Every handler captures this activity, so events
     * act on whichever activity started the collection.
     */
    override suspend fun restoreSession(activity: FragmentActivity) {
        (merge(CallbackFlow(pressBackChannel, { navController.popBackStack() }, 4), CallbackFlow(openRateChannel, { navController.openRate() }, 4), CallbackFlow(openShareChannel, { openShare(activity) }, 4), CallbackFlow(openSettingsChannel, { openSettingsScreen(activity) }, 4), CallbackFlow(openHelpChannel, { openOtherApp(activity, OtherApp.CLASS_BUZZ) }, 4), CallbackFlow(openProfileChannel, { openOtherApp(activity, OtherApp.SYNC_GO) }, 4), CallbackFlow(openDownloadsChannel, { openDownloads(activity) }, 4), CallbackFlow(openInstagramChannel, { openInstagram(activity) }, 4), CallbackFlow(openPlaylistChannel, { openPlaylist(activity) }, 4), CallbackFlow(openTermsChannel, { navController.openTerms() }, 4), CallbackFlow(logoutChannel, { logout(activity) }, 4), CallbackFlow(openSupportChannel, {
                    // setPackage limits this VIEW intent to one package. If that package is
                    // missing, startActivity throws ActivityNotFoundException instead of offering
                    // other handlers.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/exampleaccount"))
                        .setPackage("com.instagram.android")
                    // Configuration.locales exists only from API 24. Older versions expose just
                    // the single locale field.
                    val language = if (Build.VERSION.SDK_INT >= 24) {
                        ApiHelper.firstLocale(Resources.getSystem().configuration.locales).language
                    } else {
                        Resources.getSystem().configuration.locale.language
                    }
                    // Passes the system language as the hl query parameter, for example hl=de on a
                    // German system locale.
                    val fallbackIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://www.instagram.com/exampleaccount/?hl=$language"),
                    )
                    val target: Activity? = activity
                    if (target != null) {
                        // Falls back to the web page when the Instagram app is not installed
                        try {
                            target.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No package is set, so any app that handles web links may open it. If
                            // none exists, this call throws and nothing here catches it.
                            target.startActivity(fallbackIntent)
                        }
                    }
                }, 4), CallbackFlow(openUrlChannel, { url -> openUrl(activity, url) }, 4), CallbackFlow(openExternalUrlChannel, { url -> openExternalUrl(activity, url) }, 4), CallbackFlow(logoutReasonChannel, { reason -> showLogoutReason(activity, reason) }, 4))).collect()
    }

    override fun showLoginScreen() {
        this.openPlaylistChannel.tryEmit(Unit)
    }

    override fun showSignupScreen() {
        this.openSettingsChannel.tryEmit(Unit)
    }

    override fun showForgotPassword() {
        this.openDownloadsChannel.tryEmit(Unit)
    }

    override fun showSplash() {
        this.openHelpChannel.tryEmit(Unit)
    }

    override fun showError(url: String) {
        this.openUrlChannel.tryEmit(url)
    }

    override fun clearSession() {
        this.openInstagramChannel.tryEmit(Unit)
    }

    override fun navigateHome() {
        this.openSupportChannel.tryEmit(Unit)
    }

    override fun showLogoutMessage(reason: LogoutReason) {
        this.logoutReasonChannel.tryEmit(reason)
    }

    override fun openSettings() {
        this.openTermsChannel.tryEmit(Unit)
    }

    override fun closeScreen() {
        this.openShareChannel.tryEmit(Unit)
    }

    override fun refreshToken() {
        this.logoutChannel.tryEmit(Unit)
    }

    override fun startSync() {
        this.openProfileChannel.tryEmit(Unit)
    }

    override fun showToast(url: String) {
        this.openExternalUrlChannel.tryEmit(url)
    }

    override fun hideKeyboard() {
        this.openRateChannel.tryEmit(Unit)
    }

    override fun dismissProgress() {
        this.pressBackChannel.tryEmit(Unit)
    }
}

/**
 * The when has no else branch, so it must cover every OtherApp value. A new value will not compile
 * until it is mapped here.
 */
private fun openOtherApp(activity: Activity, otherApp: OtherApp) {
    val appName = when (otherApp) {
        OtherApp.CLASS_BUZZ -> "firstapp"
        OtherApp.SYNC_GO -> "secondapp"
    }
    val uri = Uri.parse("https://$appName.links.example/app")
    val intent = Intent("android.intent.action.VIEW", uri)
    // Not wrapped in try/catch, so if no app handles the link, the exception reaches the
    // collector.
    activity.startActivity(intent)
}
