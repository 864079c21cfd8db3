package com.bumptech.glide

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.delay

/**
 * An alpha that stays 0 for [delayMillis] after the first composition and then animates to 1 with
 * [animationSpec]; in preview it is 1 at once. The delay is read on the first call only.
 */
@Composable
fun animateAlpha(delayMillis: Long, animationSpec: AnimationSpec<Float> = tween(600)): Float {
    val started = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(delayMillis)
        started.value = true
    }
    val visible = started.value || LocalInspectionMode.current
    val alpha by animateFloatAsState(if (visible) 1f else 0f, animationSpec, label = "alpha")
    return alpha
}
