/*
 * Adapts an untyped four-argument lazy-column item callback to a typed operator that shows the
 * entry's adapter item through an Android view composable. The untyped invoke casts and forwards;
 * the typed one adds change bits for both inputs, then draws or skips.
 */
package app.ui.compose

import app.common.AppUtils
import app.flow.AnimationUtils2
import app.functional.Action4
import app.items.ItemEntry
import app.items.ItemModel
import app.uiruntime.UiComposer
import app.uiruntime.UiComposerImpl

/**
 * Renders one entry of a lazy column: the entry's adapter item wired to [content], with an
 * item placement modifier.
 */
class LazyItemContent(val content: ItemModel, val mode: Int) : Action4 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(
            p1 as androidx.compose.foundation.lazy.a_2,
            p2 as ItemEntry,
            p3 as UiComposer,
            (p4 as Number).toInt(),
        )
        return Unit
    }

    operator fun invoke(
        lazyItem: androidx.compose.foundation.lazy.a_2,
        item: ItemEntry,
        composer: UiComposer,
        intRef: Int,
    ) {
        var x = intRef
        // When the caller left bits 1 and 2 empty, lazyItem is compared, adding 4 if changed and 2
        // if not; bits 16 and 32 do the same for item.
        if ((intRef and 6) == 0) {
            x = x or (if ((composer as UiComposerImpl).changed(lazyItem)) 4 else 2)
        }
        if ((x and 48) == 0) {
            x = x or (if ((composer as UiComposerImpl).changed(item)) 32 else 16)
        }
        // Skipping needs x and 147 to equal 146: with intRef 128 and nothing changed, x becomes
        // 146 and may skip, but if lazyItem changed x is 148 and the item is drawn.
        if (x and 147 != 146 || !(composer as UiComposerImpl).shouldSkip()) {
            val modifier = AnimationUtils2.itemModifier(lazyItem, 3)
            AppUtils.AndroidViewComposable(
                item.adapterItem,
                content,
                modifier,
                composer,
                0,
            )
        } else {
            (composer as UiComposerImpl).skipToGroupEnd()
        }
    }
}
