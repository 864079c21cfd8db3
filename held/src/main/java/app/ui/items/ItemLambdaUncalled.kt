/*
 * Adapts a four-argument call to one of two composable bodies chosen by kind. Kind 0 picks a
 * navigation back-stack entry and shows it through ProvideLocalsContent inside a composer group.
 * Any other kind forwards one license list item, with its style objects, to
 * LicenseComposables.licenseItem. The five constructor slots hold different types for each kind,
 * so each branch casts them itself.
 */
package app.ui.items

import com.bumptech.glide.ProvideLocalsContent
import composables.LambdaFactory
import app.galvinix.ComposeContentLambda
import functions.QuadFunction
import licensedata.License
import licensescreen.LicenseComposables
import ui.actions.FloatPair
import licensestyle.LicenseColors
import licensestyle.LicenseLayout
import licensestyle.LicenseSpec
import licensestyle.LicenseTypography
import lists.ListItemScope
import modifiers.ViewModifier
import navigation.NavBackStackEntry2
import navstate.EntryTransitionState
import runtime.ComposerHandle
import runtime.GroupComposer
import runtime.ListState
import compose.runtime.MutableValue
import compose.runtime.StateHolder
import app.flow.NavGraphScope

/**
 * The field names fit kind 0. For the other kind, the same five slots hold LicenseSpec,
 * LicenseLayout, LicenseColors, FloatPair and LicenseTypography, in that order.
 */
class ItemLambda(
    val stateHolder: Any?,
    val keySelector: Any?,
    val callback: Any?,
    val options: Any?,
    val listProvider: Any?,
    val kind: Int,
) : QuadFunction<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        if (kind == 0) {
            val scope = p1 as NavGraphScope
            val backStackEntry = p2 as NavBackStackEntry2
            val composer = p3 as ComposerHandle
            (p4 as Number).toInt()
            // The current entry of the EntryTransitionState is read as a StateHolder. isRoot is
            // true when that holder's value equals keySelector, which includes the case where both
            // are null.
            val setOfKeys = (stateHolder as EntryTransitionState).currentEntry as StateHolder<*>
            val isRoot = setOfKeys.value == keySelector as NavBackStackEntry2?

            // Outside a settled state, show the last matching occurrence of the entry from the list.
            val entry = if (!((options as MutableValue<*>).value as Boolean) && !isRoot) {
                (listProvider as ListState<*>).value.let { items ->
                    (items as List<*>).lastOrNull { it == backStackEntry } as NavBackStackEntry2?
                }
            } else {
                // The incoming entry is used unchanged when options holds true or isRoot is set.
                // Only otherwise is the list searched, and if no element matches, entry becomes
                // null.
                backStackEntry
            }

            val groupComposer = composer as GroupComposer
            // A null entry still opens a group, under a different key from the one used when
            // content is shown, and then closes it at once.
            if (entry == null) {
                groupComposer.startGroup(105930796)
            } else {
                groupComposer.startGroup(-1520603531)
                // The content lambda is obtained through LambdaFactory.remember under a fixed key.
                // It wraps ComposeContentLambda with kind 8, the chosen entry and the graph scope.
                val content = LambdaFactory.remember(
                    -1263531443,
                    ComposeContentLambda(8, entry, scope),
                    groupComposer,
                )
                ProvideLocalsContent(entry, callback as ViewModifier, content, groupComposer, 384)
            }
            // This closes whichever group was started above, so both paths leave the composer
            // balanced.
            groupComposer.endGroup(false)
        } else {
            val scope = p1 as ListItemScope
            val license = p2 as License
            val composer = p3 as ComposerHandle
            // For example, with changed = 0x7F, the value passed on is 0x70 or 0xE or 0xC00000,
            // which is 0xC0007E. Bit 0x1 and every bit above 0x70 from the caller are dropped.
            val changed = (p4 as Number).toInt()
            // Passes on the caller's change bits for the receiver and the license.
            LicenseComposables.licenseItem.invoke(
                scope,
                license,
                stateHolder as LicenseSpec,
                keySelector as LicenseLayout,
                callback as LicenseColors,
                options as FloatPair,
                listProvider as LicenseTypography,
                composer,
                (changed and 0x70) or ((changed and 0xe) or 0xc00000),
            )
        }
    }
}
