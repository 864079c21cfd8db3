/*
 * Builds painter cards through a chain of calls. ClickablePainterButton fixes elevation at 50 and
 * keeps the default decoration. PainterCard puts PaintedContent(painter) in the content slot.
 * ContentCard provides the given Palette as LocalPalette before drawing ElevatedCard, so anything
 * inside that reads LocalPalette.current, such as PaddedIcon's tint, sees that palette.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette
import app.theme.Palette

val defaultContent: @Composable () -> Unit = @Composable {
    SentenceComposable()
}

@Composable
fun PaddedIcon(painter: Painter) {
    // Decorative icon with no content description and 24 dp padding on every side, tinted from the
    // nearest provided palette.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.padding(24.dp),
        tint = LocalPalette.current.iconTint,
    )
}

@Composable
fun ClickablePainterButton(
    painter: Painter,
    modifier: Modifier,
    enabled: Boolean = true,
    colors: Palette,
    onClick: () -> Unit,
) = PainterCard(
    painter = painter,
    modifier = modifier,
    elevation = 50f,
    enabled = enabled,
    colors = colors,
    onClick = onClick,
)

@Composable
fun PainterCard(
    painter: Painter,
    modifier: Modifier,
    elevation: Float,
    enabled: Boolean,
    content: @Composable () -> Unit = defaultContent,
    colors: Palette,
    onClick: () -> Unit,
) {
    // PainterCard's content parameter becomes ContentCard's decoration, while the painter fills
    // the content slot.
    ContentCard(elevation, onClick, modifier, enabled, content, colors) {
        PaintedContent(painter)
    }
}

@Composable
fun ContentCard(
    elevation: Float,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    decoration: @Composable () -> Unit,
    colors: Palette,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalPalette provides colors) {
        ElevatedCard(modifier, elevation, enabled, onClick, decoration, content)
    }
}
