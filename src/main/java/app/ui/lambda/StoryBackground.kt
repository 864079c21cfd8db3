/*
 * Fills the space it is given with a vertical two-color gradient, to sit behind story content.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Full-screen backdrop of the top-rhythms story, pale yellow fading to lime. */
@Composable
fun StoryBackground() {
    // The Box has no children and draws only its background, so content is laid over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFFDBE169), Color(0xFFC7FF00))))
    )
}
