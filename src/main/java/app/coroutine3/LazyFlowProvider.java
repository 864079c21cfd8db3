package app.coroutine3;

import app.store.FlowStore;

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
                // FeedRepository.cacheLazy (the only user of kind 0) is read by nothing; its store
                // builder (LogUtils.buildStore, FeedStoreFactory) exists nowhere: moved to
                // LazyFlowProviderUncalled.java.
                throw new IllegalStateException("feed store: no builder");
            default:
                // Any kind other than 0 reads cacheLazy, which creates its value on first access.
                return (FlowStore) this.owner.getCacheLazy().getValue();
        }
    }
}
