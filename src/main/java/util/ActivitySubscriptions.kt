package util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Subscriptions that live as long as their activity (or any other lifecycle owner).
 */
object ActivitySubscriptions {

    /**
     * Runs [onNext] on the main thread for each item of [source] until [owner] is destroyed, when
     * the subscription is disposed. Errors of [source] end the subscription without a handler call.
     */
    fun <T : Any> subscribe(owner: LifecycleOwner, source: Observable<T>, onNext: (T) -> Unit) {
        val disposable = source
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNext(it) }, { })
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                disposable.dispose()
            }
        })
    }
}
