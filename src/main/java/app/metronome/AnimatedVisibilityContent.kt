/*
 * Renders a full-width text banner in caption style. It paints a solid background color, then
 * insets the text by the window insets and the content padding. It is called as a composable that
 * takes an AnimatedVisibilityScope, which the body never reads.
 */
package app.metronome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import app.theme.LocalTypography

/**
 * Full-width text on a colored background, laid out with the given padding.
 */
class AnimatedVisibilityContent(
    val backgroundColor: Color,
    val insets: WindowInsets,
    val contentPadding: PaddingValues,
    val text: AnnotatedString,
    val textColor: Color,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The background comes before windowInsetsPadding and padding, so the color also fills the
        // inset and padding areas while the text sits inside both.
        val modifier = Modifier.fillMaxWidth(1.0f).background(backgroundColor, RectangleShape)
            .windowInsetsPadding(insets).padding(contentPadding)
        // The caption style is read from the composition-local typography at composition time.
        val style = LocalTypography.current.caption
        Text(text, modifier, textColor, style = style)
    }
}
