/*
 * Builds a store for the owning FeedRepository each time invoke runs. The repository's
 * StoresManager, a LocalCacheContinuation bound to that repository, FeedRepository.CACHE_DURATION
 * and a new FeedStoreFactory go to LogUtils.buildStore, whose result is returned. Nothing is kept
 * between calls, so each call reaches buildStore again.
 */
package app.coroutine3;

import app.logging.LogUtils;
import stores.StoresManager;

// LazyFlowProvider.invoke's kind 0 (the feed store of FeedRepository.cacheLazy, which nothing reads),
// moved verbatim.
final class LazyFlowProviderUncalled {
    public final FeedRepository owner;

    LazyFlowProviderUncalled(FeedRepository owner) {
        this.owner = owner;
    }

    public final Object invoke() {
        switch (0) {
            case 0:
                FeedRepository feedRepository = this.owner;
                StoresManager storesManager = feedRepository.storesManager;
                LocalCacheContinuation localCacheContinuation = new LocalCacheContinuation(feedRepository, null);
                FeedStoreFactory feedStoreFactory = new FeedStoreFactory(6);
                return LogUtils.buildStore(storesManager, localCacheContinuation, FeedRepository.CACHE_DURATION, null, feedStoreFactory, 28);
        }
        return null;
    }
}
