/*
 * Draws one icon for a badged box, using nothing but the composer and the changed flags from its
 * second and third arguments.
 */
package app.ui.compose

import app.functional.Action3
import app.material.IconViews
import app.uimodifier.UiModifierRoot
import app.uiruntime.UiComposer
import app.uiruntime.UiComposerImpl

/** Badged box content: a padded, fixed-size icon. */
object BadgedBoxContent : Action3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as UiComposer
        val changedFlags = (p3 as Number).toInt()
        // Bit 0 clear with bit 4 set lets the composer skip the whole group; any other combination
        // always draws the icon.
        if ((changedFlags and 0x11) == 16 && (composer as UiComposerImpl).shouldSkip()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.a_2.h(UiModifierRoot.INSTANCE, 4f),
                24f,
            )
            IconViews.IconView(
                com.bumptech.glide.d_2.X(2131231196, 0, composer),
                null,
                modifier,
                0L,
                composer,
                432,
                8,
            )
        }
        return Unit
    }
}
