/*
 * Packages a full set of arguments as a function of a composer and an int, so the call can be made
 * later. On invoke it passes every stored field, plus the composer and a derived flags value, to
 * one of three b_2 methods chosen by slotKind.
 */
package app.flow

import androidx.compose.animation.b_2
import app.content.ContentLambda
import app.modifier.PlainModifier
import app.modifier.UiModifier
import compose.runtime.ComposerHelper
import compose.runtime.UiComposer

class ComposableSlot(
    val map: Boolean,
    val modifier: UiModifier,
    val src: EnterSpec,
    val filter: ExitSpec,
    val flags: String,
    val content: ContentLambda,
    val changed: Int,
    val defaultFlags: Int,
    val slotKind: Int,
) : (UiComposer, Int) -> Unit {

    override fun invoke(p1: UiComposer, p2: Int) {

        // Bit 0 of changed is always set before conversion. The incoming p2 is never read.
        val changedFlags = ComposerHelper.changedFlags(changed or 1)
        when (slotKind) {
            0 -> {
                b_2.c(
                    map, modifier, src, filter,
                    flags, content, p1, changedFlags, defaultFlags,
                )
            }

            1 -> {
                b_2.d(
                    map, modifier, src, filter,
                    flags, content, p1, changedFlags, defaultFlags,
                )
            }

            else -> {
                // Any slotKind other than 0 or 1 ends here. The cast requires modifier to be a
                // PlainModifier, otherwise a ClassCastException is thrown.
                b_2.b(
                    map, modifier as PlainModifier, src, filter,
                    flags, content, p1, changedFlags, defaultFlags,
                )
            }
        }
    }
}
