/*
 * Draws one of three feedback composables, chosen by kind: a 24dp clickable icon, an upper-cased
 * text action button, or a full-screen, horizontally centered column. The column holds a 52dp
 * element, a headline, body text, a 48dp button and a pill-shaped text link. Every clickable piece
 * wraps the same onClick in an invoker with its own numeric code. Each invoker is remembered with
 * onClick as key, so recomposition reuses it until onClick changes. Only the last branch reads
 * scope.
 */
package app.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ActionInvoker
import app.buttons.ActionButton
import app.camera.TextActionButton
import app.components.FlexibleSpacer
import app.components.ScreenSetup
import app.components.VerticalSpacer
import app.modifiers.clickableArea
import app.prompts.PromptActionInvoker
import logging.DebugLog
import app.theme.Typography
import com.bumptech.glide.d_2
import java.util.Locale

class FeedbackContentLambda(
    private val kind: Int,
    private val onClick: Function1<*, *>
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val m = Modifier.size(24.dp)
                val click = remember(onClick) { ActionInvoker(27, onClick) }
                // The 3dp padding sits inside the clickable region, so the icon is drawn at 18dp
                // while the whole 24dp square still takes the tap.
                val m2 = m.clickableArea(click).padding(3.dp)
                Icon(d_2.X(2131231168), null, m2)
            }
            1 -> {
                val paddingModifier = Modifier.padding(16.dp)
                val textValue = DebugLog.getString(2131886840)
                // Upper-casing uses the device's default locale, so the letter mapping follows the
                // user's language settings.
                val key = textValue.uppercase(Locale.getDefault())
                val click = remember(onClick) { PromptActionInvoker(5, onClick) }
                TextActionButton(key, click, paddingModifier)
            }
            else -> {
                // Any kind other than 0 or 1 lands here, and the cast throws ClassCastException
                // unless the caller passes PaddingValues as scope.
                val paddingValues = scope as PaddingValues
                ScreenSetup()
                // The caller's padding is applied first and the 16dp horizontal inset inside it,
                // so the two add up rather than one replacing the other.
                val paddedColumn = Modifier.fillMaxSize().padding(paddingValues)
                val modWithPadding = paddedColumn.padding(horizontal = 16.dp)

                Column(
                    modifier = modWithPadding,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    FlexibleSpacer()
                    d_2.j(Modifier.size(52.dp))

                    VerticalSpacer(24.dp)
                    Text(
                        text = DebugLog.getString(2131886157),
                        textAlign = TextAlign.Center,
                        style = Typography.headline3Bold
                    )

                    VerticalSpacer(8.dp)
                    Text(
                        text = DebugLog.getString(2131886156),
                        textAlign = TextAlign.Center,
                        style = Typography.body2Regular
                    )

                    VerticalSpacer(24.dp)
                    val buttonModifier = Modifier.padding(horizontal = 24.dp)
                    val buttonModifier2 = buttonModifier.height(48.dp)
                    val buttonText = DebugLog.getString(2131886116).uppercase(Locale.getDefault())
                    val buttonClick = remember(onClick) { PromptActionInvoker(6, onClick) }

                    ActionButton(buttonText, buttonClick, buttonModifier2)

                    VerticalSpacer(12.dp)
                    // Order matters here. The link takes full width and 48dp of height, then a
                    // 24dp side inset, then a clip to a fully rounded pill (50 percent corners).
                    // Click handling comes after the clip, so its ripple is drawn inside that
                    // shape. The final 16dp vertical padding leaves 48 - 2 × 16 = 16dp of height
                    // for the text.
                    val linkOuter = Modifier.fillMaxWidth(1.0f).height(48.dp)
                    val linkPadded = linkOuter.padding(horizontal = 24.dp)
                    val linkRow = linkPadded.clip(RoundedCornerShape(50))
                    val linkClick = remember(onClick) { PromptActionInvoker(7, onClick) }
                    val linkWithBehavior = linkRow.clickable(onClick = linkClick)
                    val linkWithMargin = linkWithBehavior.padding(vertical = 16.dp)

                    Text(
                        text = DebugLog.getString(2131886155).uppercase(Locale.getDefault()),
                        modifier = linkWithMargin,
                        textAlign = TextAlign.Center
                    )

                    FlexibleSpacer()
                }
            }
        }
    }
}
