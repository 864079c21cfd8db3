package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.AppUtils
import effects.LayerBlock
import elements.UiUtils
import app.ui3.UiHelpers
import app.search4.CoroutineRunner
import icons.IconVectors
import material.IconViews
import player.PlayerMediaMapper
import sections.SupportUiUtils
import status.StatusIconType
import app.theme.Palette
import theme.TextStyles
import app.flow3.Coroutines

/**
 * Composable bodies that capture a callback; [kind] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val content: Function0<Unit>,
) {

    /**
     * Runs the body chosen by kind. p1 is the body's parameter. A wrong type throws
     * ClassCastException, and the last branch returns a modifier instead of Unit.
     */
    @Composable
    operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as AnimatedVisibilityScope
                UiHelpers.textButton(stringResource(2131886908), Modifier.padding(end = 10.dp), 0L, TextStyles.body, content, null)
            }
            1 -> {
                p1 as AnimatedVisibilityScope
                val modifier = AppUtils.onClick(Modifier.size(24.dp), content)
                IconViews.vectorIcon(UiUtils.dismissIcon(), null, modifier)
            }
            2 -> {
                val innerPadding = p1 as PaddingValues
                // The second argument is true outside inspection mode.
                UiUtils.applyBarStyle(null, !LocalInspectionMode.current)
                val alpha = com.bumptech.glide.animateAlpha(1200L, tween(800))
                val base = Modifier
                // The backdrop and content layer blocks are remembered separately and rebuilt
                // only when alpha changes, so the layer modifiers compare equal across
                // recompositions.
                val backdropLayer = remember(alpha) { LayerBlock(0, alpha) } as GraphicsLayerScope.() -> Unit
                PlayerMediaMapper.backdrop(base.graphicsLayer(backdropLayer))
                val scrollModifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(innerPadding)
                val contentLayer = remember(alpha) { LayerBlock(1, alpha) } as GraphicsLayerScope.() -> Unit
                Column(
                    scrollModifier.graphicsLayer(contentLayer),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Sections are separated by 20, with 32 before the actions row.
                    val gap = 20f
                    UiUtils.verticalSpace(gap)
                    SupportUiUtils.section()
                    UiUtils.verticalSpace(gap)
                    PlayerMediaMapper.title()
                    UiUtils.verticalSpace(gap)
                    com.bumptech.glide.d_2.j(base.size(52.dp))
                    UiUtils.verticalSpace(gap)
                    PlayerMediaMapper.details()
                    UiUtils.verticalSpace(32f)
                    PlayerMediaMapper.actions(content)
                }
            }
            3 -> {
                val innerPadding = p1 as PaddingValues
                Column(Modifier.fillMaxSize().background(Palette.background, RectangleShape).padding(innerPadding)) {
                    val gap = 30f
                    UiUtils.verticalSpace(gap)
                    // The weighted content takes the remaining height between the two 30 gaps and
                    // the action button.
                    Coroutines.weightedContent(Modifier.weight(1.0f))
                    UiUtils.verticalSpace(gap)
                    Coroutines.actionButton(content)
                }
            }
            4 -> {
                val type = p1 as StatusIconType
                val base = Modifier
                // Branches on the enum ordinal. Ordinals 0 and 1 show a 16 icon, and only ordinal
                // 0 is clickable through content. Ordinal 2 shows a spinner.
                when (type.ordinal) {
                    0 -> IconViews.vectorIcon(IconVectors.action(), null, AppUtils.onClick(base.size(16.dp), content), Palette.iconTint)
                    1 -> IconViews.painterIcon(painterResource(2131231437), null, base.size(16.dp), Palette.iconTint)
                    2 -> CoroutineRunner.spinner(null, 0L)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kinds 5 and 6 share one body.
            5, 6 -> AppUtils.clickableItem(p1 as LazyItemScope, null, content)
            else -> {
                // Returns a clickable modifier built on p1 rather than emitting UI. The
                // interaction source is created once and survives recomposition.
                val modifier = p1 as Modifier
                val interactionState = remember { MutableInteractionSource() }
                return modifier.clickable(interactionState, null, onClick = content)
            }
        }
        return Unit
    }
}
