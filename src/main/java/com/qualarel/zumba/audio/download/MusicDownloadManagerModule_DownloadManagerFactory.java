/*
 * Supplies the MusicDownloadManager by resolving thirteen providers and passing the results, along
 * with the module, to the module's downloadManager method. Dagger calls create with the module and
 * the providers, then calls get whenever a manager is needed. get resolves each provider in
 * argument order and delegates to the static downloadManager, which rejects a null result. That
 * static method can also be called directly with dependencies that are already built, skipping the
 * providers.
 */
package com.qualarel.zumba.audio.download;

import android.content.Context;

import qualarel.com.zumbacommons.audio.utils.Logger;
import qualarel.com.zumbacommons.download.MusicDownloadManager;
import qualarel.com.zumbacommons.download.helpers.RxFetch;
import qualarel.com.zumbacommons.download.interfaces.DownloadErrorHandler;
import qualarel.com.zumbacommons.download.interfaces.MusicDownloadMigrator;
import qualarel.com.zumbacommons.download.interfaces.MusicStorageSettings;
import qualarel.com.zumbacommons.download.interfaces.PermissionChecker;
import qualarel.com.zumbacommons.download.interfaces.PlaylistPreferences;
import qualarel.com.zumbacommons.download.interfaces.SongsUrlFetcher;

import com.qualarel.zumba.dao.PlaylistsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MusicDownloadManagerModule_DownloadManagerFactory
    implements Factory<MusicDownloadManager> {
  /**
   * The module's downloadManager method does the actual construction; the module is held directly,
   * not through a provider.
   */
  private final MusicDownloadManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MusicStorageSettings> storageSettingsProvider;

  private final Provider<PlaylistPreferences> playlistPreferencesProvider;

  /**
   * Typed as PlaylistsDao despite its name; its value fills the playlistApiFetcher parameter of
   * the module method.
   */
  private final Provider<PlaylistsDao> playlistApiFetcherProvider;

  private final Provider<RxFetch> rxFetchProvider;

  private final Provider<SongsUrlFetcher> songsUrlFetcherProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DownloadErrorHandler> errorHandlerProvider;

  /**
   * Two providers share the Scheduler type, so only their position distinguishes the network
   * scheduler from the UI scheduler. Swapping them in the constructor, in create or in get would
   * still compile, but each scheduler would silently take the other's role.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<MusicDownloadMigrator> migratorProvider;

  /**
   * Supplies the concrete MusicDownloadNotificationManager, not the DownloadNotificationManager
   * interface.
   */
  private final Provider<MusicDownloadNotificationManager> notificationManagerProvider;

  /**
   * Parameter order must stay aligned with create, get and the module method, because the compiler
   * cannot catch a swap between the two Scheduler slots.
   */
  public MusicDownloadManagerModule_DownloadManagerFactory(MusicDownloadManagerModule module,
      Provider<Context> contextProvider, Provider<MusicStorageSettings> storageSettingsProvider,
      Provider<PlaylistPreferences> playlistPreferencesProvider,
      Provider<PlaylistsDao> playlistApiFetcherProvider, Provider<RxFetch> rxFetchProvider,
      Provider<SongsUrlFetcher> songsUrlFetcherProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<Logger> loggerProvider,
      Provider<DownloadErrorHandler> errorHandlerProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<MusicDownloadMigrator> migratorProvider,
      Provider<MusicDownloadNotificationManager> notificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageSettingsProvider = storageSettingsProvider;
    this.playlistPreferencesProvider = playlistPreferencesProvider;
    this.playlistApiFetcherProvider = playlistApiFetcherProvider;
    this.rxFetchProvider = rxFetchProvider;
    this.songsUrlFetcherProvider = songsUrlFetcherProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.loggerProvider = loggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.migratorProvider = migratorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public MusicDownloadManager get() {
    // Java evaluates these arguments left to right, so the providers are resolved from the context
    // through to the notification manager. If one of them throws, the later ones are not resolved
    // and no manager is built.
    return downloadManager(module, contextProvider.get(), storageSettingsProvider.get(), playlistPreferencesProvider.get(), playlistApiFetcherProvider.get(), rxFetchProvider.get(), songsUrlFetcherProvider.get(), permissionCheckerProvider.get(), loggerProvider.get(), errorHandlerProvider.get(), networkSchedulerProvider.get(), uiSchedulerProvider.get(), migratorProvider.get(), notificationManagerProvider.get());
  }

  public static MusicDownloadManagerModule_DownloadManagerFactory create(
      MusicDownloadManagerModule module, Provider<Context> contextProvider,
      Provider<MusicStorageSettings> storageSettingsProvider,
      Provider<PlaylistPreferences> playlistPreferencesProvider,
      Provider<PlaylistsDao> playlistApiFetcherProvider, Provider<RxFetch> rxFetchProvider,
      Provider<SongsUrlFetcher> songsUrlFetcherProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<Logger> loggerProvider,
      Provider<DownloadErrorHandler> errorHandlerProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<MusicDownloadMigrator> migratorProvider,
      Provider<MusicDownloadNotificationManager> notificationManagerProvider) {
    // Returns a new factory on each call; nothing is cached at this level.
    return new MusicDownloadManagerModule_DownloadManagerFactory(module, contextProvider, storageSettingsProvider, playlistPreferencesProvider, playlistApiFetcherProvider, rxFetchProvider, songsUrlFetcherProvider, permissionCheckerProvider, loggerProvider, errorHandlerProvider, networkSchedulerProvider, uiSchedulerProvider, migratorProvider, notificationManagerProvider);
  }

  public static MusicDownloadManager downloadManager(MusicDownloadManagerModule instance,
      Context context, MusicStorageSettings storageSettings,
      PlaylistPreferences playlistPreferences, PlaylistsDao playlistApiFetcher, RxFetch rxFetch,
      SongsUrlFetcher songsUrlFetcher, PermissionChecker permissionChecker, Logger logger,
      DownloadErrorHandler errorHandler, Scheduler networkScheduler, Scheduler uiScheduler,
      MusicDownloadMigrator migrator,
      MusicDownloadNotificationManager notificationManagerAdapter) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers of get always receive a non-null manager.
    return Preconditions.checkNotNull(instance.downloadManager(context, storageSettings, playlistPreferences, playlistApiFetcher, rxFetch, songsUrlFetcher, permissionChecker, logger, errorHandler, networkScheduler, uiScheduler, migrator, notificationManagerAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
