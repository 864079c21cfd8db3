/*
 * Drives the main navigation activity under Robolectric against a stub server that starts once for
 * the class, and checks the account screen reached from home. Each test signs in through
 * AppSession and waits for the home fragment's view. It then clicks its settings view, waits for
 * the account fragment, and searches that fragment's Compose semantics tree with node. Clicks go
 * through semantics OnClick actions, and started activities are read back from the activity's
 * shadow. The second test repeats the licences check after the activity controller has been paused
 * and resumed.
 */
package stubserver

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.PlayerFragment
import app.home2.HomeFragment
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.LogoutTest.Companion.all
import stubserver.LogoutTest.Companion.composeRoot

/**
 * Home's settings button opens the account screen: it shows the signed-in user's name from the server, its
 * licences entry opens the licences page inside the app, and the version label opens the developer dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        /**
         * Set once in startServer before any test runs, and shared by both tests. Because it is
         * lateinit, reading it before that throws.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)

        /**
         * Depth-first, pre-order search: it returns the first node whose Text property holds any
         * string that match accepts, checking a node before its children in order. It returns null
         * when nothing in the subtree matches. A node with no Text property never matches, because
         * the safe call yields null, not true.
         */
        fun node(node: SemanticsNode, match: (String) -> Boolean): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { match(it.text) } == true) node
            else node.children.firstNotNullOfOrNull { node(it, match) }
    }

    @Test
    fun accountScreenShowsTheUserAndOpensLicencesAndTheDevDashboard() {
        // Sets the benefits the server reports for this user before the activity starts and asks
        // for them.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val start = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // Waiting for a created view, not just the fragment, keeps requireView on the next line
        // from throwing.
        AppSession.idleUntil { all(start.supportFragmentManager).any { it is HomeFragment && it.view != null } }
        all(start.supportFragmentManager).first { it is HomeFragment }.requireView().findViewById<View>(R.id.home_settings)!!.performClick()
        AppSession.idleUntil { all(start.supportFragmentManager).any { it is PlayerFragment && it.view != null } }
        val account = all(start.supportFragmentManager).first { it is PlayerFragment }
        // A lambda, so each search starts from the tree as it is at that moment. Its !! throws if
        // the Compose view is not yet there.
        val root = { composeRoot(account.requireView())!!.semanticsOwner.rootSemanticsNode }
        // The null check comes first in the &&, so root()'s !! is only reached once the Compose
        // root exists.
        AppSession.idleUntil { composeRoot(account.requireView()) != null && node(root()) { it == "Ana Lima" } != null }
        checkNotNull(node(root()) { it == "Ana Lima" }) { "the user's name is not shown" }

        val licences = checkNotNull(node(root()) { it == start.getString(R.string.settings_licenses) })
        // Invokes the OnClick semantics action directly. The config lookup throws if the node has
        // no such action, and !! fails if its action is null.
        licences.config[SemanticsActions.OnClick].action!!.invoke()
        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        val page = checkNotNull(shadowOf(start).nextStartedActivity) { "the licences entry opened nothing" }
        assertEquals("com.qualarel.zumba.view.webview.WebViewActivity", page.component!!.className)
        assertEquals("file:///android_asset/licenses/licenses.html", page.getStringExtra("extra_url"))

        val version = checkNotNull(node(root()) { it.startsWith("Version ") })
        version.config[SemanticsActions.OnClick].action!!.invoke()
        // The dashboard is a dialog, in a window of its own.
        val dialogRoot = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) }?.semanticsOwner?.rootSemanticsNode }
        // The report-logs entry lives in the latest dialog's own Compose tree, not under the
        // account screen's root, so the search starts from the dialog's decor view.
        AppSession.idleUntil { dialogRoot()?.let { node(it) { it == start.getString(R.string.settings_report_logs) } } != null }
        checkNotNull(dialogRoot()?.let { node(it) { it == start.getString(R.string.settings_report_logs) } }) { "no developer dashboard" }
    }

    /** After the main activity was paused and resumed, the account screen's licences entry still opens its page. */
    @Test
    fun licencesStillOpenAfterTheActivityWasPausedAndResumed() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // Keeps the controller, not only the activity, so the test can drive the activity's
        // lifecycle.
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup()
        val start = controller.get()
        AppSession.idleUntil { all(start.supportFragmentManager).any { it is HomeFragment && it.view != null } }
        // Another activity comes over it and goes again (or the screen turns off and on).
        controller.pause().resume()
        all(start.supportFragmentManager).first { it is HomeFragment }.requireView().findViewById<View>(R.id.home_settings)!!.performClick()
        AppSession.idleUntil { all(start.supportFragmentManager).any { it is PlayerFragment && it.view != null } }
        val account = all(start.supportFragmentManager).first { it is PlayerFragment }
        val root = { composeRoot(account.requireView())!!.semanticsOwner.rootSemanticsNode }
        AppSession.idleUntil { composeRoot(account.requireView()) != null && node(root()) { it == start.getString(R.string.settings_licenses) } != null }
        // Drains every intent started so far, so the intent read after the click can only come
        // from the licences entry.
        while (shadowOf(start).nextStartedActivity != null) continue

        checkNotNull(node(root()) { it == start.getString(R.string.settings_licenses) }).config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        val page = checkNotNull(shadowOf(start).nextStartedActivity) { "after a pause and resume the licences entry opened nothing" }
        assertEquals("file:///android_asset/licenses/licenses.html", page.getStringExtra("extra_url"))
    }
}
