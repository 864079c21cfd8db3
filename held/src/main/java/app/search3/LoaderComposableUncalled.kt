/*
 * Draws a full-width, clickable row at least 56 dp high, bordered in the current content color,
 * with a label and an optional trailing icon.
 */
package app.search3

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import modifiers.clipToShape
import app.theme.AppTypography

@Composable
fun LoaderComposable(
    shape: RoundedCornerShape,
    onClick: () -> Unit,
    text: String,
    showIcon: Boolean
) {
    // Clip comes before clickable so the ripple stays inside the shape, and padding comes after
    // clickable so the whole bordered area takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clipToShape(shape)
            .border(2.dp, LocalContentColor.current, shape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the icon leaves, which pins the icon to the end
        // of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = AppTypography.rowLabel
        )
        // Without the icon, the label spans the full row.
        if (showIcon) {
            Icon(
                painter = painterResource(2131231134),
                contentDescription = null
            )
        }
    }
}
