package trimstate

import io.reactivex.rxjava3.core.Observable

/**
 * The trim screen's state: the track's length [max] (seconds) and the picked ranges [activeRanges]
 * (seconds) the preview bar highlights.
 */
data class TrimState(val max: Int, val activeRanges: List<IntRange>)

/** The track length of each state, repeated values dropped. */
fun selectMax(state: Observable<TrimState>): Observable<Int> = state.map { it.max }.distinctUntilChanged()

/** The picked ranges of each state, repeated values dropped. */
fun selectActive(state: Observable<TrimState>): Observable<List<IntRange>> = state.map { it.activeRanges }.distinctUntilChanged()
