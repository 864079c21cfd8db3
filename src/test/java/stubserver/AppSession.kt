package stubserver

import android.content.Intent
import android.os.Looper
import app.login2.CredentialsLoginFragment
import app.preferences.UserPreferences2
import com.meldetor.shared.api.model.LogoutReason
import com.qualarel.zumba.view.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the job tests share: the stand-in server with the app pointed at it (api.url is read when the graph builds
 * its Retrofit, so set it before the manifest's App starts), the login screen's own sign-in, and a wait that runs
 * the main looper.
 */
object AppSession {

    /**
     * Starts the server and points the app at it. Also gives the test JVM the default uncaught-exception handler
     * that a device's runtime has, before App starts Crashlytics (which chains to it, or else exits the JVM):
     * Robolectric runs no bound service, so firebase-sessions' messages to its lifecycle service fail on a
     * background thread.
     */
    fun startServer(): StubServer {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}: $error") }
        return StubServer.start().also { System.setProperty("api.url", it.baseUrl()) }
    }

    fun stopServer(server: StubServer) {
        server.close()
        System.clearProperty("api.url")
    }

    /** Opens LoginActivity as a fresh install does and submits its form. */
    fun submitLogin(email: String, password: String): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("extra_logout_reason", LogoutReason.IGNORE)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<CredentialsLoginFragment>().single()
        form.binding.loginEmailEt.setText(email)
        form.binding.loginPasswordEt.setText(password)
        form.binding.loginBtn.performClick()
        return activity
    }

    /** Signs in through the login screen; returns the intent that it starts the app with. */
    fun signIn(email: String = "instructor@example.com", password: String = "secret1"): Intent {
        val activity = submitLogin(email, password)
        val preferences = UserPreferences2(RuntimeEnvironment.getApplication())
        idleUntil { !preferences.accessToken.isNullOrEmpty() && shadowOf(activity).peekNextStartedActivity() != null }
        return checkNotNull(shadowOf(activity).nextStartedActivity) { "login started nothing" }
    }

    /** Runs the main looper (and its clock) until [done] or [timeoutMs] of real time. */
    fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
