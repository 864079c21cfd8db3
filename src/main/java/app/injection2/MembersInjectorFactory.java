/*
 * Fills the fields of one of two music fragments when onEvent runs, with the switch id choosing
 * the fragment. The constructor prepares two cached providers for that choice. onEvent reads them
 * together with providers on the AppMembersInjector and the parent NavigationActivityComponent to
 * build a presenter and set the other fields. The constructor and onEvent switch on the same id,
 * so an instance works only with the fragment type its id selects; any other target fails the cast
 * at the start of onEvent.
 */
package app.injection2;

import android.content.res.Resources;
import app.analytics2.AnalyticsTracker;
import cast.session.RepeatModeLogger;
import app.category.CategoryStateHolder;
import com.qualarel.zumba.view.categories.CategoryParams;
import app.defaults.Defaults;
import app.defaults.FavouriteMusicFragment;
import app.defaults.MusicLibraryViewModel;
import app.di2.MusicFavoriteRepository;
import app.events2.EventHandler;
import app.filters.SortOption;
import app.filter.FilterViewModel;
import app.home.BpmRepository;
import app.home.MediaStreamRepository;
import com.qualarel.zumba.dao.MusicCategoryDao;
import app.home.SessionStoreFactory;
import app.injection.PlayerOptionsController;
import app.main.NavigationState;
import com.qualarel.zumba.utils.NetworkStatusManager;
import app.player.PlayerSessionController;
import app.player.ServiceFactory;
import app.player2.PlayerControls;
import app.prefs.TrendingMusicFragment;
import app.prefs.ResourceKeys;
import app.prefs.TrendingMusicPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import rating.cache.MusicRatingSource;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import io.reactivex.rxjava3.core.Scheduler;

public final class MembersInjectorFactory implements EventHandler {
    public final int switchId;
    public final AppMembersInjector component;
    public final NavigationActivityComponent parent;
    /**
     * Built with DoubleCheck.provider, so within one instance the first get creates the value and
     * later gets return that same object; a second MembersInjectorFactory builds its own. For id 1
     * it holds ResourceKeys.secondaryKey, read as CategoryParams. For any other id it holds
     * Defaults.defaultValue, read as a SortOption in case 0.
     */
    public final Provider contextProvider;
    /**
     * Also cached per instance. For id 1 it wraps ResourceKeys.primaryKey, read as a
     * CategoryStateHolder. For any other id it wraps a ServiceFactory built with 19, read as a
     * FilterViewModel in case 0.
     */
    public final Provider presenterProvider;

    public MembersInjectorFactory(final AppMembersInjector component, final NavigationActivityComponent parent, final int switchId) {
        this.switchId = switchId;
        // each switch id sets up the cached providers used by its own fragment
        switch (switchId) {
            // This switch and the one in onEvent must stay paired. Id 1 here feeds the trending
            // branch there, and this default feeds case 0. Any id besides 0 and 1 gives the
            // trending branch the filter providers, whose values it casts to CategoryParams and
            // CategoryStateHolder.
            case 1:
                this.component = component;
                this.parent = parent;
                contextProvider = DoubleCheck.provider(ResourceKeys.secondaryKey);
                presenterProvider = DoubleCheck.provider(ResourceKeys.primaryKey);
                return;
            default:
                this.component = component;
                this.parent = parent;
                // The chained assignment stores the cached provider both in the field and in a
                // local. The ServiceFactory behind presenterProvider is therefore given the very
                // same cached provider that onEvent later reads for the sort option.
                final Provider filterDefaultsProvider = contextProvider = DoubleCheck.provider(Defaults.defaultValue);
                final Provider analyticsTrackerProvider = component.analyticsTrackerProvider;
                // Because the ServiceFactory is wrapped in DoubleCheck, the object it yields is
                // created once per factory instance, on the first get, not here in the
                // constructor.
                presenterProvider = DoubleCheck.provider(new ServiceFactory(analyticsTrackerProvider, filterDefaultsProvider, 19));
                return;
        }
    }

    @Override
    public final void onEvent(final Object target) {
        switch (switchId) {
            case 0:
                final FavouriteMusicFragment favouriteMusicFragment = (FavouriteMusicFragment) target;
                final NavigationActivityComponent parent = this.parent;
                // The injector map is set before the presenter is built. Both reads of
                // presenterProvider below return the same cached object, so the presenter's first
                // argument and the navigator field are the same FilterViewModel.
                favouriteMusicFragment.injector = parent.createInjectorMap();
                final AppMembersInjector component = this.component;
                // Of the nine arguments, the first and the eighth come from this instance's cached
                // providers, and the rest from the application component.
                favouriteMusicFragment.presenter = new MusicLibraryViewModel((FilterViewModel) presenterProvider.get(), (MusicFavoriteRepository) component.musicFavoriteRepositoryProvider.get(), (PlayerSessionController) component.playerSessionControllerProvider.get(), (Scheduler) component.workSchedulerProvider.get(), (Scheduler) component.resultSchedulerProvider.get(), (BpmRepository) component.bpmRepositoryProvider.get(), (NetworkStatusManager) component.networkStatusManagerProvider.get(), (SortOption) contextProvider.get(), (MusicRatingSource) component.musicRatingSourceProvider.get());
                favouriteMusicFragment.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
                favouriteMusicFragment.activityCallbacks = (ActivityCallbacks) parent.activityCallbacksProvider.get();
                favouriteMusicFragment.navigator = (FilterViewModel) presenterProvider.get();
                favouriteMusicFragment.binder = (NavigationState) component.navigationStateProvider.get();
                return;
            default:
                // Runs for every id except 0, so the target must be a TrendingMusicFragment.
                final TrendingMusicFragment trendingMusicFragment = (TrendingMusicFragment) target;
                final NavigationActivityComponent parent2 = this.parent;
                trendingMusicFragment.injector = parent2.createInjectorMap();
                final AppMembersInjector component2 = this.component;
                trendingMusicFragment.analytics = (AnalyticsTracker) component2.analyticsTrackerProvider.get();
                // presenterProvider is read twice for this presenter, both times cast to
                // CategoryStateHolder. contextProvider supplies the CategoryParams.
                trendingMusicFragment.presenter = new TrendingMusicPresenter((CategoryParams) contextProvider.get(), (MusicCategoryDao) component2.iconProvider.get(), (MusicFavoriteRepository) component2.musicFavoriteRepositoryProvider.get(), (MediaStreamRepository) component2.mediaStreamRepositoryProvider.get(), (PlayerSessionController) component2.playerSessionControllerProvider.get(), (PlayerControls) component2.playerControlsProvider.get(), (PlayerOptionsController) component2.playerOptionsControllerProvider.get(), (Resources) parent2.resourcesProvider.get(), (CategoryStateHolder) presenterProvider.get(), (BpmRepository) component2.bpmRepositoryProvider.get(), (NetworkStatusManager) component2.networkStatusManagerProvider.get(), (SessionStoreFactory) component2.sessionStoreFactoryProvider.get(), (Scheduler) component2.workSchedulerProvider.get(), (CategoryStateHolder) presenterProvider.get(), (MusicRatingSource) component2.musicRatingSourceProvider.get(), (RepeatModeLogger) component2.repeatModeLoggerProvider.get());
                // The network status manager is read from its provider again here, separately from
                // the read made for the presenter.
                trendingMusicFragment.networkStatusManager = (NetworkStatusManager) component2.networkStatusManagerProvider.get();
                return;
        }
    }
}
