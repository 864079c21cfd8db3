package app.ui.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import animation.CompositeKeys
import animation.VisibilityScope
import app.util.AppUtils
import effects.LayerBlock
import elements.UiUtils
import errors.ArgumentErrors
import functions.SuspendFunction3
import graphics.GraphicsDefaults
import app.ui3.UiHelpers
import app.search4.CoroutineRunner
import icons.IconVectors
import interaction.InteractionState
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.ContentPadding
import material.IconViews
import modifier.Alignments
import modifier.EmptyModifier
import modifier.HorizontalAlignment
import modifier.ModifierMaterializer
import modifier.UiModifier
import node.KeyHashSetter
import node.NodeFactory
import node.NodeSetters
import platform.PlatformLocals
import player.PlayerMediaMapper
import resources.DebugLog
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import runtime.EmptyMarker
import runtime.LocalKey
import runtime.LocalMap
import runtime.NodeUpdater
import app.camera.ComposeHelpersKt
import sections.SupportUiUtils
import status.StatusIconType
import app.theme.Palette
import theme.TextStyles
import tweens.AnimationSpecs
import app.flow3.Coroutines

/**
 * Composable lambda bodies that capture a callback; [kind] selects the body.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val content: Function0<Unit>,
) : SuspendFunction3<Any?, Any?, Any?, Any?> {

    /**
     * Runs the body chosen by kind. p1 is the body's parameter, p2 must be a Composer and p3 a
     * Number holding change flags. A wrong type throws ClassCastException, and the last branch
     * returns a modifier instead of Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 read no flags and have no skip check, so they recompose every time
                // they are called.
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifier = androidx.compose.foundation.layout.a_2.l(EmptyModifier.instance, 0.0f, 0.0f, 10f, 0.0f, 11)
                UiHelpers.textButton(DebugLog.string(composer, 2131886908), modifier, 0L, TextStyles.body, content, null, composer, 3120, 36)
                return Unit
            }
            1 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifier = AppUtils.onClick(androidx.compose.foundation.layout.d_2.h(EmptyModifier.instance, 24f), content)
                IconViews.vectorIcon(UiUtils.dismissIcon(), null, modifier, 0L, composer, 48, 8)
                return Unit
            }
            2 -> {
                val innerPadding = p1 as ContentPadding
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When the caller left p1's bits (mask 6) empty, they are filled here: 4 if
                // innerPadding differs from the stored value, otherwise 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(innerPadding)) 4 else 2)
                }
                // Nothing changed: keep the previous composition
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val local: LocalKey = PlatformLocals.inspectionMode
                    val impl = composer as ComposerImpl
                    // The second argument is true outside inspection mode, because the consumed
                    // local is negated.
                    UiUtils.applyBarStyle(null, !(impl.consume(local) as Boolean), impl, 0, 1)
                    val alpha = com.bumptech.glide.animateAlpha(1200L, AnimationSpecs.tween(800, 6, null), impl, 54, 0)
                    val base = EmptyModifier.instance
                    // Each replace group holds its own remembered slot, so the backdrop and
                    // content blocks are cached separately. startReplaceGroup and endGroup(false)
                    // must stay paired, with distinct keys.
                    impl.startReplaceGroup(974868808)
                    val alphaChanged = impl.changedFloat(alpha)
                    var backdropBlock = impl.rememberedValue()
                    val empty: EmptyMarker = ComposerDefaults.empty
                    // A block is rebuilt only when alpha changed or the slot is still empty.
                    // Otherwise the same instance is reused, so the layer modifier compares equal
                    // across recompositions.
                    if (alphaChanged || backdropBlock === empty) {
                        backdropBlock = LayerBlock(0, alpha)
                        impl.updateRememberedValue(backdropBlock)
                    }
                    val backdropLayer = backdropBlock as Function1<Any?, Unit>
                    impl.endGroup(false)
                    PlayerMediaMapper.backdrop(androidx.compose.ui.graphics.a_2.a(base, backdropLayer), impl, 0)
                    val scrollModifier = androidx.compose.foundation.layout.a_2.g(
                        ComposeHelpersKt.scrollVertically(
                            androidx.compose.foundation.layout.d_2.c,
                            ComposeHelpersKt.rememberScrollPosition(impl),
                            false,
                            14
                        ),
                        innerPadding
                    )
                    impl.startReplaceGroup(974876232)
                    val alphaChanged1 = impl.changedFloat(alpha)
                    var contentBlock = impl.rememberedValue()
                    if (alphaChanged1 || contentBlock === empty) {
                        contentBlock = LayerBlock(1, alpha)
                        impl.updateRememberedValue(contentBlock)
                    }
                    val contentLayer = contentBlock as Function1<Any?, Unit>
                    impl.endGroup(false)
                    val columnModifier = androidx.compose.ui.graphics.a_2.a(scrollModifier, contentLayer)
                    val alignment: HorizontalAlignment = Alignments.centerHorizontally
                    val policy: ColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.center, alignment, impl, 54)
                    val keyHash = impl.compoundKeyHash
                    val localMap: LocalMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, columnModifier)
                    // Emit the layout node and apply its policy, locals and modifier
                    val factory: NodeFactory = NodeSetters.factory
                    // A node is created on first composition and reused afterwards. Its setters
                    // must run after startNode and before the children, and endGroup(true) closes
                    // it.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(impl, localMap, NodeSetters.setLocalMap)
                    val keySetter: KeyHashSetter = NodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, so unchanged recompositions skip the write.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, impl, keyHash, keySetter)
                    }
                    NodeUpdater.set(impl, materialized, NodeSetters.setModifier)
                    // Sections are separated by 20f, with 32f before the actions row.
                    val gap = 20f
                    UiUtils.verticalSpace(gap, impl, 6)
                    SupportUiUtils.section(impl, 0)
                    UiUtils.verticalSpace(gap, impl, 6)
                    PlayerMediaMapper.title(impl, 0)
                    UiUtils.verticalSpace(gap, impl, 6)
                    com.bumptech.glide.d_2.j(androidx.compose.foundation.layout.d_2.h(base, 52f), impl, 6)
                    UiUtils.verticalSpace(gap, impl, 6)
                    PlayerMediaMapper.details(impl, 0)
                    UiUtils.verticalSpace(32f, impl, 6)
                    PlayerMediaMapper.actions(content, impl, 0)
                    impl.endGroup(true)
                }
                return Unit
            }
            3 -> {
                val innerPadding = p1 as ContentPadding
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(innerPadding)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.c,
                            Palette.background,
                            GraphicsDefaults.rectangleShape
                        ),
                        innerPadding
                    )
                    val policy: ColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.startHorizontally, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap: LocalMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory: NodeFactory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    val keySetter: KeyHashSetter = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, impl, keyHash, keySetter)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    val gap = 30f
                    UiUtils.verticalSpace(gap, composer, 6)
                    // With the constant 1.0f this check never fails. It keeps the rule that a
                    // weight must be greater than zero.
                    if (!(1.0f > 0.0)) {
                        ArgumentErrors.fail("invalid weight; must be greater than zero")
                    }
                    // The weighted content takes the remaining height between the two 30f gaps and
                    // the action button.
                    Coroutines.weightedContent(LayoutWeightElement(1.0f, true), composer, 0)
                    UiUtils.verticalSpace(gap, composer, 6)
                    Coroutines.actionButton(content, composer, 0)
                    impl.endGroup(true)
                }
                return Unit
            }
            4 -> {
                val type = p1 as StatusIconType
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(type)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val ordinal = type.ordinal
                    val base = EmptyModifier.instance
                    // Branches on the enum ordinal. Ordinals 0 and 1 show a 16f icon, and only
                    // ordinal 0 is clickable through content. Ordinal 2 shows a spinner.
                    when (ordinal) {
                        0 -> {
                            val impl = composer as ComposerImpl
                            impl.startReplaceGroup(101710702)
                            val modifier = AppUtils.onClick(androidx.compose.foundation.layout.d_2.h(base, 16f), content)
                            IconViews.vectorIcon(IconVectors.action(), null, modifier, Palette.iconTint, impl, 3120, 0)
                            impl.endGroup(false)
                        }
                        1 -> {
                            val impl = composer as ComposerImpl
                            impl.startReplaceGroup(102112927)
                            val modifier = androidx.compose.foundation.layout.d_2.h(base, 16f)
                            IconViews.painterIcon(com.bumptech.glide.d_2.X(2131231437, 0, impl), null, modifier, Palette.iconTint, impl, 3504, 0)
                            impl.endGroup(false)
                        }
                        2 -> {
                            val impl = composer as ComposerImpl
                            impl.startReplaceGroup(102432103)
                            CoroutineRunner.spinner(null, 0L, impl, 0)
                            impl.endGroup(false)
                        }
                        else -> {
                            // Any other ordinal closes its group before throwing, so the group
                            // stack stays balanced when NoWhenBranchMatchedException escapes.
                            val impl = composer as ComposerImpl
                            impl.startReplaceGroup(1804395130)
                            impl.endGroup(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes on only bits 1 to 3, which hold the scope's state, to the item. For
                    // example, flags 0x14 become 0x4.
                    val scopeFlags = flags and 0xe
                    AppUtils.clickableItem(scope, null, content, composer, scopeFlags)
                }
                return Unit
            }
            // Same body as kind 5.
            6 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val scopeFlags = flags and 0xe
                    AppUtils.clickableItem(scope, null, content, composer, scopeFlags)
                }
                return Unit
            }
            else -> {
                // Returns a clickable modifier built on p1 rather than emitting UI.
                val modifier = p1 as UiModifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-222810224)
                impl.startReplaceGroup(-1500140717)
                // The interaction state is created once, when the slot is empty, and is never
                // rebuilt, so it survives recomposition. It sits in a nested group inside the
                // outer replace group.
                var remembered = impl.rememberedValue()
                if (remembered === ComposerDefaults.empty) {
                    remembered = InteractionState()
                    impl.updateRememberedValue(remembered)
                }
                val interactionState = remembered as InteractionState
                impl.endGroup(false)
                val clickable = androidx.compose.foundation.d_2.a(modifier, interactionState, null, false, null, content, 28)
                impl.endGroup(false)
                return clickable
            }
        }
    }
}
