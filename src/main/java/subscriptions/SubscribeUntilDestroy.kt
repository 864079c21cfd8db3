package subscriptions

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Member-style form of [subscribeUntilDestroyed] for screens: [onNext] receives every item of
 * [source] until this owner is destroyed; its result is ignored.
 */
fun <T : Any> LifecycleOwner.subscribeUntilDestroy(source: Observable<T>, onNext: (T) -> Any?) {
    subscribeUntilDestroyed(this, source) { onNext(it) }
}
