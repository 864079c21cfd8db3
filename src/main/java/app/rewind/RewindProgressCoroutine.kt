/*
 * Drives the progress bar for the current story. Unless the state is paused, it animates progress
 * linearly up to 1 over whatever share of the story's duration is left, then sends NextPage once
 * progress is full.
 */
package app.rewind

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlin.math.max
import kotlin.math.min

internal class RewindProgressCoroutine(
    private val state: RewindState,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val onEvent: (Any) -> Unit,
) {
    suspend operator fun invoke(): Unit {
        if (state.isPaused) return
        // Clamped to 0..1. For example, progress 0.25 on a 4000 ms story leaves 0.75 * 4000 = 3000
        // ms of animation.
        val remaining = max(0.0f, min(1.0f, 1.0f - progress.value))
        val storyDuration = state.stories[state.storyIndex].durationMs
        val duration = (storyDuration.toFloat() * remaining).toInt()
        if (duration > 0) {
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(duration, easing = LinearEasing)
            )
        }
        // Checked after the animation ends. If the duration truncates to 0 while progress is still
        // below 1, no event is sent.
        if (progress.value >= 1f) onEvent(RewindAction.NextPage)
    }
}
