/*
 * Turns AuthController callbacks into screen actions run on an activity. Each callback only offers
 * a value to its own shared flow. restoreSession merges all fifteen flows, attaches an action to
 * each, and collects them with the activity it is given, suspending for as long as that collection
 * runs. Actions therefore run only while a restoreSession call is collecting, and they run in the
 * collecting coroutine; a value offered while nothing collects is dropped. The private functions
 * below the class perform the actions: browser tabs, system screens, other apps and the sign-in
 * screen.
 */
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
import android.app.DownloadManager
import android.provider.Settings
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.ChromeTab
import com.qualarel.zumba.utils.IntentHelper
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import com.meldetor.shared.api.model.LogoutReason
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge

public class NavigationEventSender(
    private val navController: NavigationState,
) : AuthController {

    /**
     * Every flow has no replay and room for one pending value. While the collector is busy, one
     * more tryEmit is buffered and further ones return false and are lost.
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
     * An action that throws, such as startActivity with no matching app, ends the merged
     * collection, and restoreSession exits with that exception. No later events are handled after
     * that.
     */
    override suspend fun restoreSession(activity: FragmentActivity) {
        (merge(pressBackChannel.onEach { popBackStack(activity) }, openRateChannel.onEach { openFaq(activity) }, openShareChannel.onEach { openLicenses(activity) }, openSettingsChannel.onEach { openSettingsScreen(activity) }, openHelpChannel.onEach { openOtherApp(activity, OtherApp.CLASS_BUZZ) }, openProfileChannel.onEach { openOtherApp(activity, OtherApp.SYNC_GO) }, openDownloadsChannel.onEach { openDownloads(activity) }, openInstagramChannel.onEach { openInstagram(activity) }, openPlaylistChannel.onEach { navController.selectTab(NavigationTab.PLAYLISTS) }, openTermsChannel.onEach { openTerms(activity) }, logoutChannel.onEach { openTerms(activity) }, openSupportChannel.onEach {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/exampleaccount"))
                        .setPackage("com.instagram.android")
                    // API 24 and up read the first entry of the system locale list, and older
                    // releases read the single system locale. The language code becomes the
                    // fallback page's hl parameter.
                    val language = if (Build.VERSION.SDK_INT >= 24) {
                        ApiHelper.getFirstLocale(Resources.getSystem().configuration.locales).language
                    } else {
                        Resources.getSystem().configuration.locale.language
                    }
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
                            target.startActivity(fallbackIntent)
                        }
                    }
                }, openUrlChannel.onEach { url -> openUrl(activity, url) }, openExternalUrlChannel.onEach { url -> openExternalUrl(activity, url) }, logoutReasonChannel.onEach { reason -> showLogoutReason(activity, reason) })).collect()
    }

    override fun showLoginScreen() {
        // Switches the navigation state to the playlists tab.
        this.openPlaylistChannel.tryEmit(Unit)
    }

    override fun showSignupScreen() {
        // Opens this app's page in the system settings.
        this.openSettingsChannel.tryEmit(Unit)
    }

    override fun showForgotPassword() {
        // Opens the system downloads list.
        this.openDownloadsChannel.tryEmit(Unit)
    }

    override fun showSplash() {
        // Opens the other app for OtherApp.CLASS_BUZZ.
        this.openHelpChannel.tryEmit(Unit)
    }

    override fun showError(url: String) {
        // Opens url in a custom tab or web view.
        this.openUrlChannel.tryEmit(url)
    }

    override fun clearSession() {
        // Opens Instagram through IntentHelper, falling back to its web intent.
        this.openInstagramChannel.tryEmit(Unit)
    }

    override fun navigateHome() {
        // Opens the account in the Instagram app, else its web page in the system language.
        this.openSupportChannel.tryEmit(Unit)
    }

    override fun showLogoutMessage(reason: LogoutReason) {
        // Finishes the signed-in activities and starts LoginActivity with reason.
        this.logoutReasonChannel.tryEmit(reason)
    }

    override fun openSettings() {
        // Opens the terms of use page.
        this.openTermsChannel.tryEmit(Unit)
    }

    override fun closeScreen() {
        // Opens the bundled licences page.
        this.openShareChannel.tryEmit(Unit)
    }

    override fun refreshToken() {
        // Also opens the terms of use page, through its own flow.
        this.logoutChannel.tryEmit(Unit)
    }

    override fun startSync() {
        // Opens the other app for OtherApp.SYNC_GO.
        this.openProfileChannel.tryEmit(Unit)
    }

    override fun showToast(url: String) {
        // Hands url to whichever app handles a view intent.
        this.openExternalUrlChannel.tryEmit(url)
    }

    override fun hideKeyboard() {
        // Opens the FAQ page.
        this.openRateChannel.tryEmit(Unit)
    }

    override fun dismissProgress() {
        // Performs a back press on the activity.
        this.pressBackChannel.tryEmit(Unit)
    }
}

/**
 * Each OtherApp value maps to its own link host, and the when has no else, so every added value
 * needs a host here. startActivity throws ActivityNotFoundException when no app handles the link.
 */
private fun openOtherApp(activity: Activity, otherApp: OtherApp) {
    val appName = when (otherApp) {
        OtherApp.CLASS_BUZZ -> "firstapp"
        OtherApp.SYNC_GO -> "secondapp"
    }
    val uri = Uri.parse("https://$appName.links.example/app")
    val intent = Intent("android.intent.action.VIEW", uri)
    activity.startActivity(intent)
}

/*
 * The targets below follow the screens the account callers report (see each AccountActionHandlers entry): the
 * settings screen's back, FAQ, licences, terms, the app's system settings and the downloads list. The texts and
 * addresses are the ones the legacy settings screen opened.
 */

/** Back from the settings screen. */
private fun popBackStack(activity: FragmentActivity) {
    // Going through the dispatcher lets registered back callbacks run before the default back
    // handling.
    activity.onBackPressedDispatcher.onBackPressed()
}

private fun openFaq(activity: Activity) {
    ChromeTab.openChromeTabOrWebview(activity, "https://www.meldetor.com/faq", activity.getString(R.string.webview_faq))
}

private fun openLicenses(activity: Activity) {
    // A page packaged in the app's assets, shown with the licences title.
    ChromeTab.openChromeTabOrWebview(activity, "file:///android_asset/licenses/licenses.html", activity.getString(R.string.settings_licenses))
}

private fun openTerms(activity: Activity) {
    ChromeTab.openChromeTabOrWebview(activity, "https://www.meldetor.com/support/terms-of-use", activity.getString(R.string.webview_terms_of_use))
}

/** The system settings page of this app. */
private fun openSettingsScreen(activity: Activity) {
    // The package URI built from the activity's own package name selects this app's details page.
    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
}

/** The system list of downloaded files. */
private fun openDownloads(activity: Activity) {
    activity.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
}

/** The Instagram app, else its web page (as the legacy settings screen's Instagram entry). */
private fun openInstagram(activity: Activity) {
    try {
        activity.startActivity(IntentHelper.instagramApp())
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(IntentHelper.instagramWeb())
    }
}

/** A page of the account site (the profile address) inside the app. */
private fun openUrl(activity: Activity, url: Any?) {
    // The value must be a String, or the cast throws. No title is passed.
    ChromeTab.openChromeTabOrWebview(activity, url as String, null)
}

/** An address (the preferences page) in whichever app handles it. */
private fun openExternalUrl(activity: Activity, url: Any?) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url as String)))
}

/** Ends the signed-in screens and shows sign-in, which acts on the reason. */
private fun showLogoutReason(activity: Activity, reason: Any?) {
    // finishAffinity finishes this activity and those below it with the same affinity before
    // sign-in starts. The reason travels as the extra_logout_reason extra, so it must be a
    // LogoutReason.
    activity.finishAffinity()
    activity.startActivity(Intent(activity, LoginActivity::class.java).putExtra("extra_logout_reason", reason as LogoutReason))
}
