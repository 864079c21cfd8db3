/*
 * Renders one piece of a rewind story for a favorite song, selected by kind: a formatted title and
 * artist line, a play count sentence with a bold phrase, or a full story card. The two text kinds
 * give single full-width centered lines in palette13. Any other kind draws the song story
 * background and then a centered column with the song section and an info banner.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import app.song.FavoriteSongSection
import app.song.SongStoryBackground
import app.text.highlightedText
import app.theme.AppFontWeight
import app.theme.LocalTypography
import app.theme.PaletteColors as Palette
import app.ui.playlist.infoBanner
import app.util2.WeightedSpacer
import com.meldetor.appcompose.api.model.RewindFavoriteSong
import com.qualarel.zumba.R

@Composable
internal fun RewindFavoriteSongContent(kind: Int, song: RewindFavoriteSong) {
    // Only 0 and 1 are matched explicitly; every other value shows the full card.
    when (kind) {
        0 -> {
            // Title and artist are merged by one format resource, so their order and separators
            // come from the string, not from this code.
            val formattedSong = stringResource(R.string.rewind_song_format, song.title, song.artist)
            val typography = LocalTypography.current
            Text(
                text = formattedSong,
                color = Palette.palette13,
                textAlign = TextAlign.Center,
                style = typography.headline5Medium,
                modifier = Modifier.fillMaxWidth()
            )
        }
        1 ->  {
            // Both strings take song.plays, so the highlighted phrase carries the same number as
            // the full sentence it is matched in.
            val playsText = highlightedText(
                stringResource(R.string.rewind_song_plays, song.plays),
                listOf(stringResource(R.string.rewind_song_plays_highlight, song.plays)),
                SpanStyle(fontWeight = AppFontWeight.BOLD.value),
                null
            )
            val typography = LocalTypography.current
            Text(text = playsText,
                color = Palette.palette13,
                textAlign = TextAlign.Center,
                style = typography.headline7Medium,
                modifier = Modifier.fillMaxWidth())
        }
        else ->  {
            // The background comes before the column, so in a stacking parent the section and
            // banner draw over it.
            SongStoryBackground()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WeightedSpacer(1f)
                // The progress button is turned off for this story card.
                FavoriteSongSection(song, showProgressButton = false)

                WeightedSpacer(1f)
                // The banner color is set per card and differs from the choreo and rhythm values.
                infoBanner(infoBannerColor = Color(0xFFC40E53))
            }
        }
    }

}
