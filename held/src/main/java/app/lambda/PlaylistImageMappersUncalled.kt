/*
 * Runs one of many small lambda bodies chosen by kind, each reading only the first captured value,
 * p1, which is null when nothing was captured. Most kinds cast p1 to a fixed type, so a value of
 * another type throws ClassCastException and a null throws before any work is done.
 */
package app.lambda

import navigation.AnimBuilder
import navigation.NavBackStackEntry
import navigation.NavDestinationEntry
import navigation.NavOptionsBuilder
import navigation.NavStateHolder
import navigation.PopUpToBuilder
import com.qualarel.zumba.view.categories.CategoryParams
import app.either.Either
import app.either.Left
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.ui.bind.ViewHelpers
import androidx.lifecycle.viewmodel.CreationExtras
import android.content.ContextWrapper
import cache.CacheHit
import cache.CacheResult
import com.meldetor.shared.api.model.ChildrenCategory
import app.events.SurveyEvent
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder

// Branches of PlaylistImageMappers that no caller builds (kinds created: 0), moved verbatim.
private fun PlaylistImageMappersUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        val p1 = captured.getOrNull(0)
        when (kind) {
            1 -> {
                return (p1 as SurveyEvent).code == 17 }
            2 -> {
                val event = p1 as ResultEvent
                // True only for result code 0 with request code 15, 16 or 69; for example, code 0
                // with request 16 gives true, while code -1 with request 16 gives false.
                return (event.resultCode == 0 && (event.requestCode == 15 || event.requestCode == 16 || event.requestCode == 69)) }
            3 -> {
                // Kinds 3 and 4 each unwrap exactly one ContextWrapper layer, and a Context that
                // is not a wrapper gives null.
                val context = p1 as android.content.Context

                return if (context is ContextWrapper) context.baseContext else null
            }
            4 -> {
                val context = p1 as android.content.Context
                return if (context is ContextWrapper) context.baseContext else null }
            5 -> { val builder = p1 as AnimBuilder
                builder.enter = 0
                builder.exit = 0
                return Unit }
            6 -> { (p1 as PopUpToBuilder).inclusive = true
                return Unit }
            // The extras are only type-checked, and each call returns a fresh NavStateHolder.
            7 -> { p1 as CreationExtras
                return NavStateHolder() }
            8 -> { return (p1 as NavDestinationEntry).route }
            // Only a NavBackStackEntry yields a destination, looked up in its destinations by
            // their own key; any other entry gives null.
            9 -> {  val entry = p1 as NavDestinationEntry
                if(entry is NavBackStackEntry) {
                    return entry.destinations.let {
                        it.lookup(it.key)
                    }
                }
                return null
            }
            10 -> { (p1 as NavOptionsBuilder).launchSingleTop = true
                return Unit }
            11 -> return CacheHit(p1)
            12 -> return true
            13 -> return !(p1 as Boolean)
            14 -> return p1 as Boolean
            15 -> { p1 as CacheResult
                return (p1 is CacheHit<*>)  }
            // The cast to CacheHit throws for any other CacheResult, so kind 15's test tells in
            // advance whether this cast succeeds.
            16 -> { p1 as CacheResult
                return (p1 as CacheHit<*>).value }
            17 -> {p1 as Either
                return (p1 is Left) }
            18 -> { (p1 as FragmentToolbarBuilder.Toolbar).withId(PlaylistImageMappers(20) as FragmentToolbarBuilder.Toolbar.() -> Int)
                return Unit }
            19 -> { InsetsTypeBuilder.configure(p1 as InsetsTypeBuilder, 111)
                return Unit }
            20 -> { p1 as FragmentToolbarBuilder.Toolbar
                return 2131362953 }
            21 -> { InsetsTypeBuilder.configure(p1 as InsetsTypeBuilder, 125)
                return Unit }
            22 -> { ViewHelpers.setListener(p1 as InsetsBuilder, PlaylistImageMappers(19))
                return Unit }
            23 -> { ViewHelpers.setListener(p1 as InsetsBuilder, PlaylistImageMappers(21))
                return Unit }
            // Kinds 24 and 26 are complementary tests on isZinVolumeCategory. Kinds 25 and 27
            // build the same CategoryParams from id and isVideoCategory.
            24 -> {  return (p1 as ChildrenCategory).isZinVolumeCategory() }
            // After the cast in the first argument, p1 is smart-cast to ChildrenCategory, so
            // reading isVideoCategory needs no second cast.
            25 -> {  return (CategoryParams(
                (p1 as ChildrenCategory).id,
                p1.isVideoCategory
            )); }
            26 -> { return !(p1 as ChildrenCategory).isZinVolumeCategory() }
            27 -> { return (CategoryParams(
                (p1 as ChildrenCategory).id,
                p1.isVideoCategory
            )); }
            // Negates the Int, so 5 gives -5, while Int.MIN_VALUE overflows back to itself. The
            // else branch does the same for every kind not listed.
            28 -> { return -(p1 as Int) }
            else -> { return -(p1 as Int) }
        }
    return null
}
