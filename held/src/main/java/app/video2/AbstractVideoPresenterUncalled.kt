package app.video2

// Lines of AbstractVideoPresenter whose results nothing reads (the combined source and the delayed
// load-more pages were built and dropped; no subclass implements createVideoSource), moved verbatim.
// Out of the build.
abstract class AbstractVideoPresenterUncalled {
    init {
        // Called from the base constructor, before the subclass's own properties are initialised,
        // so implementations must not depend on them.
        val sourceAndSearch = Observable.combineLatest(createVideoSource(), searchQuery, FunctionAdapter(CombineLambdas(26), 21))
        sourceAndSearch.observeOn(uiScheduler)
        val loadMoreResponse = OutcomeObservables.successes(responses)
        val pages = q_2(filtersAndSort, identity, 0).G(MapperAdapter(LoadMoreSwitch(loadMoreResponse, 0), 20))
        val delayedPages = com.bumptech.glide.d_2.l0(pages).delay(200L, unit, computationScheduler)
        com.bumptech.glide.d_2.n0(delayedPages.observeOn(uiScheduler)).observeOn(uiScheduler)
    }

    abstract fun createVideoSource(): q_2
}
