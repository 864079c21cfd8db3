/*
 * Fills the dependencies of a music fragment or a choreo videos fragment from the providers of an
 * AppMembersInjector and a NavigationActivityComponent. The constructor picks the presenter source
 * by kind and assembles injectorProvider from a chain of factories over those providers. onEvent
 * later casts the incoming fragment by kind, calls setInjector, and then assigns the view binder,
 * helpers, locale receiver and presenter. The two switches split kind differently. Kind 1 gives
 * ActivityPresenterProvider with the ChoreoVideosFragment branch, and kind 0 gives
 * FragmentPresenterProvider with MusicFragment. Any other value gives FragmentPresenterProvider
 * with ChoreoVideosFragment.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import android.view.LayoutInflater;
import app.core4.AudioButtonsManager;
import app.deeplink.DeeplinkHandler;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import di.ProviderSingleton;
import eventbus.EventBusProvider;
import app.playlist.ExtraProvider;
import app.factory2.SwitchingProvider;
import playlists.FavoriteVideoRepository;
import app.di2.MusicFavoriteRepository;
import playlists.VideoPageLoader;
import app.featured.FeaturedPresenter;
import app.featured.FeaturedViewBinder;
import app.featured.LayoutProvider;
import app.featured.ViewDependencies;
import featured.ViewDependenciesFactory;
import app.di2.MusicFilterRepository;
import app.cache.PlaylistsCache;
import app.events2.EventHandler;
import app.main.LocaleChangeReceiver;
import app.main.ModuleProviderFactory;
import app.main.NavigationState;
import app.music.FragmentPresenterProvider;
import app.music.MusicCategoriesPresenter;
import app.music.MusicFragment;
import com.qualarel.zumba.utils.NetworkStatusManager;
import app.home.CategoryRepository;
import app.home.FeaturedRepository;
import app.home.PlaylistRepository;
import io.reactivex.rxjava3.core.Scheduler;
import app.video3.ActivityPresenterProvider;
import app.video3.ChoreoVideosFragment;
import app.video3.ChoreoVideosPresenter;

final class FragmentInjectorUncalled implements EventHandler {
    /**
     * Both switches read this: the constructor tests for 1, and onEvent tests for 0.
     */
    public final int kind;
    public final AppMembersInjector module;
    public final NavigationActivityComponent activityComponent;
    /**
     * Supplies the FeaturedPresenter that onEvent passes twice, once into ViewDependencies and
     * once as the binder's last argument. The same provider also goes into ViewDependenciesFactory
     * and SwitchingProvider.
     */
    public final Provider presenterProvider;
    /**
     * onEvent casts its value to LocaleChangeReceiver. The constructor builds it once per
     * instance.
     */
    public final Provider injectorProvider;

    /**
     * kind is assigned before the switch. Both branches assign all four remaining final fields and
     * differ only in which presenter provider they wrap. Java requires each branch to assign every
     * final field before it returns.
     */
    public FragmentInjectorUncalled(AppMembersInjector module, NavigationActivityComponent activityComponent, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.module = module;
                this.activityComponent = activityComponent;
                Provider presenterProvider = DoubleCheck.cached(ActivityPresenterProvider.INSTANCE);
                this.presenterProvider = presenterProvider;
                Provider featuredRepositoryProvider = module.featuredRepositoryProvider;
                Provider ioSchedulerProvider = module.ioSchedulerProvider;
                Provider mainSchedulerProvider = module.mainSchedulerProvider;
                // ViewDependenciesFactory takes the featured repository, IO scheduler, main
                // scheduler and presenter providers. onEvent passes their values to
                // ViewDependencies in this same order.
                ViewDependenciesFactory viewDependencies = new ViewDependenciesFactory(featuredRepositoryProvider, ioSchedulerProvider,
                        mainSchedulerProvider, presenterProvider, 0);
                Provider contextProvider = activityComponent.contextProvider;
                EventBusProvider eventBusProvider = module.eventBusProvider;
                // ModuleProviderFactory is built twice in this branch, each time with different
                // inputs and a different trailing number. This one takes the context and event
                // bus; the one below takes the SwitchingProvider and the extra provider.
                ModuleProviderFactory moduleProviderFactory = new ModuleProviderFactory(contextProvider, eventBusProvider, 3);
                Provider audioManagerProvider = activityComponent.audioManagerProvider;
                ExtraProvider extraProvider = module.extraProvider;
                Provider networkStatusProvider = module.networkStatusProvider;
                Provider analyticsProvider = module.analyticsProvider;
                // Its seven arguments follow the order of the seven FeaturedViewBinder arguments
                // in onEvent, from view dependencies through to the presenter.
                SwitchingProvider switchingProvider = new SwitchingProvider(viewDependencies, moduleProviderFactory,
                        audioManagerProvider, extraProvider, networkStatusProvider, analyticsProvider, presenterProvider);
                // The last factory wraps the SwitchingProvider and is passed through
                // ProviderSingleton.of. The method returns right after, with every final field
                // set.
                this.injectorProvider = ProviderSingleton.of(new ModuleProviderFactory(switchingProvider, extraProvider, 0));
                return;
            }
            default: {
                this.module = module;
                this.activityComponent = activityComponent;
                // This branch is reached for kind 0 and for every value other than 1. It uses
                // FragmentPresenterProvider in place of ActivityPresenterProvider; the rest
                // repeats the kind-1 steps.
                Provider presenterProvider = DoubleCheck.cached(FragmentPresenterProvider.INSTANCE);
                this.presenterProvider = presenterProvider;
                Provider featuredRepositoryProvider = module.featuredRepositoryProvider;
                Provider ioSchedulerProvider = module.ioSchedulerProvider;
                Provider mainSchedulerProvider = module.mainSchedulerProvider;
                ViewDependenciesFactory viewDependencies = new ViewDependenciesFactory(featuredRepositoryProvider, ioSchedulerProvider,
                        mainSchedulerProvider, presenterProvider, 0);
                Provider contextProvider = activityComponent.contextProvider;
                EventBusProvider eventBusProvider = module.eventBusProvider;
                ModuleProviderFactory moduleProviderFactory = new ModuleProviderFactory(contextProvider, eventBusProvider, 3);
                Provider audioManagerProvider = activityComponent.audioManagerProvider;
                ExtraProvider extraProvider = module.extraProvider;
                Provider networkStatusProvider = module.networkStatusProvider;
                Provider analyticsProvider = module.analyticsProvider;
                SwitchingProvider switchingProvider = new SwitchingProvider(viewDependencies, moduleProviderFactory,
                        audioManagerProvider, extraProvider, networkStatusProvider, analyticsProvider, presenterProvider);
                this.injectorProvider = ProviderSingleton.of(new ModuleProviderFactory(switchingProvider, extraProvider, 0));
                return;
            }
        }
    }

    /**
     * The argument must match kind: a MusicFragment for 0 and a ChoreoVideosFragment for anything
     * else, or the cast throws ClassCastException. A null argument passes the cast and then throws
     * NullPointerException at setInjector.
     */
    @Override
    public final void onEvent(Object fragment) {
        switch (kind) {
            case 0: {
                MusicFragment musicFragment = (MusicFragment) fragment;
                NavigationActivityComponent activityComponent = this.activityComponent;
                // setInjector runs before any field is assigned, using createInjectorMap() from
                // the stored activity component.
                musicFragment.setInjector(activityComponent.createInjectorMap());
                AppMembersInjector module = this.module;
                // A new FeaturedViewBinder is built on every event, calling get() on each provider
                // at that moment. presenterProvider.get() is called twice for this binder.
                musicFragment.viewBinder = new FeaturedViewBinder(new ViewDependencies(
                        (FeaturedRepository) module.featuredRepositoryProvider.get(), (Scheduler) module.ioSchedulerProvider.get(),
                        (Scheduler) module.mainSchedulerProvider.get(), (FeaturedPresenter) presenterProvider.get()),
                        new LayoutProvider((LayoutInflater) activityComponent.contextProvider.get(), module.resourceProvider()),
                        (AudioButtonsManager) activityComponent.audioManagerProvider.get(), ExtraProvider.from(module.application),
                        (NetworkStatusManager) module.networkStatusProvider.get(), (AnalyticsTracker) module.sessionManager.get(),
                        (FeaturedPresenter) presenterProvider.get());
                // These fields take their own get() calls, separate from the ones passed into the
                // binder just above.
                musicFragment.networkStatusManager = (NetworkStatusManager) module.networkStatusProvider.get();
                musicFragment.resourceProvider = module.resourceProvider();
                musicFragment.analytics = (AnalyticsTracker) module.sessionManager.get();
                musicFragment.navigationState = (NavigationState) module.navigationStateProvider.get();
                musicFragment.localeChangeReceiver = (LocaleChangeReceiver) injectorProvider.get();
                // MusicCategoriesPresenter takes eight arguments, including a CategoryRepository.
                // Unlike the choreo branch, it is given neither a VideoPageLoader nor an analytics
                // tracker.
                musicFragment.presenter = new MusicCategoriesPresenter((MusicFavoriteRepository) module.musicFavoritesProvider.get(),
                        (MusicFilterRepository) module.musicFiltersProvider.get(), (PlaylistRepository) module.playlistRepositoryProvider.get(),
                        (FavoriteVideoRepository) module.favoriteVideosProvider.get(), (PlaylistsCache) module.playlistsCacheProvider.get(),
                        (CategoryRepository) module.categoryRepositoryProvider.get(), (Scheduler) module.ioSchedulerProvider.get(),
                        (DeeplinkHandler) module.deeplinkHandlerProvider.get());
                return;
            }
            default: {
                // This branch is reached for every kind except 0, including 1. Apart from the
                // fragment type, only the presenter construction differs from the MusicFragment
                // branch.
                ChoreoVideosFragment videosFragment = (ChoreoVideosFragment) fragment;
                NavigationActivityComponent activityComponent = this.activityComponent;
                videosFragment.setInjector(activityComponent.createInjectorMap());
                AppMembersInjector module = this.module;
                videosFragment.viewBinder = new FeaturedViewBinder(new ViewDependencies(
                        (FeaturedRepository) module.featuredRepositoryProvider.get(), (Scheduler) module.ioSchedulerProvider.get(),
                        (Scheduler) module.mainSchedulerProvider.get(), (FeaturedPresenter) presenterProvider.get()),
                        new LayoutProvider((LayoutInflater) activityComponent.contextProvider.get(), module.resourceProvider()),
                        (AudioButtonsManager) activityComponent.audioManagerProvider.get(), ExtraProvider.from(module.application),
                        (NetworkStatusManager) module.networkStatusProvider.get(), (AnalyticsTracker) module.sessionManager.get(),
                        (FeaturedPresenter) presenterProvider.get());
                videosFragment.networkStatusManager = (NetworkStatusManager) module.networkStatusProvider.get();
                videosFragment.resourceProvider = module.resourceProvider();
                videosFragment.analytics = (AnalyticsTracker) module.sessionManager.get();
                videosFragment.navigationState = (NavigationState) module.navigationStateProvider.get();
                videosFragment.localeChangeReceiver = (LocaleChangeReceiver) injectorProvider.get();
                // ChoreoVideosPresenter takes nine arguments. They are the music branch's
                // repositories, with VideoPageLoader in place of CategoryRepository, followed by
                // the IO scheduler, the deeplink handler and sessionManager's tracker.
                videosFragment.presenter = new ChoreoVideosPresenter((MusicFavoriteRepository) module.musicFavoritesProvider.get(),
                        (MusicFilterRepository) module.musicFiltersProvider.get(), (PlaylistRepository) module.playlistRepositoryProvider.get(),
                        (FavoriteVideoRepository) module.favoriteVideosProvider.get(), (PlaylistsCache) module.playlistsCacheProvider.get(),
                        (VideoPageLoader) module.videoPageLoaderProvider.get(), (Scheduler) module.ioSchedulerProvider.get(),
                        (DeeplinkHandler) module.deeplinkHandlerProvider.get(), (AnalyticsTracker) module.sessionManager.get());
                return;
            }
        }
    }
}
