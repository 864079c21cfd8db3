package app.coroutine3;

import app.logging.LogUtils;
import app.store.FlowStore;
import stores.StoresManager;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves two lazy values chosen by kind: 0 builds the feed store, and any
 * other kind returns the cache.
 */
public final class LazyFlowProvider implements Function0 {
    public final int kind;
    public final FeedRepository owner;

    public LazyFlowProvider(FeedRepository feedRepository, int i) {
        this.kind = i;
        this.owner = feedRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FeedRepository feedRepository = this.owner;
                StoresManager storesManager = feedRepository.storesManager;
                LocalCacheContinuation localCacheContinuation = new LocalCacheContinuation(feedRepository, null);
                FeedStoreFactory feedStoreFactory = new FeedStoreFactory(6);
                return LogUtils.buildStore(storesManager, localCacheContinuation, FeedRepository.CACHE_DURATION, null, feedStoreFactory, 28);
            default:
                // Any kind other than 0 reads cacheLazy, which creates its value on first access.
                return (FlowStore) this.owner.cacheLazy.getValue();
        }
    }
}
