/*
 * Forwards a resource id and a text style unchanged to l, exposing that call as a composable
 * extension on AnimatedVisibilityScope.
 */
package app.rewind2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.bumptech.glide.l

@Composable
internal fun AnimatedVisibilityScope.RewindAnimatedImage(
    resId: Int,
    textStyle: TextStyle,
) {
    l(resId, textStyle)
}
