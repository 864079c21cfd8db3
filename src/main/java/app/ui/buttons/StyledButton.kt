/*
 * Draws one accent-colored button that spans its container and uses the big bold button text. The
 * caller's modifier is applied first, then the fill and padding.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.PaletteColors
import app.theme.Typography

/** The full-width accent button at the foot of a screen, labelled [text]. */
@Composable
fun StyledButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The padding follows fillMaxWidth, so it insets the button: it spans the width less 24 dp on
    // each side, with 16 dp above and below.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = PaletteColors.accent, contentColor = PaletteColors.textPrimary),
    ) {
        Text(text, style = Typography.buttonBigBold)
    }
}
