/*
 * Maps one input to a result chosen by a fixed caseId: string and number tests, list
 * pass-throughs, and inset or toolbar setup steps. Inset cases chain, since an outer case hands
 * InsetsTypeHelper.applyType a new SwitchMapper whose case sets a margin, and toolbar cases hand
 * withId a SwitchMapper yielding R.id.includeAppBar.
 */
package app.audio.session

import app.R
import app.ui.insets.InsetsBuilder as InsetsTypeHelper
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder

/**
 * Picks its behaviour by caseId. Each case casts input to the type it expects, so the wrong input
 * type throws ClassCastException. Any id above 28 falls to the else branch. Cases 1-4, 15 and 24 (which
 * nothing constructs) are in SwitchMapperUncalled.
 */
class SwitchMapper(val caseId: Int) : (Any) -> Any? {

    override fun invoke(input: Any): Any? {
        return when (caseId) {
            // Same test as AudioSession.getSessionIdChanges: "Playlist_1" gives true, while an
            // empty string and the "no_session_id" placeholder give false.
            0 -> (input as String).isNotEmpty() && input != "no_session_id"
            5 -> {
                // Nested case 6 sets margin 111; cases 8 and 9 nest cases 11 and 12, which both
                // set 125.
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(6))
                Unit
            }
            6 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 111)
                Unit
            }
            7 -> {
                input as FragmentToolbarBuilder.Toolbar
                R.id.includeAppBar
            }
            8 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(11))
                Unit
            }
            9 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(12))
                Unit
            }
            10 -> {
                (input as FragmentToolbarBuilder.Toolbar).withId(SwitchMapper(7) as FragmentToolbarBuilder.Toolbar.() -> Int)
                Unit
            }
            11 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 125)
                Unit
            }
            12 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 125)
                Unit
            }
            // 1.0f itself passes and 1.5f fails; NaN fails, because every comparison with NaN is
            // false.
            13 -> (input as Float) <= 1.0f
            // For example, 42L becomes "42".
            14 -> (input as Long).toString()
            16 -> {
                (input as FragmentToolbarBuilder.Toolbar).withId(SwitchMapper(20) as FragmentToolbarBuilder.Toolbar.() -> Int)
                Unit
            }
            17 -> {
                // Nested cases: 17 uses 22 (margin 111), while 18 uses 21 and 19 uses 23 (both
                // margin 125).
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(22))
                Unit
            }
            18 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(21))
                Unit
            }
            19 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(23))
                Unit
            }
            20 -> {
                input as FragmentToolbarBuilder.Toolbar
                R.id.includeAppBar
            }
            21 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 125)
                Unit
            }
            22 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 111)
                Unit
            }
            23 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 125)
                Unit
            }
            // Negation: true gives false and false gives true.
            25 -> (input as Boolean) != true
            // Always yields "kotlin.Unit", the Java class name of Unit.
            26 -> (input as Unit)::class.java.getName()
            // Cases 27 and 28 return the same list unchanged; only the cast can fail.
            27 -> (input as List<*>)
            28 -> (input as List<*>)
            else -> {
                // Any id without its own branch, negative ids included, lands here and must get
                // Unit input to return "themes".
                input as Unit
                "themes"
            }
        }
    }
}
