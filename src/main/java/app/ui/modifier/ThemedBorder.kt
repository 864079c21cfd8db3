package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme.AppColors

/** A border of [width] in the colour drawn on the accent ([AppColors.OnAccent]), following [shape]. */
fun Modifier.themedBorder(width: Dp, shape: Shape): Modifier = border(width, AppColors.OnAccent, shape)
