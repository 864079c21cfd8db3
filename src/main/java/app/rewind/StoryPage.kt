package app.rewind

import androidx.compose.runtime.Composable
import app.rewind2.RewindFavoriteChoreoContent
import app.rewind2.RewindFavoriteSongContent
import app.rewind2.RewindTopContent
import app.rewind2.RewindTopRhythmsContent

/**
 * The full-page content of one story: its background, section and banner. Stories without a
 * content page (section headers, footer, totals) draw nothing here.
 */
@Composable
fun StoryPage(story: RewindStory) {
    when (story) {
        is FavoriteSongStory -> RewindFavoriteSongContent(2, story.data)
        is FavoriteChoreoStory -> RewindFavoriteChoreoContent(2, story.data)
        is TopPresenterStory -> RewindTopContent(1, story.data)
        is TopRhythmsStory -> RewindTopRhythmsContent(2, story.data)
        else -> Unit
    }
}
