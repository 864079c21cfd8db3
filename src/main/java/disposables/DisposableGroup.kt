package disposables

import io.reactivex.rxjava3.disposables.Disposable

/** Releases several RxJava 1 subscriptions together, as one RxJava 3 [Disposable]. */
class DisposableGroup(private val members: Array<Disposal>) : Disposable {

    @Volatile
    private var disposed = false

    override fun dispose() {
        if (disposed) return
        disposed = true
        members.forEach { it.unsubscribe() }
    }

    override fun isDisposed(): Boolean = disposed
}
