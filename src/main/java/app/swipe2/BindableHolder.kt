package app.swipe2

import io.reactivex.rxjava3.disposables.CompositeDisposable
import rx.subscriptions.CompositeSubscription
import androidx.viewbinding.ViewBinding
import managers.adapter.AdapterItem

abstract class BindableHolder(binding: ViewBinding, @JvmField val kind: Int) : BindingViewHolder<ViewBinding>(binding) {

    // Kind 1 keeps a worker that is cleared on rebind; every other kind keeps one that is disposed.
    @JvmField val worker: Any = if (kind == 1) CompositeSubscription() else CompositeDisposable()

    override fun bind(item: AdapterItem) {
        // Kind 0 disposes its worker; every other kind clears it, the same step taken on
        // recycling.
        if (kind == 0) dispose() else (worker as CompositeSubscription).clear()
    }

    override fun onRecycled() {
        if (kind == 0) dispose() else (worker as CompositeSubscription).clear()
    }

    open fun dispose() {
        (worker as CompositeDisposable).clear()
    }
}
