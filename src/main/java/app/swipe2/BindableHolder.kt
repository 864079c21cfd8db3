package app.swipe2

internal abstract class BindableHolder(binding: B4.a_2, @JvmField val kind: Int) : BindingViewHolder(binding) {

    // Kind 1 keeps a worker that is cleared on rebind; every other kind keeps one that is disposed.
    @JvmField val worker: Any = if (kind == 1) Rk.a_2() else Di.a_2(0)

    override fun bind(item: bf.a_2) {
        // Kind 0 disposes its worker; every other kind clears it, the same step taken on
        // recycling.
        if (kind == 0) dispose() else (worker as Rk.a_2).c()
    }

    override fun onRecycled() {
        if (kind == 0) dispose() else (worker as Rk.a_2).c()
    }

    open fun dispose() {
        (worker as Di.a_2).d()
    }
}
