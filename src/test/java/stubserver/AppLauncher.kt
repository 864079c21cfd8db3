package stubserver

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as its host would (README: `mvn -q test -Dtest=AppLauncher`): the stand-in server, the manifest's App,
 * then the launcher activity as a fresh install opens it; each activity that it goes on to start is opened in turn,
 * and what each screen shows (its activity, fragments and visible texts, or the id of a text view that shows none) is printed. Not a test: its name keeps it
 * out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val server = AppSession.startServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, NavigationActivity::class.java)
            var screens = 0
            while (intent != null && screens < 5) {
                val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                AppSession.idleUntil(2_000) { false }
                println("Screen: ${activityClass.simpleName}")
                (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
                    ?.forEach { println("  fragment: ${it.javaClass.simpleName}") }
                texts(activity.window.decorView).forEach { println("  text: $it") }
                intent = shadowOf(activity).nextStartedActivity
                screens++
            }
        } finally {
            AppSession.stopServer(server)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(
            (view.text?.takeIf { it.isNotBlank() } ?: view.hint?.takeIf { it.isNotBlank() })?.toString()
                ?: view.id.takeIf { it != View.NO_ID }?.let { "[${view.resources.getResourceEntryName(it)}]" },
        )
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
