package app.featured

import android.view.View
import app.reference.ProgressEmitter
import io.reactivex.Observable

/** The view with the given id inside this one. */
fun <T : View> View.find(id: Int): T = requireViewById<T>(id)

/**
 * The links of the featured pages the user taps: each subscription installs its ProgressEmitter
 * as the adapter's clickEmitter (FeaturedClickListener 0 hands it the tapped page's link) and
 * removes it when disposed.
 */
fun FeaturedPagerAdapter.linkClicks(): Observable<String> = Observable.create { emitter ->
    val clicks = ProgressEmitter(this, object : io.reactivex.rxjava3.core.Observer<Any> {
        override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {}
        override fun onNext(link: Any) = emitter.onNext(link as String)
        override fun onError(e: Throwable) = emitter.onError(e)
        override fun onComplete() = emitter.onComplete()
    })
    clickEmitter = clicks
    emitter.setCancellable { clicks.dispose() }
}
