/*
 * Supplies the body of a count badge: one class, switched by its mode, either lays out the number
 * as a small bold label or, for other modes, wraps a remembered mode-0 instance of itself in a
 * badge view. Both branches first test the changed flags from the third argument and may skip to
 * the group end instead of drawing.
 */
package app.ui.compose

import app.composables.ComposableBlocks
import app.functional.Action3
import app.material.BadgeViews
import app.material.TextLabels
import app.network2.AccessTokenManager
import app.theme.Palette
import app.theme.Typography
import app.uiruntime.UiComposer
import app.uiruntime.UiComposerImpl

/**
 * Badge composables for a count: mode 0 draws the count as text, any other mode draws the badge
 * around it when the count is positive.
 */
class BadgeLabel(val count: Int, val mode: Int) : Action3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as UiComposer
                val changedFlags = (p3 as Number).toInt()
                // Skipping is possible only when bit 0 of the flags is clear and bit 4 is set:
                // flags 16 give 16 and skip if the composer agrees, while flags 17 give 17 and
                // always draw.
                if ((changedFlags and 0x11) == 16 && (composer as UiComposerImpl).shouldSkip()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val text = count.toString()
                    val fontSize = AccessTokenManager.sizeToLong(8)
                    TextLabels.Label(
                        text,
                        null,
                        Palette.badgeContent,
                        fontSize,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        Typography.body2Bold,
                        composer,
                        3456,
                        1572864,
                        65522,
                    )
                }
            }
            else -> {
                val composer = p2 as UiComposer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as UiComposerImpl).shouldSkip()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // A count of zero or less draws nothing in this branch, so no badge appears.
                    if (count > 0) {
                        // The badge content is a remembered block holding BadgeLabel(count, 0), so
                        // the text branch above draws the number inside the badge.
                        BadgeViews.BadgeView(
                            null,
                            Palette.badgeContainer,
                            0L,
                            ComposableBlocks.rememberBlock(-230749962, BadgeLabel(count, 0), composer),
                            composer,
                            3120,
                            5,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
