/*
 * Shorthand for single-property float animators on views and for start callbacks. Each view helper
 * passes its values to ObjectAnimator.ofFloat for one built-in View property and returns the
 * animator unstarted.
 */
package com.qualarel.zumba.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View

/**
 * Each call adds a new listener that is never removed, so the block runs on every start.
 */
inline fun Animator.onAnimationStart(crossinline block: () -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            block()
        }
    })
}

fun View.scaleYAnimator(vararg values: Float) = floatAnimator(View.SCALE_Y, *values)
fun View.scaleXAnimator(vararg values: Float) = floatAnimator(View.SCALE_X, *values)
fun View.translationYAnimator(vararg values: Float) = floatAnimator(View.TRANSLATION_Y, *values)
fun View.translationXAnimator(vararg values: Float) = floatAnimator(View.TRANSLATION_X, *values)
fun View.alphaAnimator(vararg values: Float) = floatAnimator(View.ALPHA, *values)

fun View.floatAnimator(property: Property<View, Float>, vararg values: Float): Animator {
    return ObjectAnimator.ofFloat(this, property, *values)
}
