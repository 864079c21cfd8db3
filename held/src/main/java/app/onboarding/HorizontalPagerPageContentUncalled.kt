package app.onboarding

import P.y_2
import androidx.compose.runtime.Composable

/**
 * Renders the onboarding pager page at [index].
 */
@Composable
fun HorizontalPagerPageContent(index: Int) {
    val pages = PageItem

    // index must address an existing entry of PageItem.
    PageText(
        pages[index].illustration,
        pages[index].headline,
        pages[index].description
    )
}
