package beltara.createplaylist

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import valdedex.BottomHeaderSection
import valdedex.GradientGlowBox
import valdedex.MiddleHeaderSection
import valdedex.PlaylistOptionsContent
import valdedex.TopHeaderSection
import common.ActionButton
import durationpicker.DurationPickerDialog
import events.EventDispatchLambda
import glow.GlowLayerLambda
import spacing.VerticalSpacer

/**
 * One class serves three composable bodies, picked by kind: 0 draws the header column and options,
 * 1 draws the padded glow box and the duration dialog, and any other value draws an ActionButton.
 */
class PlaylistContentLambda {
    val kind: Int
    val payload: Any
    val content: fj.d_2
    val enabled: Boolean

    /**
     * Always kind 2, so the else branch can cast payload to String and content to ComposableLambda. Passing
     * kind 2 through the other constructor would make those casts fail.
     */
    constructor(payload: String, content: ComposableLambda, enabled: Boolean) {
        kind = 2
        this.payload = payload
        this.content = content
        this.enabled = enabled
    }

    /**
     * Used with kind 0 or 1, where payload must be a CreateBeltaRaPlaylistState and content a
     * Function1.
     */
    constructor(enabled: Boolean, payload: CreateBeltaRaPlaylistState, content: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.payload = payload
        this.content = content
    }

    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val progress = com.bumptech.glide.animateAlpha(1200L, tween(800))
                var modifier: Modifier = Modifier
                // The glow layer is attached only when enabled. Otherwise the bare Modifier is
                // used. A new GlowLayerLambda is made only when progress changes.
                if (enabled) {
                    @Suppress("UNCHECKED_CAST")
                    val layerBlock = remember(progress) { GlowLayerLambda(3, progress) } as GraphicsLayerScope.() -> Unit
                    modifier = modifier.graphicsLayer(layerBlock)
                }
                // Column holding the header sections and the options
                Column(modifier) {
                    // Gaps of 24, 16, 16, 16 and 32 separate the three header sections and the
                    // options, in that order.
                    VerticalSpacer(24f)
                    TopHeaderSection()
                    VerticalSpacer(16f)
                    MiddleHeaderSection()
                    VerticalSpacer(16f)
                    BottomHeaderSection()
                    VerticalSpacer(32f)
                    PlaylistOptionsContent(payload as CreateBeltaRaPlaylistState, content as Function1<*, *>)
                }
            }

            1 -> {
                val contentPadding = scope as PaddingValues
                val state = payload as CreateBeltaRaPlaylistState
                val onEvent = content as Function1<*, *>
                GradientGlowBox(Modifier.fillMaxSize().padding(contentPadding), null, enabled) {
                    PlaylistContentLambda(enabled, state, onEvent, 0)(this)
                }
                val durations = state.sortedDurationRanges
                // The duration picker is shown only while sortedDurationRanges is non-null.
                if (durations != null) {
                    // The dismiss lambda is rebuilt only when onEvent changes.
                    val dismiss = remember(onEvent) { EventDispatchLambda(16, onEvent) } as Function0<*>
                    DurationPickerDialog(durations, state.selectedDuration, dismiss, onEvent, null)
                }
            }

            else -> {
                val block = content as ComposableLambda
                ActionButton(payload as String, block, enabled)
            }
        }
    }
}
