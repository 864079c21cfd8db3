package app.featured

import app.either.successes
import app.home.FeaturedRepository
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class FeaturedPresenter(val featuredDao: FeaturedRepository,
                        val uiScheduler: Scheduler,
                        val computationScheduler: Scheduler,
                        featuredScreen: LayoutProvider) {

    // Keeps the current page which is revealed
    val pageSelectedRelay: PublishSubject<Int> = PublishSubject.create()

    // Keeps the current state of a view pager
    val scrollStateRelay: PublishSubject<Int> = PublishSubject.create()

    // This relay triggers the auto scroll
    val autoScrollRelay: PublishSubject<Unit> = PublishSubject.create()

    /**
     * publish().refCount() gives all subscribers one shared subscription to the cache. It is
     * opened by the first subscriber and disposed when the last one leaves.
     */
    val featuredItems
            // Featured items of the cache that matches the featuredScreen type
            = when(featuredScreen) {
        LayoutProvider.HOME -> featuredDao.homeCache.observable
        LayoutProvider.MUSIC -> featuredDao.musicCache.observable
        LayoutProvider.VIDEO -> featuredDao.videoCache.observable
    }.publish().refCount()

    // The successfully loaded featured items, shared between the subscribers
    val featuredState = featuredItems.successes()
            .publish().refCount()
}
