/*
 * Renders either a heading or the full story card for a user's top rhythms, depending on kind.
 * Kind 0 gives an upper-cased heading that includes how many rhythms there are. Every other value
 * draws the story background and then a centered column holding the rhythms section and an info
 * banner.
 */
package app.rewind2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.LocalTypography
import app.theme.PaletteColors as Palette
import app.ui.lambda.StoryBackground
import app.ui.lambda.TopRhythmsSection
import app.ui.playlist.infoBanner
import app.util2.WeightedSpacer
import com.meldetor.appcompose.api.model.RewindTopRhythms
import com.qualarel.zumba.R
import java.util.Locale

@Composable
internal fun RewindTopRhythmsContent(kind: Int, rhythms: RewindTopRhythms) {
    // Only kind 0 gets a heading; 1 and all other values show the full card, unlike the choreo and
    // song contents, which have a separate kind 1.
    when (kind) {

        0 -> {
            val typography = LocalTypography.current
            // The number is the list size, so three rhythms format the string with 3; upper-casing
            // uses the device locale, so for example a Turkish locale maps i to a dotted capital.
            Text(
                text = stringResource(R.string.rewind_top_rhythms, rhythms.rhythms.size).uppercase(Locale.getDefault()),
                color = Palette.palette13,
                style = typography.headline6Bold,
                modifier = Modifier.fillMaxWidth()
            )
        }

        else -> {
            // The background is emitted before the column, so within a stacking parent the column
            // is drawn above it.
            StoryBackground()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WeightedSpacer(1f)
                TopRhythmsSection(rhythms, false)
                WeightedSpacer(1f)
                // This card passes its own fixed banner color.
                infoBanner(infoBannerColor = Color(0xFFBB0052))
            }
        }
    }

}
