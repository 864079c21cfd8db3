/*
 * Checks the login activity's social sign-in paths under Robolectric against a stub server shared
 * by the class. Each provider test sets a Remote Config default, waits until getBoolean reports
 * it, opens a fresh login activity through openLogin and clicks the provider's layout. It then
 * answers the started activity-for-result itself through the shadow's receiveResult. Success means
 * a non-empty access token in UserPreferences2 plus a started NavigationActivity, while a refused
 * Facebook sign-in must leave no token and the progress hidden. The last test installs a sibling
 * package with the same signatures, whose bound Messenger replies with a token from a real
 * StubClients login.
 */
package stubserver

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Base64
import android.view.View
import app.login2.CredentialsLoginFragment
import app.login2.CrossAppLoginFragment
import app.preferences.UserPreferences2
import androidx.core.os.bundleOf
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.meldetor.shared.api.model.LogoutReason
import com.qualarel.zumba.R
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sign in with Google behind its flag: with the flags at their defaults the login screen shows no provider button;
 * once Remote Config (the provider that the flag router asks for the sign-in flags) turns SIGN_IN_WITH_GOOGLE on,
 * the Google button shows, and its sign-in (the account picker's answer stands for the user's choice, its ID token
 * names the seeded user's email) signs in against the stand-in server and opens the app. Facebook likewise: its button
 * starts the SDK's FacebookActivity, whose answer (the SDK's result for that request, with an access token the server
 * has linked to the user) reaches LoginManager through the form's callback registry. And a sibling app (same
 * certificate, with the token service) that has a user signed in hands its token over: the login screen offers that
 * user, and continuing signs in with it.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {

    companion object {
        /**
         * Set in startServer before any test and shared by all four tests.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    /**
     * Builds a new LoginActivity with the IGNORE logout reason and takes it through setup. A flag
     * changed after one activity is built is only checked on a newly opened one, which is why the
     * Google test opens a second one.
     */
    private fun openLogin(): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("extra_logout_reason", LogoutReason.IGNORE)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    @Test
    fun googleButtonFollowsItsFlagAndSignsIn() {
        val plain = openLogin()
        // The condition never holds, so this idles until the given timeout. The test relies on
        // idleUntil returning then, rather than failing, before the visibility checks.
        AppSession.idleUntil(2_000) { false }
        // With default flags both provider layouts are hidden. The later tests use loginOne as the
        // Google button and loginTwo as the Facebook one.
        assertEquals(View.GONE, plain.findViewById<View>(R.id.loginOneInputLayout)!!.visibility)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.loginTwoInputLayout)!!.visibility)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // setDefaultsAsync finishes later, so the next line idles until getBoolean sees the new
        // default.
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("sign_in_with_google" to true))
        AppSession.idleUntil { remoteConfig.getBoolean("sign_in_with_google") }

        // A second activity, since the first was built while the flag was still off.
        val login = openLogin()
        val google = login.findViewById<View>(R.id.loginOneInputLayout)!!
        AppSession.idleUntil { google.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, google.visibility)
        assertEquals(View.GONE, login.findViewById<View>(R.id.loginTwoInputLayout)!!.visibility)

        google.performClick()
        AppSession.idleUntil { shadowOf(login).peekNextStartedActivityForResult() != null }
        val picker = checkNotNull(shadowOf(login).nextStartedActivityForResult) { "the Google button opened nothing" }.intent
        // The picker intent is also queued as a plain started activity. Taking it here keeps the
        // final NavigationActivity check from reading the picker instead.
        shadowOf(login).nextStartedActivity

        val claims = """{"email":"instructor@example.com","sub":"google-1"}"""
        // URL_SAFE, NO_PADDING and NO_WRAP give the unpadded, single-line base64url form that JWT
        // segments use.
        val encode = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        // An unsigned JWT: the header and claims segments are joined by dots, followed by an empty
        // signature segment.
        val idToken = encode("""{"alg":"none"}""") + "." + encode(claims) + "."
        // The account carries the same subject, token and email as the claims, with an empty scope
        // set.
        val account = GoogleSignInAccount.zaa("google-1", idToken, "instructor@example.com", "Ana Lima", "Ana", "Lima",
            null, Long.MAX_VALUE / 2000, "google-1", emptySet<com.google.android.gms.common.api.Scope>())
        // The picker's result extras: the account and a success status. They are delivered with
        // RESULT_OK against the picker intent on the next line.
        val answer = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, answer)

        val preferences = UserPreferences2(RuntimeEnvironment.getApplication())
        // Both must hold, since a stored token alone does not mean the next screen has started
        // yet.
        AppSession.idleUntil { !preferences.accessToken.isNullOrEmpty() && shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(!preferences.accessToken.isNullOrEmpty())
        assertEquals(NavigationActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun facebookButtonSignsInTheLinkedUser() {
        // Links the token this test hands back to the seeded user on the server; the failing test
        // uses a token that is not linked.
        server.linkFacebook("instructor@example.com", "fb-token-1")
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("sign_in_with_facebook" to true))
        AppSession.idleUntil { remoteConfig.getBoolean("sign_in_with_facebook") }

        val login = openLogin()
        val facebook = login.findViewById<View>(R.id.loginTwoInputLayout)!!
        AppSession.idleUntil { facebook.visibility == View.VISIBLE }
        facebook.performClick()
        AppSession.idleUntil { shadowOf(login).peekNextStartedActivityForResult() != null }
        val dialog = checkNotNull(shadowOf(login).nextStartedActivityForResult) { "the Facebook button opened nothing" }.intent
        // Drops the same dialog intent from the plain started queue, so the final check finds
        // NavigationActivity.
        shadowOf(login).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, dialog.component!!.className)

        // What FacebookActivity answers once the user accepts: the SDK's result for the request it was given.
        val request = dialog.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // Reuses the request's application id and permissions, so the token matches the request it
        // answers.
        val token = AccessToken("fb-token-1", request.applicationId, "fb-user-1", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // createTokenResult wraps the token as a success for that request, under the RESULT_KEY
        // extra.
        val answer = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(login).receiveResult(dialog, Activity.RESULT_OK, answer)

        val preferences = UserPreferences2(RuntimeEnvironment.getApplication())
        AppSession.idleUntil { !preferences.accessToken.isNullOrEmpty() && shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(!preferences.accessToken.isNullOrEmpty())
        assertEquals(NavigationActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedFacebookSignInShowsTheFormAgain() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("sign_in_with_facebook" to true))
        AppSession.idleUntil { remoteConfig.getBoolean("sign_in_with_facebook") }
        val login = openLogin()
        val facebook = login.findViewById<View>(R.id.loginTwoInputLayout)!!
        AppSession.idleUntil { facebook.visibility == View.VISIBLE }
        facebook.performClick()
        AppSession.idleUntil { shadowOf(login).peekNextStartedActivityForResult() != null }
        val dialog = shadowOf(login).nextStartedActivityForResult.intent
        shadowOf(login).nextStartedActivity

        // A Facebook user that no account is linked to: the server refuses the sign-in.
        val request = dialog.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // This token was never linked, so the server refuses it.
        val token = AccessToken("fb-unlinked", request.applicationId, "fb-user-2", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        shadowOf(login).receiveResult(dialog, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))

        // single() fails the test if the form fragment is missing or appears more than once.
        val form = login.supportFragmentManager.fragments.filterIsInstance<CredentialsLoginFragment>().single()
        val progress = form.binding.progressLayout.baseProgress
        // No condition, so the refusal has the whole timeout to arrive and be handled before the
        // checks.
        AppSession.idleUntil(3_000) { false }
        assertEquals("the progress stays over the form", View.GONE, progress.visibility)
        // No token may be stored after the refusal.
        assertTrue(UserPreferences2(RuntimeEnvironment.getApplication()).accessToken.isNullOrEmpty())
    }

    @Test
    fun aSiblingAppsSignedInUserIsHandedOver() {
        val app = RuntimeEnvironment.getApplication()
        val sibling = "com.meldetor.sibling"
        // Both packages get this same one-element signature array, so comparing their signatures
        // finds them equal.
        val certificate = arrayOf(Signature(byteArrayOf(1, 2, 3)))
        val packages = shadowOf(app.packageManager)
        // Changes the app's own package info in place, giving it the sibling's signatures.
        packages.getInternalMutablePackageInfo(app.packageName).signatures = certificate
        packages.installPackage(PackageInfo().apply {
            packageName = sibling
            signatures = certificate
            applicationInfo = ApplicationInfo().also { it.packageName = sibling }
        })
        val component = ComponentName(sibling, "$sibling.TokenService")
        packages.addServiceIfNotPresent(component)
        // With the service component registered, resolving the token action inside the sibling's
        // package finds it.
        packages.addIntentFilterForService(component, IntentFilter("com.meldetor.ipc.token"))
        // The sibling's token service answers with the token of the user signed in there.
        val siblingToken = StubClients(server).login().token
        // The handler runs on the main looper, so the reply goes out when the test idles. It sends
        // message what 1001 with the token bundle to the request's replyTo, and returns true to
        // mark the request handled.
        val service = Messenger(Handler(Looper.getMainLooper()) { request ->
            request.replyTo.send(Message.obtain(null, 1001).apply {
                // The expiry is one hour ahead: 3,600,000 ms added to the current time.
                data = bundleOf(
                    "com.meldetor.ipc.auth.token" to siblingToken,
                    "com.meldetor.ipc.auth.token_expire_timestamp" to System.currentTimeMillis() + 3_600_000L,
                    "com.meldetor.ipc.auth.username" to "Ana Lima",
                    "com.meldetor.ipc.auth.firstname" to "Ana",
                )
            })
            // Marks the request message as handled.
            true
        })
        // Robolectric calls onServiceDisconnected on unbind, which a device does not; the connection unbinds there again.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        // Binding an intent with that action and package connects to the Messenger's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.meldetor.ipc.token").setPackage(sibling), component, service.binder)

        val login = openLogin()
        // Waits for the hand-over fragment's view, not just the fragment, before its button is
        // used.
        AppSession.idleUntil { login.supportFragmentManager.fragments.any { it is CrossAppLoginFragment && it.view != null } }
        // singleOrNull gives null for none or several such fragments, and checkNotNull then fails
        // with the message.
        val handover = checkNotNull(login.supportFragmentManager.fragments.filterIsInstance<CrossAppLoginFragment>().singleOrNull()) {
            "the sibling's user is not offered"
        }
        // Continuing with the offered user starts the sign-in with the sibling's token.
        handover.signInButton.performClick()

        val preferences = UserPreferences2(app)
        AppSession.idleUntil { !preferences.accessToken.isNullOrEmpty() && shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(!preferences.accessToken.isNullOrEmpty())
        assertEquals(NavigationActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
