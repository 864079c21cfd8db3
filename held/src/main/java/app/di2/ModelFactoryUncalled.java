/*
 * Builds one of three repository objects chosen by type, taking every constructor argument from
 * six Provider fields. Type 0 gives a MusicFavoriteRepository, 1 a MusicFilterRepository and 2 a
 * FavoriteVideoRepository; any other value returns null. The same fields are shared by all three
 * cases, but each case reads them as different types and in a different order, so what each
 * provider must supply depends on type.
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
import app.providers.ContentAccessProvider;
import favorites.MusicFavoritesRepository;
import favorites.VideoFavoritesRepository;
import playlists.FavoriteVideoRepository;
import app.data.DataSource;

// ModelFactory.get's types 0 to 2, which no caller selects, moved verbatim.
final class ModelFactoryUncalled {
    /**
     * The role of each field depends on type: firstProvider, for instance, must supply a
     * LocalMusicRepository for type 0 but a DataSource for types 1 and 2, and a mismatch throws
     * ClassCastException inside get.
     */
    Provider firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider;
    int type;

    /**
     * Each matching case calls get on all six providers once, in field order, before it constructs
     * the result.
     */
    public final Object get() {
        switch (type) {
            case 0: {
                LocalMusicRepository localMusicRepository = (LocalMusicRepository) firstProvider.get();
                DataSource dataSource = (DataSource) secondProvider.get();
                MusicFavoritesRepository musicFavoritesRepository = (MusicFavoritesRepository) thirdProvider.get();
                UserPreferences userPreferences = (UserPreferences) fourthProvider.get();
                Scheduler mainThreadScheduler = (Scheduler) fifthProvider.get();
                ContentAccessProvider contentAccessProvider = (ContentAccessProvider) sixthProvider.get();
                return new MusicFavoriteRepository(localMusicRepository, dataSource, musicFavoritesRepository, userPreferences, mainThreadScheduler, contentAccessProvider);
            }
            // The same six providers as type 0, in another order: the DataSource comes first, a
            // Preferences takes the second slot and the LocalMusicRepository moves to the third.
            case 1: {
                DataSource dataSource2 = (DataSource) firstProvider.get();
                Preferences preferences = (Preferences) secondProvider.get();
                LocalMusicRepository localMusicRepository2 = (LocalMusicRepository) thirdProvider.get();
                UserPreferences userPreferences2 = (UserPreferences) fourthProvider.get();
                Scheduler mainThreadScheduler2 = (Scheduler) fifthProvider.get();
                ContentAccessProvider contentAccessProvider2 = (ContentAccessProvider) sixthProvider.get();
                return new MusicFilterRepository(dataSource2, preferences, localMusicRepository2, userPreferences2, mainThreadScheduler2, contentAccessProvider2);
            }
            // Here the second provider supplies a VideoFavoritesRepository, the third a
            // UserPreferences and the fourth a Preferences.
            case 2: {
                DataSource dataSource3 = (DataSource) firstProvider.get();
                VideoFavoritesRepository videoFavoritesRepository = (VideoFavoritesRepository) secondProvider.get();
                UserPreferences userPreferences3 = (UserPreferences) thirdProvider.get();
                Preferences preferences2 = (Preferences) fourthProvider.get();
                Scheduler mainThreadScheduler3 = (Scheduler) fifthProvider.get();
                ContentAccessProvider contentAccessProvider3 = (ContentAccessProvider) sixthProvider.get();
                return new FavoriteVideoRepository(dataSource3, videoFavoritesRepository, userPreferences3, preferences2, mainThreadScheduler3, contentAccessProvider3);
            }
        }
        // Reached for any type outside 0 to 2, including negative values; no provider is asked,
        // and the caller gets null rather than an exception.
        return null;
    }
}
