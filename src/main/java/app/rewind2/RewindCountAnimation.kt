/*
 * Increments the shared counter three times, after waits of 300, 600 and 600 ms, reaching +3 at
 * 1.5 s.
 */
package app.rewind2

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun RewindCountAnimation(counter: MutableIntState) {
    val times = listOf(300L, 600L, 600L)
    times.forEach {
        delay(it)
        counter.intValue++
    }
}
