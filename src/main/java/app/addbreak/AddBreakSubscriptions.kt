package app.addbreak

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/** Subscribes [consumer] to [source] until the dialog's view is destroyed (the subscriptions are made in onViewCreated). */
fun <T : Any> AddBreakDialogFragment.subscribeUntilDestroyed(source: Observable<out T>, consumer: Consumer<in T>) {
    @Suppress("UNCHECKED_CAST")
    subscriptions.subscribeUntilDestroyed(viewLifecycleOwner, source as Observable<T>, consumer)
}
