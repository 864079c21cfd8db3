/*
 * Supplies a composable lambda for AnimatedContent that draws the incoming string as one unwrapped
 * line of 14 sp text and ignores its scope receiver.
 */
package app.compose.lambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val AnimatedTextContent: @Composable AnimatedContentScope.(String) -> Unit = { text ->
    Text(
        text = text,
        color = Color.d,
        fontSize = 14.sp,
        fontWeight = FontWeight.c,
        softWrap = false,
    )
}
