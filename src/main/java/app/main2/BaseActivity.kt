package app.main2

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity as BaseAppCompatActivity
import lifecycle.LifecyclePlace
import app.lifecycle.LifecycleSubscriber
import lifecycle.LifecycleObserverDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

abstract class BaseActivity : BaseAppCompatActivity(), LifecycleSubscriber {
    val dispatchHolder = LifecycleObserverDelegate()

    fun addDisposable(disposable: Disposable): Boolean {
        // Disposed together with the ON_CREATE subscriptions when the activity is destroyed.
        return this.dispatchHolder.disposables.add(disposable)
    }

    /**
     * Shorthand for subscribing at LifecyclePlace.ON_CREATE.
     */
    fun <T : Any> subscribeOnCreate(observable: Observable<T>, func: Consumer<T>) {
        this.dispatchHolder.subscribe(observable, LifecyclePlace.ON_CREATE, func)
    }

    /** Subscribes until the activity is destroyed; the consumer may take a supertype of T. */
    fun <T : Any> bindUntilDestroy(observable: Observable<T>, func: Consumer<in T>) {
        this.dispatchHolder.subscribe(observable, LifecyclePlace.ON_CREATE, Consumer<T> { func.accept(it) })
    }

    /** Subscribes this stream until the activity is destroyed. */
    fun <T : Any> Observable<T>.subscribeUntilDestroy(func: Consumer<in T>) {
        bindUntilDestroy(this, func)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Observation starts before super.onCreate so ON_CREATE subscriptions are in place when
        // that event fires.
        this.dispatchHolder.register(this)
        super.onCreate(savedInstanceState)
    }

    final override fun <T : Any> subscribeOnCreate(observable: Observable<T>, place: LifecyclePlace, func: Consumer<T>) {
        this.dispatchHolder.subscribe(observable, place, func)
    }
}
