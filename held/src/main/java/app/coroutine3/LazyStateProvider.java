/*
 * Lazy initializer for SearchStores. Kinds 0, 1 and 2 each build a store from the owner's
 * storesManager, a search continuation and a SearchStoreFactory, all sharing searchCacheDuration.
 * Any other kind returns the value held by the owner's hintsStore.
 */
package app.coroutine3;

import app.logging.LogUtils;
import app.store.FlowStore;
import stores.StoresManager;

import kotlin.jvm.functions.Function0;

public final class LazyStateProvider implements Function0 {
    public final int kind;
    public final SearchStores owner;

    public LazyStateProvider(SearchStores searchStores, int i) {
        this.kind = i;
        this.owner = searchStores;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Provider kinds do not match factory kinds. Kind 0 pairs FetchHintsContinuation with
            // factory 2, kind 1 pairs MusicSearchContinuation with factory 3, and kind 2 pairs
            // VideoSearchContinuation with factory 1. Keep these pairs together when editing.
            case 0:
                SearchStores searchStores = this.owner;
                StoresManager storesManager = searchStores.storesManager;
                FetchHintsContinuation fetchHintsContinuation = new FetchHintsContinuation(searchStores, null);
                SearchStoreFactory searchStoreFactory = new SearchStoreFactory(searchStores, 2);
                // The null and 28 arguments are the same in all three builds, so the stores differ
                // only in their continuation and factory.
                return LogUtils.buildStore(storesManager, fetchHintsContinuation, SearchStores.searchCacheDuration, null, searchStoreFactory, 28);
            case 1:
                SearchStores searchStores2 = this.owner;
                StoresManager storesManager2 = searchStores2.storesManager;
                MusicSearchContinuation musicSearchContinuation = new MusicSearchContinuation(searchStores2, null);
                SearchStoreFactory searchStoreFactory2 = new SearchStoreFactory(searchStores2, 3);
                return LogUtils.buildStore(storesManager2, musicSearchContinuation, SearchStores.searchCacheDuration, null, searchStoreFactory2, 28);
            case 2:
                SearchStores searchStores3 = this.owner;
                StoresManager storesManager3 = searchStores3.storesManager;
                VideoSearchContinuation videoSearchContinuation = new VideoSearchContinuation(searchStores3, null);
                SearchStoreFactory searchStoreFactory3 = new SearchStoreFactory(searchStores3, 1);
                return LogUtils.buildStore(storesManager3, videoSearchContinuation, SearchStores.searchCacheDuration, null, searchStoreFactory3, 28);
            default:
                // This case builds nothing; it returns whatever hintsStore.getValue() yields, cast
                // to FlowStore.
                return (FlowStore) this.owner.hintsStore.getValue();
        }
    }
}
