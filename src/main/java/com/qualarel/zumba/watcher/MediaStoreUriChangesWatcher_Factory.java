/*
 * Creates MediaStoreUriChangesWatcher objects from a LocalMusicDao Provider. get() reads the DAO
 * and constructs a new watcher on every call. newInstance does the same from a DAO passed in
 * directly.
 */
package com.qualarel.zumba.watcher;

import com.qualarel.zumba.dao.LocalMusicDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaStoreUriChangesWatcher_Factory implements Factory<MediaStoreUriChangesWatcher> {
  private final Provider<LocalMusicDao> localMusicDaoProvider;

  public MediaStoreUriChangesWatcher_Factory(Provider<LocalMusicDao> localMusicDaoProvider) {
    this.localMusicDaoProvider = localMusicDaoProvider;
  }

  @Override
  public MediaStoreUriChangesWatcher get() {
    // The factory does not cache its result, so whether one watcher is shared depends on how this
    // factory is wrapped in the graph.
    return new MediaStoreUriChangesWatcher(localMusicDaoProvider.get());
  }

  public static MediaStoreUriChangesWatcher_Factory create(
      Provider<LocalMusicDao> localMusicDaoProvider) {
    return new MediaStoreUriChangesWatcher_Factory(localMusicDaoProvider);
  }

  /**
   * Proxies {@link MediaStoreUriChangesWatcher#MediaStoreUriChangesWatcher(LocalMusicDao)}.
   */
  public static MediaStoreUriChangesWatcher newInstance(
      LocalMusicDao localMusicDao) {
    return new MediaStoreUriChangesWatcher(localMusicDao);
  }
}
