/*
 * Checks that a user without membership benefits is signed out, and that a magic link works once
 * the membership is back. The first test signs in without calling setBenefits and waits for
 * NavigationActivity to start LoginActivity. It then checks that intent's logout extras, that
 * NavigationActivity is finishing, the expired-payment fragment and the cleared token. The second
 * test grants benefits, builds the sign-in intent with LoginIntents and a magic-link token from
 * the server, and collects every started activity until NavigationActivity appears. Its finally
 * block takes the benefits away again, because the server is shared by the class.
 */
package stubserver

import app.payment.PaymentExpiredFragment
import app.preferences.UserPreferences2
import billing.prompt.SubscriptionPrompt
import com.meldetor.shared.api.model.LogoutReason
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import login.LoginIntents
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in user whom the server gives no membership benefits (the seeded user has none): the app's start signs
 * them out to the login screen, which shows the expired-payment prompt.
 */
@RunWith(RobolectricTestRunner::class)
class ExpiredMembershipTest {

    /**
     * One server for all of the class's tests, so benefits that one test sets are still there in
     * the next.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun userWithoutBenefitsIsSignedOutWithTheExpiredPrompt() {
        // No setBenefits call comes first, so this test needs the user's benefits to be empty; the
        // other test's finally block restores that.
        val start = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // peek leaves the intent in the queue, so nextStartedActivity below can still take it.
        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        val next = checkNotNull(shadowOf(start).nextStartedActivity) { "the start signed nobody out" }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The extras are read by their string keys, which must match the keys the sign-out writes.
        assertEquals(LogoutReason.SUBSCRIPTION_EXPIRED, next.getSerializableExtra("extra_logout_reason"))
        assertEquals(SubscriptionPrompt.SHOW_SUBSCRIPTION_EXPIRED, next.getSerializableExtra("logged_out_user_action"))
        assertTrue(start.isFinishing)

        // Building LoginActivity from the intent it was sent keeps the logout reason and prompt
        // extras that choose the expired screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        AppSession.idleUntil { login.supportFragmentManager.findFragmentByTag(PaymentExpiredFragment.TAG) != null }

        assertNotNull(login.supportFragmentManager.findFragmentByTag(PaymentExpiredFragment.TAG))
        assertTrue(UserPreferences2(RuntimeEnvironment.getApplication()).accessToken.isNullOrEmpty())
    }

    @Test
    fun aMagicLinkOnTheExpiredPromptSignsInOnceTheMembershipIsRenewed() {
        // The membership is renewed on the server; the sign-in screen opens with the expired prompt and a magic link
        // (the extras LoginIntents gives it), whose token login opens the app.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // try/finally resets the benefits even if an assertion fails.
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = LoginIntents.newIntent(app, LogoutReason.SUBSCRIPTION_EXPIRED, action = SubscriptionPrompt.SHOW_SUBSCRIPTION_EXPIRED,
                magicLinkToken = server.issueMagicLink("instructor@example.com"))
            val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            AppSession.idleUntil { login.supportFragmentManager.findFragmentByTag(PaymentExpiredFragment.TAG) != null }
            assertNotNull(login.supportFragmentManager.findFragmentByTag(PaymentExpiredFragment.TAG))
            val shadow = shadowOf(login)
            // nextStartedActivity takes each intent off the queue, so the class names are kept
            // here across polls. Each poll drains the queue until generateSequence meets null.
            val started = mutableListOf<String?>()
            AppSession.idleUntil {
                generateSequence { shadow.nextStartedActivity }.forEach { started += it.component?.className }
                NavigationActivity::class.java.name in started
            }
            // The message lists every started activity, which shows where the flow went instead.
            assertTrue("started: $started", NavigationActivity::class.java.name in started)
            assertTrue(!UserPreferences2(app).accessToken.isNullOrEmpty())
        } finally {
            // Passing only the email clears the user's benefits, so the sign-out test still sees a
            // user without membership.
            server.setBenefits("instructor@example.com")
        }
    }
}
