/*
 * Adapts one four-argument function to four composable bodies, chosen by kind: a lazy-list row for
 * 0, a navigation destination for 1, a library card for 2 and a pager page for any other value.
 * Each branch casts the untyped arguments to the types its body needs, so callers must pass
 * arguments that fit the kind, or a ClassCastException follows. The shared callback is cast
 * differently per branch: a click handler, a NavHostController, an ActionHandler, or a
 * three-argument content function that takes a SearchTab.
 */
package app.flow2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.camera.formattedTextRow
import app.camera.headerText
import app.camera.noResultsMessage
import app.camera.searchHintItem
import app.camera.suggestionsSection
import app.entity.LibraryItem
import app.library.ImageCard
import app.navigation.NavControllerAction
import app.qr.ReenterableQrLauncherParam
import app.search7.SearchTab
import app.ui3.ActionHandler

class ComposableLambdaWrapper(val callback: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyItemScope = p1 as LazyItemScope
                val item = p2 as ListItem
                val composer = p3 as Composer
                // The fourth argument is the caller's change bitmask, which item uses to decide
                // whether it can skip.
                val changed = (p4 as Number).toInt()
                item(lazyItemScope, item, composer, changed)
            }

            1 -> {
                val navGraphScope = p1 as AnimatedContentScope
                val navEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The fourth argument is converted but not used here, and the destination passes 0
                // as flags downstream.
                navigationDestination(navGraphScope, navEntry, composer)
            }

            // The fourth argument stays a Number here, and composableLambda converts it itself.
            2 -> composableLambda(p1 as LibraryItem, p2 as Modifier, p3 as Composer, p4 as Number)
            else -> {
                val pagerScope = p1 as PagerScope
                // The index selects a SearchTab by ordinal, so a page index outside
                // SearchTab.entries throws.
                val pageIndex = (p2 as Number).toInt()
                val composer = p3 as Composer
                (p4 as Number).toInt()
                composeWrapper(pagerScope, pageIndex, composer)
            }
        }
        return Unit
    }

    private fun item(
        lazyItemScope: LazyItemScope,
        item: ListItem,
        composer: Composer,
        changed: Int,
    ) {
        // Change flags for the receiver and the item, as the Compose compiler lays them out.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // When bits 0x30 are zero, the item's state is unknown and gets compared. Bit 0x40 selects
        // changedInstance, which compares identity, over changed, which compares equality.
        if ((changed and 0x30) == 0) {
            val itemChanged = if ((changed and 0x40) == 0) composer.changed(item) else composer.changedInstance(item)
            dirty = dirty or (if (itemChanged) 32 else 16)
        }
        // For example, with changed = 0x80 and neither argument changed, dirty = 0x80 | 2 | 16 =
        // 0x92, which masks to 146, so the body is skipped while the composer is skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        when {
            // Header and no-results items are matched by equality before any type check, and these
            // rows take no click handler.
            item == HeaderItem -> {
                // Each branch opens a replace group with its own key so that the composer keeps
                // the slots of different row kinds apart when an item's kind changes.
                composer.startReplaceGroup(1651183828)
                headerText(composer, 0)
                composer.endReplaceGroup()
            }

            item == NoResultsItem -> {
                composer.startReplaceGroup(1651185400)
                noResultsMessage(composer, 0)
                composer.endReplaceGroup()
            }

            else -> {
                // The callback is cast only for clickable rows, so header and no-results rows
                // never touch it.
                val onItemClick = callback as Function1<Any, Any>
                when (item) {
                    is SuggestionsSectionItem -> {
                        composer.startReplaceGroup(1651187202)
                        // The value dirty and 14 forwards only the receiver's change bits to
                        // suggestionsSection.
                        suggestionsSection(lazyItemScope, item, onItemClick, composer, dirty and 14)
                        composer.endReplaceGroup()
                    }

                    is SearchHintItem -> {
                        composer.startReplaceGroup(1651189215)
                        searchHintItem(item, onItemClick, composer, 0)
                        composer.endReplaceGroup()
                    }

                    is SearchListItem -> {
                        composer.startReplaceGroup(1651191108)
                        formattedTextRow(item, onItemClick, composer, 0)
                        composer.endReplaceGroup()
                    }

                    else -> {
                        // An unmatched item still opens and closes a group, which keeps the group
                        // structure balanced before the exception.
                        composer.startReplaceGroup(1651182624)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

    private fun navigationDestination(navGraphScope: AnimatedContentScope, navEntry: NavBackStackEntry, composer: Composer) {
        composer.startReplaceGroup(-904043895)
        val navController = callback as NavHostController
        val invalid = composer.changedInstance(navController)
        // The action is rebuilt only when the controller instance changes or nothing is stored
        // yet, so recompositions hand the same function onward.
        var action = composer.rememberedValue()
        if (invalid || action === Composer.Empty) {
            action = NavControllerAction(navController, 0)
            composer.updateRememberedValue(action)
        }
        val function = action as Function0<*>
        // The group closes before the launcher call, so only the remembered action belongs to it.
        composer.endReplaceGroup()
        ReenterableQrLauncherParam(function, composer, 0)
    }

    private fun composableLambda(library: LibraryItem, modifier: Modifier, composer: Composer, changed: Number) {
        val changedInt = changed.toInt()
        // The flags are repacked: the library bits (mask 14) stay, and the modifier bits shift up
        // three places into mask 896, leaving the handler's slot at zero; for example, 0x12
        // becomes 0x2 | 0x80 = 0x82.
        ImageCard(library, callback as ActionHandler, modifier, composer, (changedInt and 14) or ((changedInt shl 3) and 896))
    }

    private fun composeWrapper(pagerScope: PagerScope, pageIndex: Int, composer: Composer) {
        val tab = SearchTab.entries[pageIndex]
        (callback as Function3<Any?, Any?, Any?, Any?>).invoke(tab, composer, 0)
    }
}
