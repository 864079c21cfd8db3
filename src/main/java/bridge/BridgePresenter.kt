package bridge

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Carries the choreo challenge intro's "don't show again" clicks from its card page to the intro
 * screen, which turns the intro off and closes on each of them.
 */
class BridgePresenter {
    val bridgeEvents: PublishSubject<Unit> = PublishSubject.create()
}
