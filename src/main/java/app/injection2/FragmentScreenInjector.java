package app.injection2;

import addmusic.AddMusicFragment;
import app.analytics2.AnalyticsTracker;
import app.category.CategoryStateHolder;
import app.events2.EventHandler;
import app.home.CacheStore;
import app.inject.FragmentHolder;
import app.leaderboard2.LeaderboardPagerFragment;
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
    public final int kind;
    public final AppMembersInjector component;
    /** The navigation activity's component; null when built for an ActivityComponentInjector activity. */
    public final NavigationActivityComponent activityComponent;
    public final ActivityComponentInjector activityInjector;
    /** The screen instance the argument providers read (kinds 0 to 2). */
    public final FragmentHolder screen;

    public FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, CategoryDetailsFragment fragment) {
        this(component, activityComponent, null, FragmentHolder.of(fragment), 0);
    }

    public FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, VideoCategoryDetailsFragment fragment) {
        this(component, activityComponent, null, FragmentHolder.of(fragment), 1);
    }

    public FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, LeaderboardPagerFragment fragment) {
        this(component, activityComponent, null, FragmentHolder.of(fragment), 2);
    }

    public FragmentScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, int kind) {
        this(component, activityComponent, null, null, kind);
    }

    /** The add-music screen inside an ActivityComponentInjector activity (InjectorFactory2 1). */
    public FragmentScreenInjector(AppMembersInjector component, ActivityComponentInjector activityInjector) {
        this(component, null, activityInjector, null, 7);
    }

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
        return activityComponent != null ? activityComponent.createInjectorMap() : activityInjector.factory();
    }

    @Override
    public final void onEvent(Object instance) {
        AppMembersInjector component = this.component;
        switch (kind) {
            case 0: {
                CategoryDetailsFragment fragment = (CategoryDetailsFragment) instance;
                fragment.setInjector(injectorMap());
                fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
                fragment.playlistController = new CategoryStateHolder();
                return;
            }
            case 1: {
                VideoCategoryDetailsFragment fragment = (VideoCategoryDetailsFragment) instance;
                fragment.setInjector(injectorMap());
                fragment.imageLoader = component.createResourceProvider();
                fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
                // The category of the screen's CategoryParams (ExtraProvider 11), loaded through the
                // category cache and shared with every subscriber.
                CategoryParams params = (CategoryParams) new ExtraProvider(screen, 11).get();
                @SuppressWarnings({"rawtypes", "unchecked"})
                rx.Observable category = ((CacheStore) component.imageProvider.get()).observeVideos(params.getId())
                        .compose(ResponseOrError.onlySuccess())
                        .map(LegacyVideoMapperKt::toVideoCategory);
                fragment.presenter = new CategoryDetailsPresenter(InteropKt.toV3Observable(category).replay(1).refCount(), new CategoryStateHolder());
                return;
            }
            case 2: {
                LeaderboardPagerFragment fragment = (LeaderboardPagerFragment) instance;
                fragment.setInjector(injectorMap());
                return;
            }
            case 7: {
                AddMusicFragment fragment = (AddMusicFragment) instance;
                fragment.injector = injectorMap();
                return;
            }
            default: {
                SearchScreen fragment = (SearchScreen) instance;
                fragment.injector = injectorMap();
                return;
            }
        }
    }
}
