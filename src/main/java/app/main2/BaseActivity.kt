package app.main2

import android.os.Bundle
import app.base.BaseAppCompatActivity
import app.lifecycle.LifecyclePlace
import app.lifecycle.LifecycleSubscriber
import app.shared.DispatchHolder

abstract class BaseActivity : BaseAppCompatActivity(), LifecycleSubscriber {
    val dispatchHolder = DispatchHolder(1)

    fun addDisposable(disposable: Di.b_2): Boolean {
        // The cast throws unless slot0 holds a Di.a_2.
        return (this.dispatchHolder.slot0 as Di.a_2).a(disposable)
    }

    /**
     * Shorthand for subscribing at LifecyclePlace.ON_CREATE.
     */
    fun subscribeOnCreate(observable: Ai.m_2, func: Gi.e_2) {
        this.dispatchHolder.subscribe(observable, LifecyclePlace.ON_CREATE, func)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Observation starts before super.onCreate so ON_CREATE subscriptions are in place when
        // that event fires.
        this.dispatchHolder.observeLifecycle(this)
        super.onCreate(savedInstanceState)
    }

    final override fun subscribeOnCreate(observable: Ai.m_2, place: LifecyclePlace, func: Gi.e_2) {
        this.dispatchHolder.subscribe(observable, place, func)
    }
}
