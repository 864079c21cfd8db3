/*
 * Animates from initial to target value; easing defaults to FastOutSlowIn, delay to zero.
 */
package app.ai

import androidx.compose.animation.core.FastOutSlowInEasing as DefaultEasing
import androidx.compose.animation.core.Easing

public data class AnimationSpec(
    val initialValue: Float,
    val targetValue: Float,
    val durationMillis: Int,
    val easing: Easing = DefaultEasing,
    val delayMillis: Int = 0
);
