/*
 * Renders one of two layouts for a presenter. Variant 0 shows the presenter's name as a centered
 * bold headline across the full width. Any other variant shows SplashContent, then a full-size
 * column with the presenter card between two equal weighted spacers and a colored info banner
 * below them.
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
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalTypography
import app.ui.playlist.infoBanner
import app.util2.RewindTopPresenterCard
import app.util2.SplashContent
import app.util2.WeightedSpacer
import com.meldetor.appcompose.api.model.RewindTopPresenter

@Composable
fun RewindTopContent(variantNumber: Int, presenter: RewindTopPresenter) = when (variantNumber) {
    0 -> Text(
        presenter.name,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = LocalTypography.current.headline2Bold,
    )
    else -> {
        // SplashContent and the Column are emitted as siblings in the caller's layout, so how they
        // are placed depends on that parent.
        SplashContent()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WeightedSpacer(1f)
            RewindTopPresenterCard(presenter, false)
            WeightedSpacer(1f)
            infoBanner(Color(0xFF013E2D))
        }
    }
}
