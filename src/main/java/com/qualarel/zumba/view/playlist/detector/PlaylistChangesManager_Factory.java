/*
 * Builds PlaylistChangesManager instances for the dependency graph, taking the AppPreferences it
 * needs from a provider at each get call.
 */
package com.qualarel.zumba.view.playlist.detector;

import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistChangesManager_Factory implements Factory<PlaylistChangesManager> {
  private final Provider<AppPreferences> preferencesProvider;

  public PlaylistChangesManager_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlaylistChangesManager get() {
    // Each call reads the provider anew and returns a new manager, so this factory caches nothing
    // and any sharing depends on how the provider is scoped.
    return new PlaylistChangesManager(preferencesProvider.get());
  }

  public static PlaylistChangesManager_Factory create(
      Provider<AppPreferences> preferencesProvider) {
    return new PlaylistChangesManager_Factory(preferencesProvider);
  }

  /**
   * Builds a manager directly from an AppPreferences the caller already holds, without going
   * through a provider.
   */
  public static PlaylistChangesManager newInstance(AppPreferences preferences) {
    return new PlaylistChangesManager(preferences);
  }
}
