/*
 * Draws an animated full-screen backdrop. A Box paints the gradient, then one infinite transition
 * drives two float animations that a graphicsLayer applies to a cropped image on each frame. Both
 * run linearly and reverse, so a full round trip of the sway takes 12 s and of the pulse 7 s, and
 * the two drift in and out of step.
 */
package app.util2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.qualarel.zumba.R

/**
 * Full-screen story backdrop: a three-stop vertical gradient under an artwork that sways between
 * 0.02 and -0.02 turns over 6 s and pulses between 1.05x and 1.2x over 3.5 s.
 */
@Composable
fun SplashContent() {
    // Stops at 0, 0.6 and 1.0 make the first blend span the top 60% of the height and the second
    // the lower 40%.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0.0f to Color(0xFF02F7A8),
                    0.6f to Color(0xFF056951),
                    1.0f to Color(0xFF088869)
                )
            )
    ) {
        // One transition owns both animations, so they start together and end when SplashContent
        // leaves the composition.
        val transition = rememberInfiniteTransition()
        val sway = transition.animateFloat(
            initialValue = 0.02f,
            targetValue = -0.02f,
            animationSpec = infiniteRepeatable(tween(6000, easing = LinearEasing), RepeatMode.Reverse)
        )
        val pulseScale = transition.animateFloat(
            initialValue = 1.05f,
            targetValue = 1.2f,
            animationSpec = infiniteRepeatable(tween(3500, easing = LinearEasing), RepeatMode.Reverse)
        )
        Image(
            painter = painterResource(R.drawable.splash_background),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The value is in turns: 0.02 times 360 gives 7.2 degrees, so the art rocks
                    // between 7.2 and -7.2 degrees. Reading the values inside the graphicsLayer
                    // block updates only the layer on each frame, without recomposing the Image.
                    rotationZ = sway.value * 360f
                    scaleX = pulseScale.value
                    scaleY = pulseScale.value
                }
        )
    }
}
