/*
 * Renders a circle-clipped button with a tinted icon stacked above an uppercased label, and reacts
 * to taps only when enabled is true.
 */
package app.playlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalTextStyles
import app.theme.Palette
import java.util.Locale

@Composable
fun ActionButtonContent(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    iconResId: Int,
    labelResId: Int
) {
    // Clipping comes before the background, so the rectangular fill is cut to a circle; clickable
    // is chained after the clip, so its touch feedback stays inside that circle.
    val background = modifier
        .clip(shape = CircleShape)
        .background(color = Palette.palette7, shape = RectangleShape)
    // Padding comes after clickable, so the padded area still counts as part of the tap target.
    Column(
        // Only clickable while enabled
        modifier = (if (enabled) background.clickable(onClick = onClick) else background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No content description, because the label already names the action.
        Icon(
            painter = painterResource(
                id = iconResId,
            ),
            contentDescription = null,
            tint = Palette.none,
        )
        // Uppercasing uses the device locale, so the letters follow that language's case rules.
        Text(
            text = stringResource(id = labelResId).uppercase(Locale.getDefault()),
            style = LocalTextStyles.current.buttonBigMedium,
            color = Palette.none,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
