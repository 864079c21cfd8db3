/*
 * Draws a loading backdrop: a fixed two-colour vertical gradient under a white veil whose alpha is
 * animated without end, so the screen slowly pulses.
 */
package app.camera

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Full-screen dark backdrop with a white shimmer that fades between 0 and 10% over 2 s. */
@Composable
fun ShimmerPlaceholder() {
    // Reverse mode runs 0 to 0.1 over 2000 ms and then back, so one full pulse takes 4 s; reading
    // shimmer.value recomposes each frame.
    val shimmer = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 0.1f,
        animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing), RepeatMode.Reverse)
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF2A0A7A), Color(0xFF10003B))))
    ) {
        // As the child, the veil is drawn over the gradient; its alpha never passes 0.1, so the
        // gradient always shows through.
        Box(modifier = Modifier.fillMaxSize().background(Color.White.copy(alpha = shimmer.value)))
    }
}
