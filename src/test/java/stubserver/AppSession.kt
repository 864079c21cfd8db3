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
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * What the tests that start the app share: the stand-in server with the app pointed at it (api.url is read when the graph builds
 * its Retrofit, so set it before the manifest's App starts), the login screen's own sign-in, and a wait that runs
 * the main looper.
 */
object AppSession {

    /** Uncaught errors not yet failed on: on a device each one ends the app. */
    private val uncaught = ConcurrentLinkedQueue<Throwable>()

    /**
     * The one condition of the host that passes: Robolectric binds no service, so firebase-sessions' messages to its
     * lifecycle service (Messenger.send on the unbound service's null IMessenger) fail on its background thread.
     */
    private fun isHostCondition(thread: Thread, error: Throwable) =
        thread.name.startsWith("Firebase Background Thread #") && error is NullPointerException &&
            error.message.orEmpty().contains("android.os.IMessenger.send(android.os.Message)")

    /**
     * Starts the server and points the app at it. Also gives the test JVM a default uncaught-exception handler, before
     * App starts Crashlytics (which chains to it, or else exits the JVM): it passes the host's condition above and
     * keeps every other error, on any thread, for [idleUntil] and [stopServer] to fail the running test with.
     */
    fun startServer(): StubServer {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (isHostCondition(thread, error)) {
                System.err.println("Uncaught in ${thread.name} (the host's condition, passed): $error")
            } else {
                System.err.println("Uncaught in ${thread.name}:")
                error.printStackTrace()
                uncaught.add(AssertionError("Uncaught in ${thread.name}: $error", error))
            }
        }
        return StubServer.start().also { System.setProperty("api.url", it.baseUrl()) }
    }

    fun stopServer(server: StubServer) {
        server.close()
        System.clearProperty("api.url")
        failOnUncaught()
    }

    /** Fails with the first uncaught error since the last check. */
    fun failOnUncaught() {
        uncaught.poll()?.let { throw it }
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
            failOnUncaught()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        failOnUncaught()
    }
}
