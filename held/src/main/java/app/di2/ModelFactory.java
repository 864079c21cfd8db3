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
import app.providers.ContentAccessProvider;
import favorites.MusicFavoritesRepository;
import favorites.VideoFavoritesRepository;
import playlists.FavoriteVideoRepository;
import app.data.DataSource;

/**
 * One provider class serves four bindings, chosen by type. The same six slots hold different
 * dependencies for each type, so a slot's meaning depends on the type.
 */
public final class ModelFactory implements Provider2 {
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    /**
     * The parameter names match type 0 only. For the other types the slots carry other objects;
     * for example, type 1 expects a DataSource first.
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
        // Every call creates a new instance from freshly fetched dependencies.
        switch (type) {
            case 0: {
                LocalMusicRepository localMusicRepository = (LocalMusicRepository) firstProvider.get();
                DataSource dataSource = (DataSource) secondProvider.get();
                MusicFavoritesRepository musicFavoritesRepository = (MusicFavoritesRepository) thirdProvider.get();
                UserPreferences userPreferences = (UserPreferences) fourthProvider.get();
                // The fifth slot holds a Scheduler in every type.
                Scheduler mainThreadScheduler = (Scheduler) fifthProvider.get();
                ContentAccessProvider contentAccessProvider = (ContentAccessProvider) sixthProvider.get();
                return new MusicFavoriteRepository(localMusicRepository, dataSource, musicFavoritesRepository, userPreferences, mainThreadScheduler, contentAccessProvider);
            }
            // Type 1 orders the slots differently from type 0: DataSource comes first and
            // LocalMusicRepository third. Passing them in type 0 order throws ClassCastException.
            case 1: {
                DataSource dataSource2 = (DataSource) firstProvider.get();
                Preferences preferences = (Preferences) secondProvider.get();
                LocalMusicRepository localMusicRepository2 = (LocalMusicRepository) thirdProvider.get();
                UserPreferences userPreferences2 = (UserPreferences) fourthProvider.get();
                Scheduler mainThreadScheduler2 = (Scheduler) fifthProvider.get();
                ContentAccessProvider contentAccessProvider2 = (ContentAccessProvider) sixthProvider.get();
                return new MusicFilterRepository(dataSource2, preferences, localMusicRepository2, userPreferences2, mainThreadScheduler2, contentAccessProvider2);
            }
            // Type 2 expects a VideoFavoritesRepository second, UserPreferences third and
            // Preferences fourth.
            case 2: {
                DataSource dataSource3 = (DataSource) firstProvider.get();
                VideoFavoritesRepository videoFavoritesRepository = (VideoFavoritesRepository) secondProvider.get();
                UserPreferences userPreferences3 = (UserPreferences) thirdProvider.get();
                Preferences preferences2 = (Preferences) fourthProvider.get();
                Scheduler mainThreadScheduler3 = (Scheduler) fifthProvider.get();
                ContentAccessProvider contentAccessProvider3 = (ContentAccessProvider) sixthProvider.get();
                return new FavoriteVideoRepository(dataSource3, videoFavoritesRepository, userPreferences3, preferences2, mainThreadScheduler3, contentAccessProvider3);
            }
            // Every type other than 0, 1 or 2 builds RatedMediaViewModel. Here the fourth slot is
            // a Scheduler and the sixth an AnalyticsTracker.
            default: {
                RatedMedia ratedMedia = (RatedMedia) firstProvider.get();
                Preferences preferences3 = (Preferences) secondProvider.get();
                RatingsRepository ratingsRepository = (RatingsRepository) thirdProvider.get();
                Scheduler scheduler = (Scheduler) fourthProvider.get();
                Scheduler mainThreadScheduler4 = (Scheduler) fifthProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) sixthProvider.get();
                return new RatedMediaViewModel(ratedMedia, preferences3, ratingsRepository, scheduler, mainThreadScheduler4, analyticsTracker);
            }
        }
    }
}
