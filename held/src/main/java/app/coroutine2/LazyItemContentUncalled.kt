/*
 * Provides one-argument composable content chosen by kind. Kind 0 shows a header for the state's
 * query. Any other kind treats the argument as outer padding and lays out a lazy list with a
 * bottom bar over it. The list's bottom padding adds the keyboard inset to an animated bar height,
 * so the list makes room for both.
 */
package app.coroutine2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.events.EventInvoker
import app.insets.CombinedPadding
import app.lists.ListContent
import app.widgets.Widgets

@Suppress("UNCHECKED_CAST")
class LazyItemContent(val state: RhythmsState, val content: Function1<Any?, Unit>, val kind: Int) {
    @Composable
    operator fun invoke(scopeArg: Any?) {
        when (kind) {
            0 -> Widgets.queryHeader(state.query, content)
            else -> {
                // A kind other than 0 requires PaddingValues here; any other argument makes the
                // cast throw.
                val contentPadding = scopeArg as PaddingValues
                val modifier = Modifier
                Box(Modifier.fillMaxSize()) {
                    // Extra bottom space animates in while the bottom bar is shown.
                    val bottomBarHeight = animateDpAsState(
                        if (state.showBottomBar) 56.dp else 0.dp,
                        spring(stiffness = 400.0f),
                    ).value.value
                    // The ime inset is converted through the current density before being added
                    // to the dp bar height. For example, a 24 inset plus a fully shown 56 bar gives
                    // 80 bottom padding.
                    val density = LocalDensity.current
                    // The ime inset is in pixels. Converting it with toDp and reading value yields
                    // a plain float that can be added to the bar height.
                    val bottomInsetDp = with(density) { WindowInsets.ime.getBottom(density).toDp() }.value
                    val listPadding = PaddingValues(bottom = (bottomInsetDp + bottomBarHeight).dp)
                    val combinedPadding = CombinedPadding(listPadding, contentPadding)
                    // The builder is remembered on both state and content, so a new state instance
                    // creates a new list builder.
                    val listBuilder = remember(state, content) { ListContent(22, state, content) } as LazyListScope.() -> Unit
                    LazyColumn(contentPadding = combinedPadding, content = listBuilder)
                    val bottomModifier = modifier.align(Alignment.BottomCenter)
                    val onBottomClick = remember(content) { EventInvoker(16, content) } as Function0<*>
                    // The bar is composed after the list inside the Box, so it is drawn over the
                    // list's bottom edge. It uses the same showBottomBar flag that drives the
                    // padding animation.
                    Widgets.bottomBar(bottomModifier, contentPadding, state.showBottomBar, onBottomClick)
                }
            }
        }
    }
}
