/*
 * Hosts an Android view inside composition. Three callbacks are remembered: a view-factory lambda
 * built from element, and no-op reset and release callbacks. A fourth, an update lambda, is built
 * from factory. All four go with the modifier to androidx.compose.ui.viewinterop.a_2.a. Each
 * lambda is cached through rememberedValue, with ValueCache.empty marking a slot that has not been
 * filled yet. A lambda is rebuilt only when its source argument changes or the slot is still
 * empty.
 */
package app.common

import managers.adapter.AdapterItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import compose.runtime.ValueCache
import app.lists.AdapterViewRestart
import app.support.SharedHelpers
import app.ui.compose.Modifier
import app.viewcreator.ViewFactory
import app.views.ViewFactoryLambda
import app.views.ViewNoOp

fun AndroidViewComposable(
    factory: AdapterItem,
    element: ViewFactory,
    modifier: Modifier,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-831468156)
    val dirty = flags or (if (composerImpl.changedInstance(factory)) 4 else 2) or
        (if (composerImpl.changed(element)) 32 else 16) or
        (if (composerImpl.changed(modifier)) 256 else 128)
    // Skips only when bit 0 is clear and all three argument slots read unchanged: the mask 0x93
    // keeps bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128.
    if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(996763867)
        val elementChanged = (dirty and 0x70) == 32
        var factoryCache = composerImpl.rememberedValue()
        val empty = ValueCache.empty
        if (elementChanged || factoryCache === empty) {
            factoryCache = ViewFactoryLambda(element, 3)
            composerImpl.updateRememberedValue(factoryCache)
        }
        val viewFactory = factoryCache as Function1<*, *>
        // Reset and release have no key, so they are created on first composition only and then
        // reused.
        var resetCache = SharedHelpers.nextRememberedValue(composerImpl, false, 996765969)
        if (resetCache === empty) {
            resetCache = ViewNoOp(2)
            composerImpl.updateRememberedValue(resetCache)
        }
        val onReset = resetCache as Function1<*, *>
        var releaseCache = SharedHelpers.nextRememberedValue(composerImpl, false, 996767827)
        if (releaseCache === empty) {
            releaseCache = ViewNoOp(3)
            composerImpl.updateRememberedValue(releaseCache)
        }
        val onRelease = releaseCache as Function1<*, *>
        composerImpl.endGroup(false)
        composerImpl.startReplaceGroup(996769652)
        val factoryChanged = composerImpl.changedInstance(factory)
        var updateCache = composerImpl.rememberedValue()
        if (factoryChanged || updateCache === empty) {
            updateCache = ViewFactoryLambda(factory, 4)
            composerImpl.updateRememberedValue(updateCache)
        }
        val update = updateCache as Function1<*, *>
        composerImpl.endGroup(false)
        // (dirty shr 3) and 0x70 moves the modifier's slot (bits 7-9) down to bits 4-6, the slot
        // of the callee's second argument, where modifier is passed.
        androidx.compose.ui.viewinterop.a_2.a(
            viewFactory, modifier, onReset, onRelease, update, composerImpl,
            ((dirty shr 3) and 0x70) or 0xd80
        )
    }
    // The restart block captures the original arguments and flags, so the group can be recomposed
    // on its own.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AdapterViewRestart(factory, flags, element, modifier, 0)
    }
}

