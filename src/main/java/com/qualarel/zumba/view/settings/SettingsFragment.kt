/*
 * Shows the settings screen and wires each row's click and each presenter stream into one
 * CompositeSubscription in onViewCreated, clearing it again in onDestroyView. Entering and leaving
 * use a RevealAnimator built over the root view, and back presses and the toolbar home action both
 * run the exit reveal. The overlay-permission request made by DownloaderSwitchListener comes back
 * through onActivityResult, which then starts the preview downloader service and pops this
 * fragment.
 */
package com.qualarel.zumba.view.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import qualarel.com.zumbacommons.api.model.UserResponse

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.audio.download.preview.DownloaderPreviewService
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.update.AppUpdateManager
import com.qualarel.zumba.utils.launch
import com.qualarel.zumba.utils.ChromeTab
import com.qualarel.zumba.utils.ClearHelper
import com.qualarel.zumba.utils.ElevationUtil
import com.qualarel.zumba.utils.IntentHelper
import com.qualarel.zumba.utils.LogoutHelper
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.feedback.FeedbackDialog
import com.qualarel.zumba.view.login.LoginActivity
import app.main.NavigationState
import com.qualarel.zumba.view.search.AnimationEnter
import com.qualarel.zumba.view.search.RevealAnimator
import com.qualarel.zumba.view.settings.tips.SettingsTipsFragment
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class SettingsFragment : BaseFragment() {

    /**
     * Each view is looked up by id through the bindView delegate, so these can only be read once
     * the layout inflated in onCreateView exists.
     */
    private val quickTips: TextView by bindView(R.id.settings_quick_tips_tv)
    private val faq: TextView by bindView(R.id.settings_faq_tv)
    private val terms: TextView by bindView(R.id.settings_terms_and_cond_tv)
    private val appVersion: TextView by bindView(com.meldetor.zinplay.R.id.settings_version_name)
    private val scrollView: NestedScrollView by bindView(R.id.settings_scroll_view)
    private val downloader: TextView by bindView(R.id.settings_downloader)
    private val toolbarView: Toolbar by bindView(R.id.settings_toolbar)
    private val username: TextView by bindView(R.id.settings_user)
    private val zinForum: TextView by bindView(R.id.settings_forum)
    private val zinInstagram: TextView by bindView(R.id.settings_instagram)
    private val signOut: TextView by bindView(R.id.settings_logout)
    private val rootView: View by bindView(R.id.settings_root_view)

    /**
     * Set in onViewCreated, so calling onBackPressed or finishAfterAnimation before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var revealAnimator: RevealAnimator

    /**
     * Created once per fragment instance, so each recreated view adds its subscriptions to this
     * same container.
     */
    private val subscription = CompositeSubscription()

    @Inject lateinit var presenter: SettingsPresenter
    @Inject lateinit var logoutHelper: LogoutHelper
    @Inject lateinit var navController: NavigationState
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var clearHelper: ClearHelper

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        revealAnimator = RevealAnimator(activityFragmentManager(), rootView, AnimationEnter.TOP_LEFT)

        // The enter reveal plays only on first creation; after a restore with saved state the
        // screen appears without replaying it.
        if (savedInstanceState == null) {
            revealAnimator.enterRevealAnimation()
        }

        analytics.sendScreen(ScreenName(this@SettingsFragment.activity!!, Screen.SETTINGS))

        appVersion.text = String.format(getString(R.string.settings_version_name), "1.6.3", 4914.toString())

        // The user name is formatted with the first name first and the last name second, and
        // presenter errors are shown in a snackbar.
        subscription.addAll(
            presenter.userObservable.subscribe { response: UserResponse ->
                username.text = String.format(getString(R.string.settings_user_name), response.firstName, response.lastName)
            },
            presenter.errorObservable.subscribe { error -> MessageHelper.showError(snackbarView(), error) },
            RxView.clicks(quickTips).subscribe { navController.addFragment(SettingsTipsFragment.newInstance()) },
            RxView.clicks(signOut).subscribe { logoutAndShowLoginScreen() },
            RxView.clicks(faq).subscribe {
                analytics.sendScreen(ScreenName(this@SettingsFragment.activity!!, Screen.FAQ))
                ChromeTab.openChromeTabOrWebview(activity, "https://www.meldetor.com/faq",
                    resources.getString(R.string.webview_faq)) },
            RxView.clicks(terms).subscribe {
                analytics.sendScreen(ScreenName(this@SettingsFragment.activity!!, Screen.TERMS_AND_CONDITION))
                ChromeTab.openChromeTabOrWebview(activity, TERMS_OF_USE_URL,
                    resources.getString(R.string.webview_terms_of_use)) },
            RxView.clicks(zinForum).subscribe {
                analytics.sendScreen(ScreenName(this@SettingsFragment.activity!!, Screen.ZIN_FORUM))
                ChromeTab.openChromeTabOrWebview(activity, "http://www.zumba.community/",
                    resources.getString(R.string.settings_forum)) },
            RxView.clicks(zinInstagram).subscribe { activity.launch(IntentHelper.instagramApp(), IntentHelper.instagramWeb()) },
            RxView.clicks(view.findViewById<View>(R.id.settings_licenses)!!).subscribe {
                analytics.sendScreen(ScreenName(this@SettingsFragment.activity!!, Screen.EXTERNAL_LICENSES))
                showSuperpoweredSplashAndOpenLicenses()},
            RxView.clicks(view.findViewById<View>(R.id.settings_send_feedback_tv)!!).subscribe {
                activityFragmentManager().beginTransaction()
                    .add(FeedbackDialog.newInstance(), "FeedbackDialog")
                    .commitAllowingStateLoss()
            },
            appUpdateManager.isNewUpdateAvailable().subscribe(RxView.visibility(view.findViewById<View>(R.id.settings_update)!!)),
            RxView.clicks(view.findViewById<View>(R.id.settings_update)!!).subscribe {
                startActivity(IntentHelper.googlePlayStore(context!!))
            }
        )

        // The toolbar gains the toolbar_elevation dimension as elevation when the scroll view is
        // scrolled.
        ElevationUtil.setElevationOnScroll(scrollView, toolbarView, resources.getDimensionPixelSize(R.dimen.toolbar_elevation))

        downloaderSwitch()
    }

    /**
     * Opens the bundled licenses page from the app assets, then starts the splash activity.
     */
    private fun showSuperpoweredSplashAndOpenLicenses() {
        ChromeTab.openChromeTabOrWebview(activity,
            LICENSES_URL, resources.getString(R.string.settings_licenses))
        startActivity(SuperpoweredSplashActivity.newIntent(context!!))
    }

    private fun downloaderSwitch() {
    }

    /**
     * Runs in this order: send the sign-out event, log out, clear stored data, finish every
     * activity in the task affinity, then open the login screen.
     */
    private fun logoutAndShowLoginScreen() {
        analytics.sendOnSingOut()

        logoutHelper.logout(LogoutHelper.Reason.USER_LOGOUT_CLICK)
        clearHelper.clearAllData()
        activity?.finishAffinity()
        // The argument, including activity!!, is evaluated only when activity is non-null, because
        // of the safe call on the receiver.
        activity?.startActivity(LoginActivity.newIntent(activity!!))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK for this request code starts the service; any other result goes to the
        // superclass.
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION && resultCode == Activity.RESULT_OK) {
            activity?.startService(Intent(activity, DownloaderPreviewService::class.java))
            popFragment()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared, not unsubscribed, so the next onViewCreated can add to it again.
        subscription.clear()
    }

    /**
     * Always returns true, consuming the back press and running the exit reveal instead.
     */
    override fun onBackPressed(): Boolean {
        finishAfterAnimation()
        return true
    }

    internal fun finishAfterAnimation() {
        revealAnimator.exitRevealAnimation()
    }

    companion object {
        private const val LICENSES_URL = "file:///android_asset/licenses/licenses.html"
        private const val TERMS_OF_USE_URL = "https://www.meldetor.com/support/terms-of-use"
        /**
         * Has the same value of 101 as DownloaderSwitchListener's private constant, which is what
         * lets onActivityResult match that request.
         */
        private const val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 101

        fun newInstance(): Fragment {
            return SettingsFragment()
        }
    }

    /**
     * The home button runs the same exit reveal as a back press, keeping both exits on one
     * animation path.
     */
    override fun createFragmentToolbar(): FragmentToolbarBuilder {
        return FragmentToolbarBuilder.create {
            withId {R.id.settings_toolbar}
            withTitleId { R.string.settings }
            onHomeClickCustomAction { View.OnClickListener { finishAfterAnimation() } }
        }
    }
}
