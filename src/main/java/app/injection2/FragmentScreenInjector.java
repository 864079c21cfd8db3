/*
 * Injects one navigation screen. A constructor fixes kind and, for kinds 0 to 2, wraps the screen
 * in a FragmentHolder; onEvent then casts the instance for that kind and sets its fields. Kinds 0,
 * 1 and 2 install a child injector map built from activityComponent. Each entry in that map builds
 * its child's members from objects made once per onEvent call, such as the CategoryStateHolder or
 * the LeaderboardPresenter, so the screen and its children share them. Kind 7 and the default case
 * take the host's map through injectorMap(), which uses activityInjector when no navigation
 * component was given.
 */
package app.injection2;

import addmusic.AddMusicFragment;
import app.analytics2.AnalyticsTracker;
import app.category.CategoryStateHolder;
import app.events2.EventHandler;
import app.home.CacheStore;
import app.inject.FragmentHolder;
import app.leaderboard2.LeaderboardPagerFragment;
import app.leaderboard3.LeaderboardPresenter;
import app.challenges.cache.ChallengeRepository;
import dao.LeaderBoardDao;
import app.music.category.CategoryDetailsFragment;
import app.playlist.ExtraProvider;
import app.search7.SearchScreen;
import com.meldetor.shared.interfaces.LegacyVideoMapperKt;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.zumba.view.categories.CategoryParams;
import dagger.android.DispatchingAndroidInjector;
import details.CategoryDetailsPresenter;
import interop.InteropKt;
import video.VideoCategoryDetailsFragment;

/**
 * The injector of one navigation screen, built per screen instance (MainInjectorFactory 16, 19, 21,
 * 27, 28; InjectorFactory2 1 for the add-music screen hosted by an ActivityComponentInjector
 * activity). kind: 0 CategoryDetailsFragment, 1 VideoCategoryDetailsFragment, 2
 * LeaderboardPagerFragment, 7 AddMusicFragment, 8 app.search7.SearchScreen.
 */
public final class FragmentScreenInjector implements EventHandler {
    /**
     * Chooses the onEvent case. The screen constructors set 0, 1 or 2, the add-music constructor
     * sets 7, and the int constructor passes its argument through.
     */
    public final int kind;
    public final AppMembersInjector component;
    /** The navigation activity's component; null when built for an ActivityComponentInjector activity. */
    public final NavigationActivityComponent activityComponent;
    /**
     * Set only by the add-music constructor and null everywhere else, so injectorMap() reaches it
     * only when activityComponent is null.
     */
    public final ActivityComponentInjector activityInjector;
    /** The screen instance the argument providers read (kinds 0 to 2). */
    public final FragmentHolder screen;

    /**
     * Wraps the fragment so ExtraProvider and the other argument readers can take it from screen.
     */
    public FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, CategoryDetailsFragment fragment) {
        this(component, activityComponent, null, FragmentHolder.of(fragment), 0);
    }

    public FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, VideoCategoryDetailsFragment fragment) {
        this(component, activityComponent, null, FragmentHolder.of(fragment), 1);
    }

    public FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, LeaderboardPagerFragment fragment) {
        this(component, activityComponent, null, FragmentHolder.of(fragment), 2);
    }

    /**
     * screen stays null here, so this constructor fits kinds whose case never reads screen: 7 and
     * the default.
     */
    public FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, int kind) {
        this(component, activityComponent, null, null, kind);
    }

    /** The add-music screen inside an ActivityComponentInjector activity (InjectorFactory2 1). */
    public FragmentScreenInjector(AppMembersInjector component, ActivityComponentInjector activityInjector) {
        // activityComponent is null, so injectorMap() takes the activityInjector.factory() branch.
        this(component, null, activityInjector, null, 7);
    }

    /**
     * All public constructors delegate here, and this is the only place the fields are assigned.
     */
    private FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent,
            ActivityComponentInjector activityInjector, FragmentHolder screen, int kind) {
        this.kind = kind;
        this.component = component;
        this.activityComponent = activityComponent;
        this.activityInjector = activityInjector;
        this.screen = screen;
    }

    /** The host activity's fragment injector map, which the screen hands to its own children. */
    private DispatchingAndroidInjector<Object> injectorMap() {
        // Example: built for an ActivityComponentInjector activity (activityComponent null), this
        // returns activityInjector.factory(); built for the navigation activity, it returns
        // createInjectorMap().
        return activityComponent != null ? activityComponent.createInjectorMap() : activityInjector.factory();
    }

    @Override
    public final void onEvent(Object instance) {
        // Copied to a local so the lambdas below can capture it.
        AppMembersInjector component = this.component;
        switch (kind) {
            case 0: {
                CategoryDetailsFragment fragment = (CategoryDetailsFragment) instance;
                // CategoryNavigator puts the screen's CategoryParams under "extra_category_params". The
                // nested song list (VolumeMusicFragment, a child) plays the category and shares the
                // header's controls, as the volume screen's music page does (VolumeChildInjector 1).
                CategoryParams categoryParams = androidx.core.os.BundleCompat.getSerializable(fragment.requireArguments(), "extra_category_params", CategoryParams.class);
                // One holder per injection. The presenter, the fragment's playlistController and
                // every song list child (through controlsProvider) get this same instance.
                CategoryStateHolder controls = new CategoryStateHolder();
                // Both providers return the captured objects on every get(), so children never get
                // copies.
                dagger.internal.Provider<Object> paramsProvider = () -> categoryParams;
                dagger.internal.Provider<Object> controlsProvider = () -> controls;
                // Each get() returns a new factory, and each call of that factory builds a new
                // VolumeChildInjector kind 1 over the same two providers.
                dagger.internal.Provider<Object> songListInjector = () -> (app.events2.ProviderFactory) child -> new VolumeChildInjector(component, paramsProvider, controlsProvider, 1);
                // The map gets a single extra entry, VolumeMusicFragment. Cases 0 to 2 call
                // activityComponent directly, so they need the navigation component.
                fragment.setInjector(activityComponent.createInjectorMap(java.util.Map.of(app.music.category.VolumeMusicFragment.class, songListInjector)));
                fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
                fragment.playlistController = controls;
                // The presenter shares the controls with the fragment and is handed the
                // main-thread scheduler.
                fragment.presenter = new app.music.category.CategoryPresenter(categoryParams, (com.qualarel.zumba.dao.MusicCategoryDao) component.iconProvider.get(),
                        (app.injection.PlayerOptionsController) component.playerOptionsControllerProvider.get(),
                        (app.player.PlayerSessionController) component.playerSessionControllerProvider.get(), controls,
                        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                return;
            }
            case 1: {
                VideoCategoryDetailsFragment fragment = (VideoCategoryDetailsFragment) instance;
                // Its video list (video.VolumeVideoFragment, a child) shows the category's videos
                // (ViewModelProvider 0, over the category cache) and shares the header's state holder.
                CategoryParams listParams = (CategoryParams) new ExtraProvider(screen, 11).get();
                CategoryStateHolder controls = new CategoryStateHolder();
                // Each time a video list is injected, it gets a new Adapter over a fresh
                // VideoListViewModel (ViewModelProvider kind 0) and a new resource provider.
                dagger.internal.Provider<Object> videoListInjector = () -> (app.events2.ProviderFactory) child -> (EventHandler) target -> {
                    video.VolumeVideoFragment list = (video.VolumeVideoFragment) target;
                    list.presenter = new app.media.Adapter((app.player3.VideoListViewModel) new video.ViewModelProvider(() -> listParams, component.imageProvider,
                            component.favoriteVideosProvider, () -> controls, component.stringProvider, component.genreProvider, component.dimenProvider, 0).get());
                    list.imageLoader = component.createResourceProvider();
                };
                fragment.setInjector(activityComponent.createInjectorMap(java.util.Map.of(video.VolumeVideoFragment.class, videoListInjector)));
                fragment.imageLoader = component.createResourceProvider();
                fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
                // The category of the screen's CategoryParams (ExtraProvider 11), loaded through the
                // category cache and shared with every subscriber.
                CategoryParams params = (CategoryParams) new ExtraProvider(screen, 11).get();
                // The category cache's videos for the params' id; onlySuccess drops error
                // responses before each one is mapped to a video category.
                @SuppressWarnings({"rawtypes", "unchecked"})
                rx.Observable category = ((CacheStore) component.imageProvider.get()).observeVideos(params.getId())
                        .compose(ResponseOrError.onlySuccess())
                        .map(LegacyVideoMapperKt::toVideoCategory);
                // replay(1).refCount() shares one upstream subscription among subscribers and
                // gives late ones the latest category. Once the last subscriber leaves, the
                // upstream is disposed, and the next subscriber starts it again.
                fragment.presenter = new CategoryDetailsPresenter(InteropKt.toV3Observable(category).replay(1).refCount(), controls);
                return;
            }
            case 2: {
                // Bundle.getString gives null when "arg_challenge_id" is absent, and that null is
                // what the presenter receives.
                LeaderboardPagerFragment fragment = (LeaderboardPagerFragment) instance;
                // The challenge's leaderboard (ChallengeFragmentFactory puts its id under "arg_challenge_id"),
                // shared with the pager's two pages (LeaderboardPagerAdapter: the list and the graph).
                LeaderboardPresenter presenter = new LeaderboardPresenter(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(),
                        new LeaderBoardDao((app.api.ContentApiService) component.dataRepositoryProvider.get(),
                                (com.qualarel.zumba.api.cache.CacheProvider) component.legacyCacheProvider.get(),
                                io.reactivex.rxjava3.schedulers.Schedulers.io()),
                        (ChallengeRepository) component.challengeRepositoryProvider.get(),
                        fragment.requireArguments().getString("arg_challenge_id"));
                // The same presenter also goes to both pages below, so the pager and its pages
                // read one leaderboard.
                fragment.presenter = presenter;
                // The list page also gets the navigator, read from featureGate each time a page is
                // injected.
                dagger.internal.Provider<Object> listPage = () -> (app.events2.ProviderFactory) page -> (EventHandler) target -> {
                    app.leaderboard3.LeaderboardListFragment list = (app.leaderboard3.LeaderboardListFragment) target;
                    list.presenter = presenter;
                    list.coordinator = (app.main.NavigationState) component.featureGate.get();
                };
                dagger.internal.Provider<Object> graphPage = () -> (app.events2.ProviderFactory) page -> (EventHandler) target ->
                        ((leaderboard.graph.LeaderboardGraphFragment) target).presenter = presenter;
                // The child map has two entries, one per page type. Both entries capture the
                // presenter created above.
                fragment.setInjector(activityComponent.createInjectorMap(java.util.Map.of(
                        app.leaderboard3.LeaderboardListFragment.class, listPage, leaderboard.graph.LeaderboardGraphFragment.class, graphPage)));
                return;
            }
            case 7: {
                AddMusicFragment fragment = (AddMusicFragment) instance;
                // Kind 7 passes the host's map through without adding entries, then hands the view
                // model setup to injectViewModelProvider.
                fragment.injector = injectorMap();
                addmusic.AddMusicInjectionKt.injectViewModelProvider(fragment, component);
                return;
            }
            default: {
                // Every kind not matched above, the int constructor's 8 included, is treated as a
                // SearchScreen.
                SearchScreen fragment = (SearchScreen) instance;
                fragment.injector = injectorMap();
                // The view model factory is built from the fragment and the component together.
                fragment.viewModelFactory = SearchScreenInjectionKt.searchViewModelFactory(fragment, component);
                return;
            }
        }
    }
}
