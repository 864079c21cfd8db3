/*
 * Draws one of several composable pieces picked by an integer kind, all wired to a single event
 * callback. Kinds 0 and 2 pass the callback to shared widgets. Kinds 1, 3, 4, 6, 8 and 10 wrap it
 * in a remembered invoker and show a navigation button. Kinds 5, 7, 9 and 11 build an untitled top
 * bar whose navigation slot re-enters this class with the matching button kind. Any other kind
 * draws a card with layered images, a close button, two text lines and a button.
 */
package app.coroutine2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ActionInvoker
import app.bars.AppBars
import app.buttons.Buttons
import app.callbacks.CallbackInvoker
import app.events.EventInvoker
import app.icons.ButtonIcons
import app.sections.Sections
import app.theme.AppTypography
import app.theme.LocalAppTypography
import app.util2.UiUtils
import app.widgets.Widgets
import java.util.Locale

/**
 * The suppression covers the casts of remembered invokers to function types. Because kind is a
 * val, each instance takes the same branch on every composition.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(val kind: Int, val content: Function1<Any?, Unit>) {
    @Composable
    operator fun invoke() {
        // Each click handler is rebuilt only when content (onEvent) changes, so the buttons get the
        // same onClick across recompositions.
        val onEvent = content
        // Any kind outside 0 to 11, such as 12 or -1, falls through to the card branch.
        when (this.kind) {
            0 -> Widgets.eventPanel(content)
            // The button kinds differ only in the invoker class and the number passed to it with
            // onEvent. Kind 1 uses EventInvoker 17, kinds 3 and 4 use ActionInvoker 4 and 15, and
            // kinds 6, 8 and 10 use ActionInvoker 19 and CallbackInvoker 0 and 4.
            1 -> AppBars.navigationButton(null, remember(onEvent) { EventInvoker(17, onEvent) } as Function0<*>)
            2 -> Sections.panel(content)
            3 -> AppBars.navigationButton(null, remember(onEvent) { ActionInvoker(4, onEvent) } as Function0<*>)
            4 -> AppBars.navigationButton(null, remember(onEvent) { ActionInvoker(15, onEvent) } as Function0<*>)
            // Empty title, with kind 4 as the navigation content.
            5 -> AppBars.topBar("", null, { ContentLambda(4, content)() }, null)
            6 -> AppBars.navigationButton(null, remember(onEvent) { ActionInvoker(19, onEvent) } as Function0<*>)
            // The nested ContentLambda is created inside the slot lambda, so its remember call
            // runs within the top bar's navigation slot and is keyed on the same content.
            7 -> AppBars.topBar("", null, { ContentLambda(6, content)() }, null)
            8 -> AppBars.navigationButton(null, remember(onEvent) { CallbackInvoker(0, onEvent) } as Function0<*>)
            9 -> AppBars.topBar("", null, { ContentLambda(8, content)() }, null)
            10 -> AppBars.navigationButton(null, remember(onEvent) { CallbackInvoker(4, onEvent) } as Function0<*>)
            11 -> AppBars.topBar("", null, { ContentLambda(10, content)() }, null)
            else -> {
                val modifier = Modifier
                // The value 12 serves twice: as the corner radius of the clip and as the bottom
                // inset of the overlay image.
                val smallSpacing = 12f
                // Outer box: background images, close button and the centered column.
                Box(modifier.clip(RoundedCornerShape(smallSpacing.dp))) {
                    // This image is drawn first, so every later child sits on top of it. Crop
                    // scales it to cover the clipped box and may trim its edges.
                    Image(painterResource(2131231662), null, modifier.matchParentSize(), contentScale = ContentScale.Crop)
                    val horizontalPadding = 20f
                    // The overlay area is inset 20 on each side, 40 at the top and 12 at the
                    // bottom. Fit keeps the whole overlay image visible inside that area.
                    val overlayModifier = modifier.matchParentSize().padding(horizontalPadding.dp, 40.dp, horizontalPadding.dp, smallSpacing.dp)
                    Image(painterResource(2131231663), null, overlayModifier, contentScale = ContentScale.Fit)
                    // The close handler is remembered separately from the button handler further
                    // down. Both forward to onEvent, through CallbackInvoker kinds 15 and 16.
                    val onClose = remember(onEvent) { CallbackInvoker(15, onEvent) } as () -> Unit
                    // The button is pinned to the top-end corner with 16 padding. It comes after
                    // both images, so it is drawn over them.
                    IconButton(onClose, modifier.align(Alignment.TopEnd).padding(16.dp), content = ButtonIcons.icon as @Composable () -> Unit)
                    // Fills the full width, with the 24 and 80 insets applied before the box
                    // alignment.
                    Column(
                        modifier.fillMaxWidth(1.0f).padding(24.dp, 80.dp).align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Uppercasing uses the device's default locale, so letters with
                        // locale-specific case rules can map differently from one device to
                        // another.
                        val title = stringResource(2131886847).uppercase(Locale.getDefault())
                        // The cast throws if the provided typography is not an AppTypography.
                        val typography = LocalAppTypography.current as AppTypography
                        Text(title, textAlign = TextAlign.Center, style = typography.labelStyle)
                        val smallGap = 2f
                        // The 2 gap sits on both sides of the divider, keeping it centred between
                        // title and subtitle.
                        UiUtils.ColumnSpacer(smallGap)
                        Image(painterResource(2131231656), null, modifier.fillMaxWidth(1.0f))
                        UiUtils.ColumnSpacer(smallGap)
                        val subtitle = stringResource(2131886845).uppercase(Locale.getDefault())
                        // The typography is read again here rather than reusing the earlier value,
                        // but it returns the same value within this composition.
                        Text(subtitle, textAlign = TextAlign.Center, style = (LocalAppTypography.current as AppTypography).labelStyle)
                        // The 20 horizontal padding value doubles as the vertical gap above the
                        // button.
                        UiUtils.ColumnSpacer(horizontalPadding)
                        val buttonLabel = stringResource(2131886846).uppercase(Locale.getDefault())
                        val onButtonClick = remember(onEvent) { CallbackInvoker(16, onEvent) } as Function0<*>
                        // The button keeps a minimum width of 120 even when its label is short.
                        Buttons.textButton(buttonLabel, onButtonClick, modifier.sizeIn(minWidth = 120.dp), false, false, null, null, false)
                    }
                }
            }
        }
    }
}
