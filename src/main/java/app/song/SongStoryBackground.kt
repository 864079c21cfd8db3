/*
 * Draws a box filling its parent with a two-stop vertical gradient.
 */
package app.song

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Full-screen backdrop of the favourite-song story, light pink fading to pink. */
@Composable
fun SongStoryBackground() {
    // The gradient runs from the first colour at the top to the second at the bottom, across the
    // box's full height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFFFF819D), Color(0xFFFF3D68))))
    )
}
