package app.filter

import io.reactivex.rxjava3.functions.Consumer

/** Actions run on [presenter] for the values of its streams, selected by [kind]. */
class PresenterActions(val presenter: FilterViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // A filter change reloads the results with the filters now selected.
            else -> presenter.refreshSubject.onNext(Unit)
        }
    }
}
