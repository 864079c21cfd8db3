/*
 * Draws a full-width strip in the given colour with a white logo centred in it.
 */
package app.ui.playlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R

/** The full-width branded strip at the foot of a story page, filled with [infoBannerColor]. */
@Composable
fun infoBanner(infoBannerColor: Color, modifier: Modifier = Modifier) {
    // The strip's height comes from the 16 dp vertical padding above and below the 24 dp logo, so
    // it is 56 dp tall; a caller's modifier is applied before the width, background and padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(infoBannerColor)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Its content description is null, so accessibility services treat the logo as decoration.
        Image(
            painter = painterResource(R.drawable.ic_logo_white),
            contentDescription = null,
            modifier = Modifier.height(24.dp)
        )
    }
}
