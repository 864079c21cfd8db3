package app.main2

import android.os.Bundle
import app.base.BaseAppCompatActivity
import app.lifecycle.LifecyclePlace
import app.lifecycle.LifecycleSubscriber
import app.dispatch5.DispatchHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

abstract class BaseActivity : BaseAppCompatActivity(), LifecycleSubscriber {
    val dispatchHolder = DispatchHolder(1)

    fun addDisposable(disposable: Disposable): Boolean {
        // The cast throws unless slot0 holds a CompositeDisposable.
        return (this.dispatchHolder.slot0 as CompositeDisposable).a(disposable)
    }

    /**
     * Shorthand for subscribing at LifecyclePlace.ON_CREATE.
     */
    fun subscribeOnCreate(observable: Observable, func: Consumer) {
        this.dispatchHolder.subscribe(observable, LifecyclePlace.ON_CREATE, func)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Observation starts before super.onCreate so ON_CREATE subscriptions are in place when
        // that event fires.
        this.dispatchHolder.observeLifecycle(this)
        super.onCreate(savedInstanceState)
    }

    final override fun subscribeOnCreate(observable: Observable, place: LifecyclePlace, func: Consumer) {
        this.dispatchHolder.subscribe(observable, place, func)
    }
}
