/*
 * Builds one of two favorites repositories on demand. get() reads variant, pulls seven
 * dependencies from the stored providers in a fixed order, casts each to its expected type and
 * passes them to the repository constructor. Both branches take the same seven arguments in the
 * same order; only the class constructed differs.
 */
package favorites;

import app.analytics2.AnalyticsTracker;
import app.home.UserSessionState;
import app.player.ServiceFactory;
import io.reactivex.rxjava3.core.Scheduler;

import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Provider;
import app.inject.Provider2;

import data.DataSource;

public final class ScreenFactory implements Provider2 {
  // Selects which repository get() builds.
  public final int variant;
  /**
   * The field names do not describe what is fetched: appProvider supplies the DataSource,
   * cacheProvider the AnalyticsTracker, resourceProvider the UserSessionState, clockProvider the
   * NetworkStatusManager, settingsProvider the FavoritesCache, and sessionProvider and
   * navigatorProvider the I/O and UI schedulers.
   */
  public final Provider appProvider;
  public final Provider cacheProvider;
  public final ServiceFactory resourceProvider;
  public final Provider clockProvider;
  public final Provider settingsProvider;
  public final Provider sessionProvider;
  public final Provider navigatorProvider;

  public ScreenFactory(Provider appProvider, Provider cacheProvider,
      ServiceFactory resourceProvider, Provider clockProvider,
      Provider settingsProvider, Provider sessionProvider,
      Provider navigatorProvider,
      int variant) {
    this.variant = variant;
    this.appProvider = appProvider;
    this.cacheProvider = cacheProvider;
    this.resourceProvider = resourceProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Object get() {
    // Variant 0 yields a MusicFavoritesRepository; every other value, negatives included, falls to
    // default and yields a VideoFavoritesRepository.
    switch (variant) {
      case 0: {
        // Each get() call asks every provider again, so whether two repositories share
        // dependencies depends on those providers; a provider that returns the wrong type fails
        // here with ClassCastException.
        DataSource dataSource = (DataSource)appProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)cacheProvider.get();
        UserSessionState userSessionState = (UserSessionState)resourceProvider.get();
        NetworkStatusManager networkStatusManager = (NetworkStatusManager)clockProvider.get();
        FavoritesCache favoritesCache = (FavoritesCache)settingsProvider.get();
        Scheduler ioScheduler = (Scheduler)sessionProvider.get();
        Scheduler uiScheduler = (Scheduler)navigatorProvider.get();
        return new MusicFavoritesRepository(dataSource, analyticsTracker, userSessionState, networkStatusManager, favoritesCache, ioScheduler, uiScheduler);
      }
      default: {
        DataSource dataSource = (DataSource)appProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)cacheProvider.get();
        UserSessionState userSessionState = (UserSessionState)resourceProvider.get();
        NetworkStatusManager networkStatusManager = (NetworkStatusManager)clockProvider.get();
        FavoritesCache favoritesCache = (FavoritesCache)settingsProvider.get();
        Scheduler ioScheduler = (Scheduler)sessionProvider.get();
        Scheduler uiScheduler = (Scheduler)navigatorProvider.get();
        return new VideoFavoritesRepository(dataSource, analyticsTracker, userSessionState, networkStatusManager, favoritesCache, ioScheduler, uiScheduler);
      }
    }
  }
}
