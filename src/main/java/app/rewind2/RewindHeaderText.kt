/*
 * Passes the rewind header string resource, the headline5Medium style and true to showLabel, as an
 * AnimatedVisibilityScope extension.
 */
package app.rewind2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.theme.LocalTypography
import com.qualarel.zumba.R

@Composable
internal fun AnimatedVisibilityScope.RewindHeaderText() {
    val typography = LocalTypography.current
    showLabel(R.string.rewind_header_label, typography.headline5Medium, true)
}
