/*
 * Packs two unrelated callbacks into one Function1, chosen by the constructor used. The
 * MutableIntState constructor sets kind 0, which builds an AnimatedContent transition. The cj.b_2
 * constructor sets kind 1, which passes a Throwable to handleRetryError. The generic invoke casts
 * its argument to match kind, so an argument of the other type throws ClassCastException.
 */
package app.compose.lambda

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableIntState
import qualarel.com.zumbacommons.extensions.handleRetryError

class CountTransition private constructor(
    private val kind: Int,
    private val state: Int,
    private val dimensions: Any,
) : Function1<Any, Any?> {

    constructor(state: Int, dimensions: MutableIntState) : this(0, state, dimensions)

    constructor(dimensions: cj.b_2, state: Int) : this(1, state, dimensions)

    override fun invoke(p: Any): Any? = when (kind) {
        0 -> invoke(p as AnimatedContentTransitionScope<*>)
        else -> invoke(p as Throwable)
    }

    /**
     * Compares state with the current int: 5 over 3 at height 40 brings new content in from 20
     * below and moves the old content out to 20 above. Equal values take the else branch. Both
     * slides last 200 ms, and clip = false lets content draw outside its bounds while the size
     * changes.
     */
    fun invoke(element: AnimatedContentTransitionScope<*>): Any = with(element) {
        val current = (dimensions as MutableIntState).intValue
        // Slide direction follows whether the new value is above or below the current one.
        (if (state > current) {
            slideInVertically(tween(200)) { fullHeight -> fullHeight / 2 } togetherWith
                slideOutVertically(tween(200)) { fullHeight -> -fullHeight / 2 }
        } else {
            slideInVertically(tween(200)) { fullHeight -> -fullHeight / 2 } togetherWith
                slideOutVertically(tween(200)) { fullHeight -> fullHeight / 2 }
        }) using SizeTransform(clip = false)
    }

    /**
     * Returns whatever handleRetryError returns for the stored cj.b_2, state and error.
     */
    fun invoke(it: Throwable): Any? = handleRetryError(dimensions as cj.b_2, state, it)
}
