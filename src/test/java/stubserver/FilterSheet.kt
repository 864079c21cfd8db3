package stubserver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * What the filter-sheet tests share: a Compose screen's texts and taps, as a person reads and taps them, and the
 * sheet's own window (ModalBottomSheet shows it in a dialog).
 */
object FilterSheet {

    /** Signs in and opens the [tab] landing's tile of all songs or all videos, as a person does. */
    fun openAll(tab: NavigationTab): NavigationActivity {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        activity.navController.selectTab(tab)
        fun landing() = activity.supportFragmentManager.findFragmentByTag(tab.name)?.view
        AppSession.idleUntil { landing()?.findViewById<TextView>(R.id.base_landing_media_subtitle)?.text?.isNotEmpty() == true }
        landing()!!.findViewById<View>(R.id.base_landing_media)!!.performClick()
        return activity
    }

    /** The Compose nodes under [view], measured and laid out first (Robolectric draws no frame). */
    fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> {
        fun root(v: View): RootForTest? = when (v) {
            is RootForTest -> v.also { it.measureAndLayoutForTest() }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { root(v.getChildAt(it)) }
            else -> null
        }
        return root(view)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = merged).orEmpty()
    }

    fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Whether [view] shows a control named [text] that can be tapped. */
    fun canTap(view: View?, text: String) = view != null && control(view, text) != null

    /** Taps the control named [text] under [view]. */
    fun tap(view: View, text: String) {
        checkNotNull(control(view, text)) { "no \"$text\" to tap in " + texts(view) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun control(view: View, text: String) = nodes(view, merged = true).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && node.config.contains(SemanticsActions.OnClick)
    }

    /** The open sheet's window (material3's dialog of a ModalBottomSheet), or null once it has closed. */
    fun sheet(): View? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.javaClass.simpleName == "ModalBottomSheetDialogWrapper" }?.window?.decorView

    /**
     * From the list's "Filter" button: opens the sheet, opens each of [picks]' sections and taps its options, then
     * Apply; waits until the sheet has closed.
     */
    fun apply(screen: () -> View, picks: Map<String, List<String>>) {
        tap(screen(), "Filter")
        for ((section, options) in picks) {
            tapWhenShown(section)
            for (option in options) tapWhenShown(option)
        }
        tapWhenShown("Apply")
        AppSession.idleUntil { sheet() == null }
    }

    /** Taps the sheet's control named [text] once it shows. */
    fun tapWhenShown(text: String) {
        AppSession.idleUntil { canTap(sheet(), text) }
        tap(sheet()!!, text)
    }
}
