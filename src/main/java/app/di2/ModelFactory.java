/*
 * Dependency provider whose get builds a new RatedMediaViewModel from six injected providers,
 * pulling each dependency afresh on every call. The constructor stores the providers in slot order
 * along with a type number. The switch in get has only a default branch, so the type value does
 * not change what is built.
 */
package app.di2;

import dagger.internal.Provider;
import app.inject.Provider2;

import app.analytics2.AnalyticsTracker;
import app.home.LocalMusicRepository;
import app.home.RatingsRepository;
import com.qualarel.zumba.preferences.Preferences;
import com.qualarel.zumba.preferences.UserPreferences;
import app.rating.RatedMedia;
import app.rating.RatedMediaViewModel;
import io.reactivex.rxjava3.core.Scheduler;
import favorites.MusicFavoritesRepository;
import favorites.VideoFavoritesRepository;
import playlists.FavoriteVideoRepository;

public final class ModelFactory implements Provider2 {
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    /**
     * Whatever the parameter names say, get casts slot 1 to RatedMedia, slot 2 to Preferences,
     * slot 3 to RatingsRepository and slot 5 to Scheduler. The providers passed here must yield
     * those types, or get throws ClassCastException.
     */
    public ModelFactory(Provider localMusicRepositoryProvider, Provider dataSourceProvider, Provider musicFavoritesRepositoryProvider, Provider userPreferencesProvider, Provider preferencesProvider, Provider contentAccessProviderProvider, int i) {
        this.type = i;
        this.firstProvider = localMusicRepositoryProvider;
        this.secondProvider = dataSourceProvider;
        this.thirdProvider = musicFavoritesRepositoryProvider;
        this.fourthProvider = userPreferencesProvider;
        this.fifthProvider = preferencesProvider;
        this.sixthProvider = contentAccessProviderProvider;
    }

    @Override // inject.Provider2
    public final Object get() {
        switch (type) {
            // Types 0 to 2 (the music favourite / music filter / video favourite repositories) are
            // built by no caller (MemberInjector builds type 3): moved to ModelFactoryUncalled.java.
            // Every type other than 0, 1 or 2 builds RatedMediaViewModel. Here the fourth slot is
            // a Scheduler and the sixth an AnalyticsTracker.
            default: {
                // Providers are called in slot order 1 to 6, so any side effects inside them run
                // in that order.
                RatedMedia ratedMedia = (RatedMedia) firstProvider.get();
                Preferences preferences3 = (Preferences) secondProvider.get();
                RatingsRepository ratingsRepository = (RatingsRepository) thirdProvider.get();
                Scheduler scheduler = (Scheduler) fourthProvider.get();
                Scheduler mainThreadScheduler4 = (Scheduler) fifthProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) sixthProvider.get();
                // Nothing is cached, so each get returns a distinct view model instance.
                return new RatedMediaViewModel(ratedMedia, preferences3, ratingsRepository, scheduler, mainThreadScheduler4, analyticsTracker);
            }
        }
    }
}
