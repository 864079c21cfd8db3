package app.ui.compose

import cast.session.RxFunctionAdapter
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import animation.CompositeKeys
import animation.VisibilityScope
import brushes.Gradients
import functions.SuspendFunction3
import graphics.ColorValue
import graphics.GraphicsDefaults
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.B_2
import lambdas.ComposableLambda
import layout.Arrangements
import layout.BadgedBoxScope
import layout.BoxPolicies
import layout.CardScope
import layout.RowPolicies
import layout.RowPolicy
import layout.Spacers
import material.Spacing
import measure.LayoutPolicy
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierMaterializer
import node.KeyHashSetter
import node.NodeFactory
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import runtime.LocalMap
import runtime.NodeUpdater
import semantics.SemanticIds
import app.theme.Palette

/**
 * Composable lambda bodies that wrap an inner composable [content]; [kind] selects the body.
 */
class WrappedContentLambda(
    @JvmField val content: ComposableLambda,
    @JvmField val kind: Int,
) : SuspendFunction3<Any?, Any?, Any?, Any?> {

    /**
     * Selects a wrapper around content. p2 must be a Composer and p3 a Number with change flags.
     * Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unchangedFlag = 2
        val base = EmptyModifier.instance
        val lambda = content
        when (kind) {
            // Kinds 0 to 3, 9 and the default do the same thing. They ignore the scope and flags
            // and call content with flags 0, so content does its own change checks.
            0 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                lambda.invoke(composer, 0)
                return Unit
            }
            1 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                lambda.invoke(composer, 0)
                return Unit
            }
            2 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                lambda.invoke(composer, 0)
                return Unit
            }
            3 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                lambda.invoke(composer, 0)
                return Unit
            }
            4 -> {
                p1 as BadgedBoxScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips only when bit 0 is clear, bit 4 is set and canSkip() agrees. The scope's
                // bits are never checked, so a different scope alone does not force a recompose.
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    lambda.invoke(composer, 0)
                }
                return Unit
            }
            5 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(scope)) 4 else unchangedFlag)
                }
                // Nothing changed: keep the previous composition
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The box takes its modifier from the scope and aligns content top-start.
                    // content is emitted inside the node, before endGroup(true) closes it.
                    val modifier = scope.a()
                    val policy: LayoutPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap: LocalMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    // Emit the layout node and apply its policy, locals and modifier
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
                    // The hash is written only on insert or when it differs from what is
                    // remembered.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, impl, keyHash, keySetter)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    lambda.invoke(composer, 0)
                    impl.endGroup(true)
                }
                return Unit
            }
            6 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Same skip rule as kind 4. The scope's own bits are ignored.
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    lambda.invoke(composer, 0)
                }
                return Unit
            }
            7 -> {
                // p1 may be null here, and no skip check applies, so this row is rebuilt on every
                // call.
                p1 as VisibilityScope?
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                var remembered = impl.rememberedValue()
                // The semantics properties are created once and reused. This keeps the element
                // stable across recompositions.
                if (remembered === ComposerDefaults.empty) {
                    remembered = RxFunctionAdapter(27)
                    impl.updateRememberedValue(remembered)
                }
                val properties = remembered as Function1<Any?, Unit>
                val idCounter: AtomicInteger = SemanticIds.counter
                // clearAndSetSemantics replaces the semantics of every child with these
                // properties, so the spacer and content below expose none of their own.
                val element = ClearAndSetSemanticsElement(properties)
                val policy: RowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, impl, 0)
                val keyHash = impl.compoundKeyHash
                val localMap: LocalMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, element)
                val factory: NodeFactory = NodeSetters.factory
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, policy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(impl, localMap, NodeSetters.setLocalMap)
                val keySetter: KeyHashSetter = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, impl, keyHash, keySetter)
                }
                NodeUpdater.set(impl, materialized, NodeSetters.setModifier)
                // A fixed gap comes before content in the row.
                Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.l(base, Spacing.iconGap))
                lambda.invoke(impl, 0)
                impl.endGroup(true)
                return Unit
            }
            8 -> {
                p1 as CardScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The background is a horizontal gradient from the palette start color to a
                    // fixed color value.
                    val startColor = Palette.gradientStart
                    val first = ColorValue(startColor)
                    val endColor = GraphicsDefaults.color(4288226622L)
                    val modifier = androidx.compose.foundation.a_2.a(
                        base,
                        Gradients.horizontal(B_2.j(arrayOf(first, ColorValue(endColor)))),
                        null,
                        6
                    )
                    val policy: LayoutPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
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
                    // content receives a scope value and flags 6, unlike the other kinds, which
                    // call it with the composer and flags 0.
                    lambda.invoke(androidx.compose.foundation.layout.b_2.a, composer, 6)
                    impl.endGroup(true)
                }
                return Unit
            }
            9 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                lambda.invoke(composer, 0)
                return Unit
            }
            else -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                lambda.invoke(composer, 0)
                return Unit
            }
        }
    }
}
