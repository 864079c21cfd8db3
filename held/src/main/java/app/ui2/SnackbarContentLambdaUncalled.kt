/*
 * Draws one composable chosen by kind. Kind 0 shows a snackbar action button whose click handler
 * is remembered per target. Kind 1 lays out a centred column with an image, an uppercased title,
 * body text and an action slot. Kinds 2 and 3 draw a toggle section over a search state, with a
 * remembered dispatcher callback. Any other kind draws search content on the theme background.
 * Both target and arg1 are cast inside each branch, so a wrong pairing with kind only fails when
 * the branch is invoked.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.PlaylistItemOwner
import app.music2.LambdaDispatcher
import app.network.ViewUtils
import app.search4.AppUtils
import app.search5.SearchUiState
import app.search6.VideoSearchTabState
import app.theme.AppTypography
import app.theme.TextStyles
import app.ui.compose.SearchParam
import app.util2.UiUtils
import app.util2.WeightedSpacer
import app.ui.lambda.Z1_2
import java.util.Locale

/**
 * kind must match target's type: 0 SnackbarData (Z1_2), 1 PlaylistItemOwner, 2 SearchUiState, 3
 * VideoSearchTabState, any other SearchParam. A mismatch throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class SnackbarContentLambda(
    val target: Any?,
    val kind: Int,
) {
    @Composable
    operator fun invoke(arg1: Any?) {
        // kind is a val, so one instance takes the same branch on every recomposition.
        when (kind) {
            0 -> {
                // A non-String arg1 throws here, before anything is drawn.
                val label = arg1 as String
                val snackbarData0 = target as Z1_2
                // A new LogUtils is built only when snackbarData0 changes; otherwise the
                // remembered one is reused.
                val onClick = remember(snackbarData0) { LogUtils(snackbarData0, 0) } as () -> Unit
                ButtonActionLabel(label, onClick)
            }

            1 -> {
                val it = arg1 as PaddingValues
                val visuals = target as PlaylistItemOwner
                UiUtils.bindOwner(visuals)
                UiUtils.header()
                val companion = Modifier
                // The two paddings stack: with a 24.dp top inset, the content begins 40.dp below
                // the top edge.
                val modifier = Modifier.fillMaxSize().padding(it).padding(16.dp)
                Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    WeightedSpacer(1f)
                    // companion is the bare Modifier, so this call is sized to 52.dp and gets no
                    // other modifiers.
                    com.bumptech.glide.d_2.j(companion.size(52.dp))
                    // gap is used for the spaces after the image and after the title, while the
                    // space before the action slot is 12f instead.
                    val gap = 8f
                    UiUtils.ColumnSpacer(gap)
                    val styles = TextStyles.LocalTypography
                    // Uppercasing uses the device's default locale, so the shown title can change
                    // with the language setting.
                    val logoText = stringResource(2131886124).uppercase(Locale.getDefault())
                    styles.current as AppTypography
                    val titleStyle = AppTypography.titleStyle
                    Text(logoText, textAlign = TextAlign.Center, style = titleStyle)
                    UiUtils.ColumnSpacer(gap)
                    val logoText3 = stringResource(2131886123)
                    styles.current as AppTypography
                    val bodyStyle = AppTypography.bodyStyle
                    Text(logoText3, textAlign = TextAlign.Center, style = bodyStyle)
                    UiUtils.ColumnSpacer(12f)
                    ActionSlot(visuals)
                    WeightedSpacer(1f)
                }
            }

            2 -> {
                // arg1 is the flag passed to ToggleSection along with the target's current state.
                val visuals = arg1 as Boolean
                val mod0 = target as SearchUiState
                val searchUiState = mod0.state
                // The lambda is rebuilt only when mod0 changes. Dispatcher code 1 belongs to this
                // branch.
                val visualVariant = remember(mod0) { LambdaDispatcher(mod0, 1) } as (Any?, Any?) -> Unit
                AppUtils.ToggleSection(searchUiState, visuals, visualVariant)
            }

            3 -> {
                // This matches kind 2 except for the target type and dispatcher code 3.
                val visuals = arg1 as Boolean
                val mod0 = target as VideoSearchTabState
                val searchUiState = mod0.state
                val visualVariant = remember(mod0) { LambdaDispatcher(mod0, 3) } as (Any?, Any?) -> Unit
                AppUtils.ToggleSection(searchUiState, visuals, visualVariant)
            }

            else -> {
                val padding = arg1 as PaddingValues
                val modifier = Modifier
                // Because background comes before padding, the colour also fills the padded margin
                // and not just the content area.
                val color = MaterialTheme.colorScheme.background
                // Chain order: the color step on the bare modifier first, then padding, then
                // fillMaxSize.
                val fillMaxSize = modifier.background(color, RectangleShape).padding(padding).then(Modifier.fillMaxSize())
                // Every unlisted kind lands here, negatives included, so a target that is not a
                // SearchParam throws at this cast.
                val visuals = target as SearchParam
                // Only visuals and the modifier carry values. Every other argument is null or
                // false.
                ViewUtils.SearchContent(visuals, fillMaxSize, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
            }
        }
    }
}
