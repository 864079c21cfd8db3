package app.dialog

import app.main2.BaseFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import lifecycle.LifecyclePlace

/**
 * Dialog shown over the screen from a fragment manager. Streams bound here are delivered to their
 * consumer until the dialog's view is destroyed.
 */
abstract class BaseDialog : BaseFragment() {

    fun <T : Any> bindUntilDestroy(source: Observable<out T>, consumer: Consumer<in T>) {
        @Suppress("UNCHECKED_CAST")
        lifecycleHelper.subscribe(source as Observable<T>, LifecyclePlace.ON_CREATE, Consumer<T> { consumer.accept(it) })
    }
}
