package stubserver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.account.PlayerFragment
import app.home2.HomeFragment
import app.login2.CredentialsLoginFragment
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.meldetor.shared.api.model.LogoutReason
import com.qualarel.zumba.R
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Log out the way the app has it: home's settings button opens the account screen, whose "Sign out" entry opens the
 * login screen; the login screen hands the session's tokens to ClearUserDataWorker, which has the server drop the
 * device's notification token, and clears the stored session.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    companion object {
        private const val USER = "instructor@example.com"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)

        /** The fragments of [manager] and of their children, depth first. */
        fun all(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

        /**
         * The Compose root under [view], measured and laid out first as Compose's test rule does: Robolectric draws no
         * frame, and a change that keeps the view's size is otherwise laid out only when it is drawn.
         */
        fun composeRoot(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
            else -> null
        }

        fun withText(node: SemanticsNode, text: String): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull { withText(it, text) }
    }

    /** WorkManager keeps its instance in statics, which outlive a case's app: each case starts its own. */
    @Before
    fun forgetWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun accountSignOutDropsThePushTokenAndOpensLogin() {
        // A device runs the app in its default process, where WorkManager runs unconstrained work at once.
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName)
        server.setBenefits(USER, "media-platform", "dcd-mobile-app-access")
        val start = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val preferences = UserPreferences2(RuntimeEnvironment.getApplication())
        AppSession.idleUntil { preferences.userId != null }
        // The push service hands the app its token, as Firebase does on a device.
        Robolectric.buildService(FirebaseMessaging::class.java).create().get().onNewToken("push-token-1")
        AppSession.idleUntil { server.notificationTokens(USER).contains("push-token-1") }
        assertEquals(listOf("push-token-1"), server.notificationTokens(USER))

        AppSession.idleUntil { all(start.supportFragmentManager).any { it is HomeFragment && it.view != null } }
        val home = all(start.supportFragmentManager).first { it is HomeFragment }
        home.requireView().findViewById<View>(R.id.home_settings)!!.performClick()
        AppSession.idleUntil { all(start.supportFragmentManager).any { it is PlayerFragment && it.view != null } }
        val account = all(start.supportFragmentManager).first { it is PlayerFragment }
        val signOutText = start.getString(R.string.payment_sign_out)
        AppSession.idleUntil { composeRoot(account.requireView())?.let { withText(it.semanticsOwner.rootSemanticsNode, signOutText) } != null }
        val signOut = checkNotNull(withText(composeRoot(account.requireView())!!.semanticsOwner.rootSemanticsNode, signOutText))
        signOut.config[SemanticsActions.OnClick].action!!.invoke()

        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        val next = checkNotNull(shadowOf(start).nextStartedActivity) { "sign-out opened nothing" }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(LogoutReason.USER_LOGOUT_CLICK, next.getSerializableExtra("extra_logout_reason"))

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        AppSession.idleUntil { server.notificationTokens(USER).isEmpty() }
        assertEquals(emptyList<String>(), server.notificationTokens(USER))
        assertTrue(preferences.accessToken.isNullOrEmpty())
        assertTrue(login.supportFragmentManager.fragments.any { it is CredentialsLoginFragment })
    }

    /**
     * The next member's home shows nothing of the last one's: sign-out clears the stores while the first home still
     * streams them, so when the server is down as another member starts, home shows none of the first one's playlists.
     */
    @Test
    fun nextMembersHomeShowsNoneOfTheLastMembersPlaylists() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName)
        server.setBenefits(USER, "media-platform", "dcd-mobile-app-access")
        server.setBenefits("guest@example.com", "media-platform", "dcd-mobile-app-access")
        StubClients(server).login().post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to "Monday Class"), JsonObject::class.java)
        fun musicRow(activity: NavigationActivity): List<String> =
            (activity.supportFragmentManager.findFragmentByTag("HOME") as? HomeFragment)?.binding?.homeMusicPlaylist
                ?.let { row -> (0 until row.childCount).mapNotNull { row.getChildAt(it).findViewById<TextView>(R.id.textView)?.text?.toString() } }
                .orEmpty()
        val start = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        Robolectric.buildService(FirebaseMessaging::class.java).create().get().onNewToken("push-token-2")
        AppSession.idleUntil { server.notificationTokens(USER).contains("push-token-2") && musicRow(start) == listOf("Monday Class") }
        assertEquals(listOf("Monday Class"), musicRow(start))

        start.supportFragmentManager.findFragmentByTag("HOME")!!.requireView().findViewById<View>(R.id.home_settings)!!.performClick()
        AppSession.idleUntil { all(start.supportFragmentManager).any { it is PlayerFragment && it.view != null } }
        val account = all(start.supportFragmentManager).first { it is PlayerFragment }
        val signOutText = start.getString(R.string.payment_sign_out)
        AppSession.idleUntil { composeRoot(account.requireView())?.let { withText(it.semanticsOwner.rootSemanticsNode, signOutText) } != null }
        withText(composeRoot(account.requireView())!!.semanticsOwner.rootSemanticsNode, signOutText)!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        Robolectric.buildActivity(LoginActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        fun clearing() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("LogoutHelper").get().singleOrNull()?.state
        AppSession.idleUntil { clearing() == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, clearing())

        val signedIn = AppSession.signIn("guest@example.com", "secret2")
        server.setMaintenance(true)
        try {
            val next = Robolectric.buildActivity(NavigationActivity::class.java, signedIn).setup().get()
            // The start gives up on the server (the maintenance screen, or login when the user fetch fails first).
            AppSession.idleUntil { shadowOf(next).peekNextStartedActivity() != null }
            assertEquals(emptyList<String>(), musicRow(next))
        } finally {
            server.setMaintenance(false)
        }
    }
}
