package app.rewind2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.theme.LocalTypography

@Composable
internal fun AnimatedVisibilityScope.RewindHeaderText() {
    val typography = LocalTypography.current
    // The receiver means this only composes inside an AnimatedVisibility content block.
    showLabel(2131886858, typography.headline5Medium, true)
}
