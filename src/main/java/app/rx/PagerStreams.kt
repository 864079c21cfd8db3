package app.rx

import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/** The stream as a plain Observable, hiding its source's type. */
fun <T : Any> Observable<T>.asObservable(): Observable<T> = hide()

/**
 * Items pass only while the pager's latest scroll state in [scrollStates] is idle (no state yet
 * counts as idle), so an auto-scroll never fights the user's drag or a running settle.
 */
fun <T : Any> Observable<T>.onlyWhenIdle(scrollStates: Observable<Int>): Observable<T> =
    withLatestFrom(scrollStates.startWith(ViewPager.SCROLL_STATE_IDLE), BiFunction { item: T, state: Int -> item to state })
        .filter { it.second == ViewPager.SCROLL_STATE_IDLE }
        .map { it.first }

/** Items pass only once [loaded] has emitted (the items to scroll through are there). */
fun <T : Any, L : Any> Observable<T>.onlyWhenLoaded(loaded: Observable<L>): Observable<T> =
    withLatestFrom(loaded, BiFunction { item: T, _: L -> item })
