package stubserver

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.qualarel.zumba.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * Every layout of the app (src/main/res/layout, as R.layout names them) inflates under the manifest's application
 * theme (AppTheme), in an activity as the screens inflate them; a layout with a <merge> root inflates into its parent.
 * Fails with the list of layouts that do not inflate and why.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflatesInTheAppTheme() {
        val files = File("src/main/res/layout").listFiles()!!.associateBy { it.name.removeSuffix(".xml") }
        val layouts = R.layout::class.java.fields.filter { it.name in files }
        assertTrue("layouts without an R.layout id", layouts.isNotEmpty() && layouts.size == files.size)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        val inflater = activity.layoutInflater
        val failures = mutableListOf<String>()
        for (field in layouts.sortedBy { it.name }) {
            val id = field.getInt(null)
            val merge = activity.resources.getLayout(id).use { xml ->
                while (xml.next() != XmlPullParser.START_TAG) Unit
                xml.name == "merge"
            }
            try {
                val parent = FrameLayout(activity)
                inflater.inflate(id, parent, merge)
            } catch (e: Throwable) {
                var cause: Throwable = e
                val chain = StringBuilder(e.toString())
                while (cause.cause != null && cause.cause !== cause) { cause = cause.cause!!; chain.append("\n      caused by ").append(cause) }
                failures += "${field.name}: $chain"
            }
        }
        assertTrue("${failures.size} of ${layouts.size} layouts do not inflate:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
