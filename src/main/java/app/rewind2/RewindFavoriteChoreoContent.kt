/*
 * Renders one piece of a rewind story for a favorite choreography, chosen by kind: its title, its
 * play count with a phrase in bold, or a full story card. Kinds 0 and 1 each emit a single
 * full-width text that the caller places. Any other kind emits a shimmer background and then a
 * centered column holding the status row and an info banner. Both texts read sizes from
 * LocalTypography, so they follow the app theme.
 */
package app.rewind2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import app.camera.FavoriteStatusRow
import app.camera.ShimmerPlaceholder
import app.text.highlightedText
import app.theme.AppFontWeight
import app.theme.LocalTypography
import app.theme.PaletteColors as Palette
import app.ui.playlist.infoBanner
import app.util2.WeightedSpacer
import com.meldetor.appcompose.api.model.RewindFavoriteChoreo
import com.qualarel.zumba.R

@Composable
internal fun RewindFavoriteChoreoContent(kind: Int, choreo: RewindFavoriteChoreo) {
    // Any kind other than 0 or 1, negatives included, falls through to the full card branch.
    when (kind) {
        0 -> {
            val typography = LocalTypography.current
            // Step-based auto size starts at the headline5Medium font size and steps down when the
            // title does not fit in three lines at that size, so long titles shrink instead of
            // being cut early.
            BasicText(
                text = choreo.title,
                modifier = Modifier.fillMaxWidth(),
                style = typography.headline5Medium.copy(color = Palette.palette7),
                maxLines = 3,
                autoSize = TextAutoSize.StepBased(maxFontSize = LocalTypography.current.headline5Medium.fontSize)
            )
        }
        1 -> {
            // The sentence and the highlight phrase are both formatted with choreo.plays, so the
            // bolded phrase carries the same number as the sentence; the trailing null is passed
            // straight to highlightedText.
            val playsText = highlightedText(
                stringResource(R.string.rewind_choreo_plays, choreo.plays),
                listOf(stringResource(R.string.rewind_choreo_plays_highlight, choreo.plays)),
                SpanStyle(fontWeight = AppFontWeight.BOLD.value),
                null
            )
            val typography = LocalTypography.current
            // Color.Unspecified keeps the color from the style, or from the surrounding content
            // color, instead of overriding it as the song card does.
            Text(
                text = playsText,
                color = Color.Unspecified,
                textAlign = TextAlign.Center,
                style = typography.headline7Medium,
                modifier = Modifier.fillMaxWidth()
            )

        }
        else ->  {
            // The shimmer is emitted before the column, so inside a stacking parent the column
            // draws over it.
            ShimmerPlaceholder()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two spacers share weight 1f, which places the status row between them with
                // the banner last.
                WeightedSpacer(1f)
                FavoriteStatusRow(choreo, showProgressButton = false)
                WeightedSpacer(1f)
                // The banner color is fixed for this card; the song and rhythm cards pass their
                // own values.
                infoBanner(infoBannerColor = Color(0xFF10003B))
            }
        }
    }

}
