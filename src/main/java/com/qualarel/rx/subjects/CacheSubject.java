package com.qualarel.rx.subjects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;

/**
 * Shares one Observable among its subscribers and keeps its latest value in a cache, so that a new
 * subscriber first gets the cached value and then the fresh ones.
 */
public class CacheSubject {

    private CacheSubject() {
    }

    public interface CacheCreator<T> {
        @Nullable
        T readFromCache();

        void writeToCache(@Nullable T data);
    }

    /**
     * On the first subscription the cached value (if any) comes first, then each value of the
     * source, which is written to the cache. The latest value is replayed to later subscribers
     * while any stays subscribed.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, T> behaviorRefCount(@Nonnull CacheCreator<T> cacheCreator) {
        return observable -> Observable.defer(() -> {
            final T cached = cacheCreator.readFromCache();
            final Observable<T> fresh = observable.doOnNext(cacheCreator::writeToCache);
            return cached == null ? fresh : fresh.startWith(cached);
        }).replay(1).refCount();
    }
}
