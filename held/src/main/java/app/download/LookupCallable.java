/*
 * Looks up one playlist in the cache of the sync manager's playlistsApiFetcher and passes the
 * cached PlaylistResult to ObservableExtensions.toOption. When skipFetch is set, call returns
 * NoDeviceOption.INSTANCE and never reads the cache.
 */
package app.download;

import app.either.NoDeviceOption;
import app.either.ObservableExtensions;
import app.home.PlaylistRepository;

import app.model.PlaylistResult;

import java.util.concurrent.Callable;

public final class LookupCallable implements Callable {
    public final boolean skipFetch;
    public final PlaylistSyncManager syncManager;
    public final long trackId;

    public LookupCallable(boolean skipFetch, PlaylistSyncManager repository, long trackId) {
        this.skipFetch = skipFetch;
        this.syncManager = repository;
        this.trackId = trackId;
    }

    @Override
    public final Object call() {
        if (skipFetch) {
            return NoDeviceOption.INSTANCE;
        }
        PlaylistRepository fetcher = syncManager.playlistsApiFetcher;
        // The cache key is the id in decimal text, so trackId 42 looks up "42".
        return ObservableExtensions.toOption((PlaylistResult) fetcher.getPlaylistFromCache(String.valueOf(trackId)).getValue());
    }
}
