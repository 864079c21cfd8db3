/*
 * Wires one landing screen. The constructor assembles the carousel's providers in dependency
 * order, and onEvent() fills the fragment's fields and then sets its presenter. The presenter
 * provider must exist before the view binder provider, and the binder provider before the receiver
 * provider, because each captures the one before it. The carousel pieces are memoised per injector
 * with DoubleCheck. The screen presenter is built anew, and repositories are fetched from module
 * providers, on each onEvent().
 */
package app.injection2;

import android.content.Context;
import android.view.LayoutInflater;
import app.analytics2.AnalyticsTracker;
import app.cache.PlaylistsCache;
import app.deeplink.DeeplinkHandler;
import app.di2.MusicFavoriteRepository;
import app.di2.MusicFilterRepository;
import app.dravomex.BaseLandingFragment;
import app.events2.EventHandler;
import app.featured.FeaturedPagerAdapter;
import app.featured.FeaturedPresenter;
import app.featured.FeaturedViewBinder;
import app.featured.LayoutProvider;
import app.home.CategoryRepository;
import app.home.FeaturedRepository;
import app.image.ImageLoader;
import app.main.LocaleChangeReceiver;
import app.main.ModuleProviderFactory;
import app.main.NavigationState;
import app.music.MusicCategoriesPresenter;
import app.music.MusicFragment;
import app.video3.ChoreoVideosFragment;
import app.video3.ChoreoVideosPresenter;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.utils.NetworkStatusManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import io.reactivex.rxjava3.core.Scheduler;
import playlists.FavoriteVideoRepository;
import playlists.PlaylistRepository;
import playlists.VideoPageLoader;

/**
 * Injects MusicFragment for kind 0 and ChoreoVideosFragment for any other kind: the landing
 * screen's members (BaseLandingFragment) and its presenter. The featured carousel (presenter,
 * view binder and the locale receiver that rebinds it) is built once per injector; the binder is
 * shared by the fragment and the receiver.
 */
public final class FragmentInjector implements EventHandler {
    /**
     * 0 selects the music branch in onEvent(), and any other kind takes the ChoreoVideosFragment
     * branch. Kind 2 only changes the carousel layout.
     */
    public final int kind;
    public final AppMembersInjector module;
    /**
     * Supplies the injector map, the deeplink handler and the context provider used for the
     * adapter's LayoutInflater.
     */
    public final NavigationActivityComponent activityComponent;
    /** The featured carousel's FeaturedPresenter (MUSIC for kind 0, VIDEO otherwise). */
    public final Provider<Object> presenterProvider;
    /** The FeaturedViewBinder the fragment and the LocaleChangeReceiver share. */
    public final Provider<Object> viewBinderProvider;
    /** The LocaleChangeReceiver (ModuleProviderFactory kind 0 over the binder and the app context). */
    public final Provider<Object> injectorProvider;

    public FragmentInjector(AppMembersInjector module, NavigationActivityComponent activityComponent, int kind) {
        this.kind = kind;
        this.module = module;
        this.activityComponent = activityComponent;
        // Kind 2 is the home screen's carousel (NavigationScreenInjector 13 reads the providers).
        LayoutProvider screen = kind == 0 ? LayoutProvider.MUSIC : kind == 2 ? LayoutProvider.HOME : LayoutProvider.VIDEO;
        // DoubleCheck builds the presenter once per injector, on the first get(). The main-thread
        // and computation schedulers are taken at that moment.
        this.presenterProvider = DoubleCheck.provider((Provider<Object>) () -> new FeaturedPresenter(
                (FeaturedRepository) module.featuredRepositoryProvider.get(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
                io.reactivex.schedulers.Schedulers.computation(), screen));
        // Kind 3: FeaturedPagerAdapter(activity LayoutInflater, ImageLoader).
        Provider<Object> adapterProvider = new ModuleProviderFactory(activityComponent.contextProvider, module.imageLoaderProvider, 3);
        // A plain lambda, so each get() returns module.app as it is at that moment. The
        // adapterProvider above is not memoised either, but only the once-built binder reads it,
        // so one adapter exists per injector.
        Provider<Object> appContextProvider = () -> module.app;
        // The binder pulls the memoised presenter, so it and the injector share one
        // FeaturedPresenter. The deeplink handler is fetched from the activity component when the
        // binder is first built.
        this.viewBinderProvider = DoubleCheck.provider((Provider<Object>) () -> new FeaturedViewBinder(
                (FeaturedPresenter) presenterProvider.get(), (FeaturedPagerAdapter) adapterProvider.get(),
                (DeeplinkHandler) activityComponent.getDeeplinkHandlerProvider().get(), (Context) appContextProvider.get(),
                (NetworkStatusManager) module.networkStatusProvider.get(), (AnalyticsTracker) module.sessionManager.get(), screen));
        // Memoised so each onEvent() hands the fragment the same receiver, tied to the same binder
        // the fragment is given.
        this.injectorProvider = DoubleCheck.provider(new ModuleProviderFactory(viewBinderProvider, appContextProvider, 0));
    }

    @Override
    public final void onEvent(Object fragment) {
        // The cast throws ClassCastException for anything that is not a BaseLandingFragment,
        // before any field is set.
        BaseLandingFragment<?> landing = (BaseLandingFragment<?>) fragment;
        // A new injector map is requested from the activity component on every call.
        landing.setInjector(activityComponent.createInjectorMap());
        // If nothing has built the binder yet, this first call builds the presenter, adapter and
        // binder.
        landing.setFeaturedManager((FeaturedViewBinder) viewBinderProvider.get());
        landing.setNetworkStatusManager((NetworkStatusManager) module.networkStatusProvider.get());
        landing.setLanguageManager((ImageLoader) module.imageLoaderProvider.get());
        landing.setSettingsManager((AnalyticsTracker) module.sessionManager.get());
        landing.setNavController((NavigationState) module.navigationStateProvider.get());
        landing.setLanguageChangedBroadcast((LocaleChangeReceiver) injectorProvider.get());
        // Fetched once and used only by the MusicCategoriesPresenter; the video branch ignores it.
        DeeplinkHandler deeplinkHandler = (DeeplinkHandler) activityComponent.getDeeplinkHandlerProvider().get();
        switch (kind) {
            // A new presenter is built on every onEvent(), unlike the carousel pieces. This cast
            // fails if a kind-0 injector receives a fragment that is not a MusicFragment.
            case 0:
                ((MusicFragment) fragment).setPresenter(new MusicCategoriesPresenter(
                        (MusicFavoriteRepository) module.musicFavoritesProvider.get(), (MusicFilterRepository) module.musicFiltersProvider.get(),
                        (PlaylistsDao) module.legacyPlaylistsDaoProvider.get(), (FavoriteVideoRepository) module.favoriteVideosProvider.get(),
                        (PlaylistsCache) module.playlistsCacheProvider.get(), (CategoryRepository) module.categoryRepositoryProvider.get(),
                        (Scheduler) module.mainSchedulerProvider.get(), deeplinkHandler));
                return;
            // The argument order differs from the music presenter's: favourite videos come first
            // here and the analytics tracker comes last.
            default:
                ((ChoreoVideosFragment) fragment).setPresenter(new ChoreoVideosPresenter(
                        (FavoriteVideoRepository) module.favoriteVideosProvider.get(), (MusicFavoriteRepository) module.musicFavoritesProvider.get(),
                        (CategoryRepository) module.categoryRepositoryProvider.get(), (VideoPageLoader) module.videoPageLoaderProvider.get(),
                        (MusicFilterRepository) module.musicFiltersProvider.get(), (PlaylistRepository) module.userPlaylistsRepositoryProvider.get(),
                        (Scheduler) module.mainSchedulerProvider.get(), (PlaylistsCache) module.playlistsCacheProvider.get(),
                        (AnalyticsTracker) module.sessionManager.get()));
                return;
        }
    }
}
